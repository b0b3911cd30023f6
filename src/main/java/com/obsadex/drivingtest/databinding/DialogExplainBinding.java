/*
 * Exposes the explain dialog's views as final fields: a close image, a GIF image, a count row
 * holding a free-number text, a ShapeLinearLayout named relisenterLayout, and a next text. It also
 * inflates R.layout.dialog_explain into a concrete binding. The one-argument inflate delegates to
 * the deprecated overload with the default binding component.
 */
package com.obsadex.drivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.drivingtest.R;

public abstract class DialogExplainBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final ShapeLinearLayout relisenterLayout;

  @NonNull
  public final TextView freeNumText;

  @NonNull
  public final ShapeTextView nextText;

  /**
   * Views arrive in this parameter order from the subclass, which casts each mapped slot to the
   * declared type before calling here.
   */
  protected DialogExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView closeImage, @NonNull ImageView gifImage,
      @NonNull LinearLayout countLayout, @NonNull ShapeLinearLayout relisenterLayout,
      @NonNull TextView freeNumText, @NonNull ShapeTextView nextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.gifImage = gifImage;
    this.countLayout = countLayout;
    this.relisenterLayout = relisenterLayout;
    this.freeNumText = freeNumText;
    this.nextText = nextText;
  }

  @NonNull
  public static DialogExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation uses no parent and no attachment. The returned binding's root still has to be
    // added to a window or container by the caller.
    return ViewDataBinding.<DialogExplainBinding>inflateInternal(inflater, R.layout.dialog_explain, null, false, component);
  }

}
