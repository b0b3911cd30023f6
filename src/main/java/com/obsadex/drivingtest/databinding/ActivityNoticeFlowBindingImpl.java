/*
 * Binds the notice-flow layout: a heading view followed by six steps, each made of a number view,
 * a title and a text view. mapBindings fills a 21-slot array, and the private constructor casts it
 * into the superclass fields. The update methods keep only the included title bar current: they
 * share the mDirtyFlags bitmask under this object's lock and forward invalidation, the lifecycle
 * owner and each binding pass to the title bar.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jallenia.drivingtest.R;

public class ActivityNoticeFlowBindingImpl extends ActivityNoticeFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: the root at 0, the title bar at 1, the heading at 2, then three
        // slots for each step from 3 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.jallenia.drivingtest.R.layout.include_title_bar});
        // Step n occupies slots 3n, 3n+1 and 3n+2 for its number, title and text, so step 4 uses
        // slots 12, 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_flow_head, 2);
        sViewsWithIds.put(R.id.tv_num_1, 3);
        sViewsWithIds.put(R.id.tv_app_title1, 4);
        sViewsWithIds.put(R.id.tv_app_text1, 5);
        sViewsWithIds.put(R.id.tv_num_2, 6);
        sViewsWithIds.put(R.id.tv_app_title2, 7);
        sViewsWithIds.put(R.id.tv_app_text_2, 8);
        sViewsWithIds.put(R.id.tv_num_3, 9);
        sViewsWithIds.put(R.id.tv_app_title3, 10);
        sViewsWithIds.put(R.id.tv_app_text_3, 11);
        sViewsWithIds.put(R.id.tv_num_4, 12);
        sViewsWithIds.put(R.id.tv_app_title4, 13);
        sViewsWithIds.put(R.id.tv_app_text_4, 14);
        sViewsWithIds.put(R.id.tv_num_5, 15);
        sViewsWithIds.put(R.id.tv_app_title5, 16);
        sViewsWithIds.put(R.id.tv_app_text_5, 17);
        sViewsWithIds.put(R.id.tv_num_6, 18);
        sViewsWithIds.put(R.id.tv_app_title6, 19);
        sViewsWithIds.put(R.id.tv_app_text_6, 20);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityNoticeFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the title bar come the six texts (slots 5, 8, up to 20), then the six titles (4,
        // 7, up to 19), then the heading at slot 2, and last the six numbers (3, 6, up to 18) as
        // ShapeTextViews. This order follows the superclass constructor, not the slots.
        super(bindingComponent, root, 1
            , (IncludeTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (TextView) bindings[2]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (com.allen.library.shape.ShapeTextView) bindings[12]
            , (com.allen.library.shape.ShapeTextView) bindings[15]
            , (com.allen.library.shape.ShapeTextView) bindings[18]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidation state, so the title bar
        // is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x2 also clears a pending 0x1.
                mDirtyFlags = 0x2L;
        }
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
        // A title bar with pending bindings keeps this binding pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variables, so every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id falls through to false.
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags of 0x2 become 0x3, and returning true triggers a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only binding work in this pass is the title bar's.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
