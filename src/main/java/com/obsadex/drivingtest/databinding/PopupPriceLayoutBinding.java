/*
 * Holds typed references to the price popup's two text inputs, lowest and highest, and its four
 * preset price text views. The static bind methods attach this binding to a view already inflated
 * from popup_price_layout. The one-argument form supplies the default component, and the other
 * casts the library's result for that layout id.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.jallenia.drivingtest.R;

public abstract class PopupPriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHighestPrice;

  @NonNull
  public final EditText etLowestPrice;

  @NonNull
  public final ShapeTextView tvPrice30004000;

  @NonNull
  public final ShapeTextView tvPrice3000Down;

  @NonNull
  public final ShapeTextView tvPrice40005000;

  @NonNull
  public final ShapeTextView tvPrice5000Up;

  /**
   * Arguments come highest price first, then lowest price, then the four preset views in name
   * order: 30004000, 3000Down, 40005000, 5000Up. Callers must follow this order, not the order the
   * views appear in on screen.
   */
  protected PopupPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etHighestPrice, EditText etLowestPrice, ShapeTextView tvPrice30004000,
      ShapeTextView tvPrice3000Down, ShapeTextView tvPrice40005000,
      ShapeTextView tvPrice5000Up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHighestPrice = etHighestPrice;
    this.etLowestPrice = etLowestPrice;
    this.tvPrice30004000 = tvPrice30004000;
    this.tvPrice3000Down = tvPrice3000Down;
    this.tvPrice40005000 = tvPrice40005000;
    this.tvPrice5000Up = tvPrice5000Up;
  }

  public static PopupPriceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPriceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id, so the view has to come from popup_price_layout for the cast to hold.
    return (PopupPriceLayoutBinding)bind(component, view, R.layout.popup_price_layout);
  }
}
