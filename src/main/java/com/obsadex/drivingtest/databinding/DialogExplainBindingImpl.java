/*
 * Finds the explain dialog's views in an inflated tree and hands them to DialogExplainBinding. The
 * public constructor maps the root and six id-matched views into a seven-slot array. The private
 * constructor casts each slot into a superclass field and marks the binding dirty. With no
 * variables or observed fields, a rebind only clears mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings share that field under the object's lock.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.drivingtest.R;

public class DialogExplainBindingImpl extends DialogExplainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_close comes from the base module's resource class, and the other five ids come from
        // the drivingtest class. ll_count takes slot 1 and tv_next takes slot 6.
        sViewsWithIds.put(R.id.ll_count, 1);
        sViewsWithIds.put(R.id.tv_explain_free_num, 2);
        sViewsWithIds.put(com.jallenia.base.R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_explain_gif, 4);
        sViewsWithIds.put(R.id.ll_relisenter, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
    }
    @NonNull
    private final ShapeLinearLayout mboundView0;

    public DialogExplainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (iv_close) is passed first because closeImage leads the superclass parameters.
        // Slot 1 goes third, as countLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (ShapeLinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (ShapeTextView) bindings[6]
            );
        this.mboundView0 = (ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // All bindings are marked stale at the very end, after every field is assigned. The first
        // rebind therefore runs with the views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
