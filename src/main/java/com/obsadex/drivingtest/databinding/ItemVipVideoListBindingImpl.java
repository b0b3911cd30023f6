/*
 * Looks up the item's title view once and hands it to ItemVipVideoListBinding, keeping a
 * LinearLayoutCompat as the root. No variables or observed fields exist here. setVariable returns
 * true for any id, onFieldChange reports no change, and executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.jallenia.drivingtest.R;

public class ItemVipVideoListBindingImpl extends ItemVipVideoListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray views = new SparseIntArray();
    sViewsWithIds = views;
    views.put(R.id.tv_item_vip_title, 1);
  }

  // views
  @NonNull
  private final LinearLayoutCompat rootLayout;

  private long dirtyFlags = -1;

  public ItemVipVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses two slots: 0 for the root and 1 for tv_item_vip_title, matching the single entry in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemVipVideoListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ShapeTextView) bindings[1]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view. This lets the
    // view be resolved back to this instance later.
    this.rootLayout.setTag(null);

    setRootTag(root);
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
    // Reads the flag under the same lock that invalidateAll and executeBindings use. A rebind is
    // therefore reported as pending until executeBindings has run.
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
