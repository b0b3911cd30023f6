/*
 * Exposes the home location-hint dialog's views as final fields: an ad container, cancel and
 * confirm texts, and a content text. It also inflates R.layout.dialog_home_location_hint into a
 * concrete binding. The one-argument inflate delegates to the deprecated overload with the default
 * binding component.
 */
package com.obsadex.drivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.jallenia.drivingtest.R;

public abstract class DialogHomeLocationHintBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShapeTextView cancelText;

  @NonNull
  public final ShapeTextView confirmText;

  @NonNull
  public final TextView contentText;

  /**
   * The subclass passes views in this order, with the ad container first.
   */
  protected DialogHomeLocationHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout adContainer, @NonNull ShapeTextView cancelText,
      @NonNull ShapeTextView confirmText, @NonNull TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentText = contentText;
  }

  @NonNull
  public static DialogHomeLocationHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeLocationHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation uses no parent and no attachment. The caller places the returned root view itself.
    return ViewDataBinding.<DialogHomeLocationHintBinding>inflateInternal(inflater, R.layout.dialog_home_location_hint, null, false, component);
  }

}
