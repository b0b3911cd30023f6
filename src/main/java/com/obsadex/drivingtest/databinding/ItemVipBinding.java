/*
 * Keeps typed references to the views of one item layout: a shaped background, a header view, a
 * price row with two price labels, a type label, a nested RecyclerView and a recommend image. A
 * subclass finds these views and passes them to the constructor, which stores them in final
 * fields.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeConstraintLayout;

public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout clBg;

  @NonNull
  public final View headView;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView recommendImage;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  /**
   * The parameter order differs from the field order: recommendImage comes after tvPrice here but
   * is declared after recycleView above. Callers must match arguments to this signature, not to
   * the field list.
   */
  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clBg, View headView, LinearLayout llPrice, RecyclerView recycleView,
      TextView tvOriginalPrice, TextView tvPrice, ImageView recommendImage, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBg = clBg;
    this.headView = headView;
    this.llPrice = llPrice;
    this.recycleView = recycleView;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.recommendImage = recommendImage;
    this.tvType = tvType;
  }
}
