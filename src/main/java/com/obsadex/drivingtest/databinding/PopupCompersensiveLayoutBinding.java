/*
 * Exposes the two text views of popup_compersensive_layout and offers static bind methods that
 * attach to a view that is already inflated. The one-argument bind uses the default binding
 * component. The other asks the library to bind the view for this layout id and casts the result
 * to this type.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenia.drivingtest.R;

public abstract class PopupCompersensiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPrice;

  protected PopupCompersensiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPraise, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPraise = tvPraise;
    this.tvPrice = tvPrice;
  }

  public static PopupCompersensiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCompersensiveLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from this layout. The library picks the concrete binding from
    // the layout id, and the cast narrows it to this type.
    return (PopupCompersensiveLayoutBinding)bind(component, view, R.layout.popup_compersensive_layout);
  }
}
