/*
 * Exposes the exam-tip dialog's views as final fields: a title, progress and time texts, cancel
 * and commit buttons, and an ad container. It also inflates R.layout.dialog_exam_tip into a
 * concrete binding. The one-argument inflate routes through the deprecated overload, supplying the
 * default binding component.
 */
package com.obsadex.drivingtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.jallenia.drivingtest.R;

public abstract class DialogExamTipBinding extends ViewDataBinding {

  @NonNull
  public final ShapeButton cancelButton;

  @NonNull
  public final ShapeButton commitButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Subclasses pass the views they located in this parameter order, which matches the field order.
   */
  protected DialogExamTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ShapeButton cancelButton, @NonNull ShapeButton commitButton,
      @NonNull FrameLayout adContainer, @NonNull TextView progressText, @NonNull TextView timeText,
      @NonNull AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.commitButton = commitButton;
    this.adContainer = adContainer;
    this.progressText = progressText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogExamTipBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns null when no default has been set, and the deprecated overload
    // accepts a null component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExamTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation uses a null parent and no attachment. The caller must place the returned root view
    // itself, for example as a dialog's content view.
    return ViewDataBinding.<DialogExamTipBinding>inflateInternal(inflater, R.layout.dialog_exam_tip, null, false, component);
  }

}
