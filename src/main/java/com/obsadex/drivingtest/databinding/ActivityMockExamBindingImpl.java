/*
 * Maps the mock-exam layout onto typed view fields: the public constructor has mapBindings fill a
 * 19-slot array from the inflated view tree, and the private one casts each slot into the
 * superclass constructor. The layout binds no expressions, so the update cycle only follows the
 * included title-bar binding. invalidateAll, onFieldChange and executeBindings share the
 * mDirtyFlags bitmask under this object's lock, and each pass is forwarded to the title bar.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.allen.library.shape.ShapeConstraintLayout;
import com.jallenia.drivingtest.R;

public class ActivityMockExamBindingImpl extends ActivityMockExamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included title bar and slots 2 through 18 the ids
        // registered below, so every index used must stay under 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Records that the root, layout slot 0, includes include_title_bar, and that its binding
        // goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.jallenia.drivingtest.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_location, 2);
        sViewsWithIds.put(R.id.tv_car_type, 3);
        sViewsWithIds.put(com.jallenia.base.R.id.cl, 4);
        sViewsWithIds.put(R.id.tv_pass_rate, 5);
        sViewsWithIds.put(R.id.tv100, 6);
        sViewsWithIds.put(R.id.ll_practice, 7);
        sViewsWithIds.put(com.jallenia.base.R.id.ll, 8);
        sViewsWithIds.put(com.jallenia.base.R.id.tv1, 9);
        sViewsWithIds.put(com.jallenia.base.R.id.tv2, 10);
        sViewsWithIds.put(com.jallenia.base.R.id.tv3, 11);
        sViewsWithIds.put(com.jallenia.base.R.id.tv4, 12);
        sViewsWithIds.put(com.jallenia.base.R.id.tv5, 13);
        sViewsWithIds.put(R.id.cl_tab1, 14);
        sViewsWithIds.put(R.id.ll_tab1, 15);
        sViewsWithIds.put(R.id.ll_tab2, 16);
        sViewsWithIds.put(R.id.iv_head, 17);
        sViewsWithIds.put(R.id.tv_login, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMockExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMockExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the title bar alone. The casts
        // follow the superclass parameter order, not slot order, so tv_location, put at slot 2, is
        // passed near the end.
        super(bindingComponent, root, 1
            , (ShapeConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (ShapeConstraintLayout) bindings[7]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[15]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[16]
            , (IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.allen.library.shape.ShapeTextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flag value with 0x2, so the first pass is a
        // full one that also reaches the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a title-bar change. Assigning
                // rather than OR-ing also drops a pending 0x1, which the full pass covers.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending only in the title bar, for example after it was invalidated on its
        // own while this binding's flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and true is returned for every id, since this class holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar, the only local field counted in the constructor.
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // After a full invalidation (0x2), this makes the flags 0x3. Returning true
                    // has the base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child pass, so a change raised during that pass
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
