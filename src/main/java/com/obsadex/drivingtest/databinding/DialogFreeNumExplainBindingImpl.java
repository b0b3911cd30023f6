/*
 * Finds the free-number explain dialog's views in an inflated tree and hands them to
 * DialogFreeNumExplainBinding. The public constructor maps the root and five id-matched views into
 * a six-slot array. The private constructor casts each slot into a superclass field and then marks
 * the binding dirty. With no variables or observed fields, executeBindings only clears
 * mDirtyFlags. That field is read and written under the object's lock.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.base.R;

public class DialogFreeNumExplainBindingImpl extends DialogFreeNumExplainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The base module's iv_close takes slot 1 and the ad module's tv_content takes slot 2. The
        // three drivingtest ids take slots 3 to 5.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_content, 2);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.ll_to_look_explain, 3);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.iv_ad_video, 4);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.tv_open_vip, 5);
    }
    @NonNull
    private final ShapeLinearLayout mboundView0;

    public DialogFreeNumExplainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogFreeNumExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // adVideoImage is the first superclass parameter, so slot 4 is passed before the close
        // image in slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ShapeLinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (ShapeTextView) bindings[5]
            );
        this.mboundView0 = (ShapeLinearLayout) bindings[0];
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
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x1.
     * executeBindings later zeroes it, after which hasPendingBindings reports false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
