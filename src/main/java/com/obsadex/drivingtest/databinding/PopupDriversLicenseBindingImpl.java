/*
 * Finds the popup's single RecyclerView under a ShapeFrameLayout root and passes it to
 * PopupDriversLicenseBinding. The layout declares no variables. Setting a variable has no effect
 * beyond returning true, and each rebind pass clears dirtyFlags without touching any view.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeFrameLayout;
import com.jallenia.drivingtest.R;

public class PopupDriversLicenseBindingImpl extends PopupDriversLicenseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray views = new SparseIntArray();
    sViewsWithIds = views;
    // Maps rv_drivers to slot 1. mapBindings puts the root in slot 0.
    views.put(R.id.rv_drivers, 1);
  }

  // views
  @NonNull
  private final ShapeFrameLayout rootLayout;

  private long dirtyFlags = -1;

  public PopupDriversLicenseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses two slots, the root and one id. The count has to stay above the highest index used in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PopupDriversLicenseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]
        );
    this.rootLayout = (ShapeFrameLayout) bindings[0];
    // Clears the root's own tag, then setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Leaves the binding dirty at 0x1 and requests a rebind, so hasPendingBindings is true until
    // executeBindings resets the flag to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
