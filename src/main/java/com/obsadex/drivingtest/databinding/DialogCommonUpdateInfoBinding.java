/*
 * Holds final references to the views of a dialog with a close image, a title, a nickname edit
 * field inside a container and a commit button, so callers reach them without looking them up by
 * id. A concrete subclass locates the views and passes them to the protected constructor.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeFrameLayout;

public abstract class DialogCommonUpdateInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ShapeButton commitButton;

  @NonNull
  public final AppCompatEditText nickNameEdit;

  @NonNull
  public final ShapeFrameLayout nickNameContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Subclasses must pass views in this parameter order, which differs from the field order.
   * _localFieldCount goes to the base class unchanged.
   */
  protected DialogCommonUpdateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ShapeButton commitButton, @NonNull AppCompatEditText nickNameEdit,
      @NonNull ShapeFrameLayout nickNameContainer, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commitButton = commitButton;
    this.nickNameEdit = nickNameEdit;
    this.nickNameContainer = nickNameContainer;
    this.closeImage = closeImage;
    this.titleText = titleText;
  }

}
