/*
 * Finds the price popup's two inputs and four preset labels by id once, under a ShapeLinearLayout
 * root, and hands them to PopupPriceLayoutBinding. Nothing in the layout depends on variables.
 * setVariable returns true for any id, and executeBindings only clears the dirty flag that
 * invalidateAll raised.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.drivingtest.R;

public class PopupPriceLayoutBindingImpl extends PopupPriceLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray views = new SparseIntArray();
    sViewsWithIds = views;
    // Slot numbers follow layout position: the lowest input takes 1 and the highest takes 2. The
    // four preset views take 3 through 6, and slot 0 stays for the root.
    views.put(R.id.et_lowest_price, 1);
    views.put(R.id.et_highest_price, 2);
    views.put(R.id.tv_price_3000_down, 3);
    views.put(R.id.tv_price_3000_4000, 4);
    views.put(R.id.tv_price_4000_5000, 5);
    views.put(R.id.tv_price_5000_up, 6);
  }

  // views
  @NonNull
  private final ShapeLinearLayout rootLayout;

  private long dirtyFlags = -1;

  public PopupPriceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses seven slots, the root plus six ids, so the highest index, 6, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PopupPriceLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to match the superclass parameters. etHighestPrice takes slot 2 and
    // etLowestPrice takes slot 1, then the presets take slots 4, 3, 5 and 6. For example,
    // tvPrice30004000 receives slot 4, the tv_price_3000_4000 view.
    super(bindingComponent, root, 0, (EditText) bindings[2],
        (EditText) bindings[1],
        (ShapeTextView) bindings[4],
        (ShapeTextView) bindings[3],
        (ShapeTextView) bindings[5],
        (ShapeTextView) bindings[6]);
    this.rootLayout = (ShapeLinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Sets dirtyFlags to 0x1 and requests a pass that resets it. hasPendingBindings stays true
    // until that pass runs.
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
