/*
 * Exposes the login-rights dialog's views as final fields: a rights image plus confirm and cancel
 * texts. It also inflates R.layout.dialog_login_rights into a concrete binding. The one-argument
 * inflate routes through the deprecated overload with the default binding component.
 */
package com.obsadex.drivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.jallenia.drivingtest.R;

public abstract class DialogLoginRightsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView rightsImage;

  @NonNull
  public final ShapeTextView confirmText;

  @NonNull
  public final ShapeTextView cancelText;

  /**
   * A subclass passes the image first, then the confirm text, then the cancel text.
   */
  protected DialogLoginRightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView rightsImage, @NonNull ShapeTextView confirmText,
      @NonNull ShapeTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightsImage = rightsImage;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @NonNull
  public static DialogLoginRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoginRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation uses a null parent and no attachment. The caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogLoginRightsBinding>inflateInternal(inflater, R.layout.dialog_login_rights, null, false, component);
  }

}
