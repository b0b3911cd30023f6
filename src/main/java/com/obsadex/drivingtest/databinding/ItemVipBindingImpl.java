/*
 * Finds the item's views by id once, when the binding is built, and passes them to ItemVipBinding.
 * The layout has no variables or expressions, so the rebind cycle only sets and clears a dirty
 * flag. The constructor maps the view tree into a nine-slot array and keeps slot 0 as the root. It
 * then marks the binding dirty and requests a rebind. executeBindings later clears the flag
 * without touching any view.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.jallenia.drivingtest.R;

public class ItemVipBindingImpl extends ItemVipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each id to the slot that mapBindings fills with the matching view. Slot 0 is left for
    // the root, so the ids take 1 through 8. recycle_view is read from another package's R class.
    final SparseIntArray views = new SparseIntArray();
    sViewsWithIds = views;
    views.put(R.id.headView, 1);
    views.put(R.id.cl_bg, 2);
    views.put(R.id.tv_type, 3);
    views.put(R.id.ll_price, 4);
    views.put(R.id.tv_price, 5);
    views.put(R.id.tv_original_price, 6);
    views.put(com.jallenia.base.R.id.recycle_view, 7);
    views.put(R.id.tv_recommend, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;

  public ItemVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses nine slots: the root plus eight ids. The count has to exceed the highest index put
    // above, which is 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to the type the layout must declare. For example, recommendImage gets slot
    // 8, the tv_recommend view, so that view must be an ImageView or the cast throws
    // ClassCastException.
    super(bindingComponent, root, 0, (ShapeConstraintLayout) bindings[2],
        (View) bindings[1],
        (LinearLayout) bindings[4],
        (RecyclerView) bindings[7],
        (TextView) bindings[6],
        (TextView) bindings[5],
        (ImageView) bindings[8],
        (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the single flag this layout uses. Reads and writes of dirtyFlags hold the instance
      // lock, so a caller on another thread and the rebind pass see the same value.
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
