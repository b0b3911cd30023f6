/*
 * Finds the update-info dialog's views in an inflated tree and hands them to
 * DialogCommonUpdateInfoBinding. The public constructor maps the root and five id-matched views
 * into a six-slot array. The private constructor casts each slot into a superclass field and then
 * marks the binding dirty. With no variables or observed fields, a rebind only clears mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings share that field under the object's lock.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeFrameLayout;
import com.jallenia.base.R;

public class DialogCommonUpdateInfoBindingImpl extends DialogCommonUpdateInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1. The ids come from two resource
        // classes. For example, R.id.ivClose lands in slot 1 and becomes closeImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.flNickName, 3);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.etNickName, 4);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.btCommit, 5);
    }
    @NonNull
    private final ShapeConstraintLayout mboundView0;

    public DialogCommonUpdateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCommonUpdateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in superclass parameter order, not slot order, so slot 5, the commit
        // button, goes first. If a layout change puts a different view type under one of these
        // ids, the cast here throws ClassCastException.
        super(bindingComponent, root, 0
            , (ShapeButton) bindings[5]
            , (AppCompatEditText) bindings[4]
            , (ShapeFrameLayout) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    /**
     * Every bit is set at first. The constructor's invalidateAll narrows the value to 0x1, and
     * executeBindings later zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
