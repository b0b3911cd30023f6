/*
 * Collects the header's image, two linear layouts, six text views and an ad FrameLayout by id,
 * under a ConstraintLayout root, and passes them to ViewSignUpHeadBinding. No variables or
 * observed fields exist. The dirty flag set by invalidateAll is cleared by executeBindings without
 * touching any view.
 */
package com.obsadex.drivingtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.drivingtest.R;

public class ViewSignUpHeadBindingImpl extends ViewSignUpHeadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps ten ids to slots 1 through 10, with slot 0 left for the root. fl_ad is read from
    // another package's R class.
    final SparseIntArray views = new SparseIntArray();
    sViewsWithIds = views;
    views.put(R.id.iv_label_sl, 1);
    views.put(R.id.ll_sign_explain, 2);
    views.put(R.id.tv_exam_h5, 3);
    views.put(R.id.tv_sign_up_h5, 4);
    views.put(R.id.tv_checkup_h5, 5);
    views.put(com.jallenia.base.R.id.fl_ad, 6);
    views.put(R.id.ll_driving_sort, 7);
    views.put(R.id.tv_sign_up_sort, 8);
    views.put(R.id.tv_sign_up_type, 9);
    views.put(R.id.tv_sign_up_price, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public ViewSignUpHeadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses eleven slots: the root plus ten ids, so the highest index, 10, fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ViewSignUpHeadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the alphabetical order of their id names, not in index order: fl_ad,
    // iv_label_sl, ll_driving_sort, ll_sign_explain, tv_checkup_h5, tv_exam_h5, tv_sign_up_h5,
    // tv_sign_up_price, tv_sign_up_sort, tv_sign_up_type. For example, the fifth argument is slot
    // 5, tv_checkup_h5, followed by slot 3 for tv_exam_h5.
    super(bindingComponent, root, 0, (FrameLayout) bindings[6],
        (ImageView) bindings[1],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[2],
        (TextView) bindings[5],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[10],
        (TextView) bindings[8],
        (TextView) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag so that setRootTag can attach this binding to the root view.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the one flag this layout uses. invalidateAll and executeBindings both change
      // dirtyFlags only under this instance's lock.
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
