/*
 * Exposes the RecyclerView of popup_drivers_license and lets an already inflated view be bound to
 * it. The bind overload without a component delegates to the deprecated one, passing the library's
 * default component.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenia.drivingtest.R;

public abstract class PopupDriversLicenseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDrivers;

  protected PopupDriversLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDrivers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDrivers = rvDrivers;
  }

  public static PopupDriversLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDriversLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it. The view is expected to be inflated
    // from popup_drivers_license.
    return (PopupDriversLicenseBinding)bind(component, view, R.layout.popup_drivers_license);
  }
}
