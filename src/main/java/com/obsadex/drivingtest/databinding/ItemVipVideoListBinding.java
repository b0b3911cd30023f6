/*
 * Stores the single shaped title text view of an item layout and hands the component, root and
 * field count on to ViewDataBinding.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class ItemVipVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvItemVipTitle;

  protected ItemVipVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvItemVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemVipTitle = tvItemVipTitle;
  }
}
