/*
 * Finds the exam-tip dialog's views in an inflated tree and hands them to DialogExamTipBinding.
 * The public constructor maps the root and six id-matched views into a seven-slot array. The
 * private constructor casts each slot into a superclass field and marks the binding dirty. Because
 * the layout has no variables or observed fields, executeBindings only clears mDirtyFlags. That
 * field is read and written under the object's lock.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.jallenia.base.R;

public class DialogExamTipBindingImpl extends DialogExamTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the title. The ad module's tv_progress and tv_time fill slots 2 and 3, the
        // buttons fill slots 4 and 5, and the ad container fills slot 6.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_progress, 2);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_time, 3);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.btCancel, 4);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.btCommit, 5);
        sViewsWithIds.put(R.id.fl_ad, 6);
    }
    @NonNull
    private final ShapeLinearLayout mboundView0;

    public DialogExamTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogExamTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout for that id. Slot 4 becomes
        // cancelButton and slot 5 becomes commitButton.
        super(bindingComponent, root, 0
            , (ShapeButton) bindings[4]
            , (ShapeButton) bindings[5]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // Slot 0 holds the layout root. It is kept only so that its layout tag can be cleared
        // before setRootTag stores this binding on it.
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
        // With no variables, any id is accepted, the value is ignored and true is returned.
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
