/*
 * Exposes the free-number explain dialog's views as final fields: an ad video image, a close
 * image, a look-explain row, a content text and an open-VIP text. It also inflates
 * R.layout.dialog_free_num_explain into a concrete binding. The one-argument inflate goes through
 * the deprecated overload with the default binding component.
 */
package com.obsadex.drivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.drivingtest.R;

public abstract class DialogFreeNumExplainBinding extends ViewDataBinding {

  @NonNull
  public final ImageView adVideoImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ShapeLinearLayout lookExplainLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ShapeTextView openVipText;

  /**
   * The subclass supplies views in this parameter order after casting each mapped slot.
   */
  protected DialogFreeNumExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView adVideoImage, @NonNull ImageView closeImage,
      @NonNull ShapeLinearLayout lookExplainLayout, @NonNull TextView contentText,
      @NonNull ShapeTextView openVipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adVideoImage = adVideoImage;
    this.closeImage = closeImage;
    this.lookExplainLayout = lookExplainLayout;
    this.contentText = contentText;
    this.openVipText = openVipText;
  }

  @NonNull
  public static DialogFreeNumExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFreeNumExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation uses a null parent and leaves the view unattached. The caller must set the
    // returned root as content or add it to a container.
    return ViewDataBinding.<DialogFreeNumExplainBinding>inflateInternal(inflater, R.layout.dialog_free_num_explain, null, false, component);
  }

}
