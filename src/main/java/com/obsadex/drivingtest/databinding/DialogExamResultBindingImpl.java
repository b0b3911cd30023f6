/*
 * Finds the exam-result dialog's views in an inflated tree and hands them to
 * DialogExamResultBinding. The public constructor maps the root and eleven id-matched views into a
 * twelve-slot array. The private constructor casts each slot to the type the superclass expects
 * and marks the binding dirty. With no variables or observed fields, the later rebind only clears
 * mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that field under the
 * object's lock.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.jallenia.base.R;

public class DialogExamResultBindingImpl extends DialogExamResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids come from three resource classes. For example, the ad module's tv_time lands in
        // slot 2, and fl_ad lands in slot 11 as the last of the twelve.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_time, 2);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.ll1, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.ll2, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.ll3, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.btCancel, 9);
        sViewsWithIds.put(com.jallenia.drivingtest.R.id.btCommit, 10);
        sViewsWithIds.put(R.id.fl_ad, 11);
    }
    @NonNull
    private final ShapeConstraintLayout mboundView0;

    public DialogExamResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogExamResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order. The two buttons in slots 9 and 10
        // come first, the ad container in slot 11 third, and the title in slot 1 last.
        super(bindingComponent, root, 0
            , (ShapeButton) bindings[9]
            , (ShapeButton) bindings[10]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ShapeConstraintLayout) bindings[0];
        // Slot 0 is already filled from the root's layout tag. Clearing that tag lets setRootTag
        // store this binding on the root view, so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark everything stale. requestRebind then schedules
                // the pass that calls executeBindings.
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
