/*
 * Binds the popup's root ShapeLinearLayout and its praise and price text views, found by id when
 * the object is built. There are no variables to bind, so setVariable returns true without storing
 * anything. A rebind pass only resets dirtyFlags to zero.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.jallenia.drivingtest.R;

public class PopupCompersensiveLayoutBindingImpl extends PopupCompersensiveLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray views = new SparseIntArray();
    sViewsWithIds = views;
    // Index 1 becomes tvPraise and index 2 becomes tvPrice in the constructor below. Slot 0 is
    // reserved for the root.
    views.put(R.id.tv_praise, 1);
    views.put(R.id.tv_price, 2);
  }

  // views
  @NonNull
  private final ShapeLinearLayout rootLayout;

  private long dirtyFlags = -1;

  public PopupCompersensiveLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses three slots: the root plus the two ids at indexes 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PopupCompersensiveLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1],
        (TextView) bindings[2]
        );
    this.rootLayout = (ShapeLinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules a pass. Until that pass runs, hasPendingBindings
    // returns true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0 (0x1), the one flag this layout uses. requestRebind then schedules
      // executeBindings, which clears it.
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
