package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Holds eleven views of the mock exam scores layout plus the nested title bar binding. Instances
 * are built through the Impl subclass.
 */
public abstract class ActivityMockExamScroesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContent;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvIsPass;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final ShapeTextView tvQuickPass;

  @NonNull
  public final TextView tvRemock;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final ShapeTextView tvToHoist;

  /**
   * Parameters arrive in the order the subclass casts its slots. Several share a type (TextView,
   * ShapeTextView), so a reordered argument still compiles but binds the wrong view.
   */
  protected ActivityMockExamScroesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flAdContent, ImageFilterView ivAvatar, IncludeTitleBarBinding titleBar,
        TextView tvIsPass, AppCompatTextView tvNickName, TextView tvPoint,
        ShapeTextView tvQuickPass, TextView tvRemock, TextView tvShare, TextView tvTime,
        AppCompatTextView tvTips, ShapeTextView tvToHoist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContent = flAdContent;
    this.ivAvatar = ivAvatar;
    this.titleBar = titleBar;
    // Registers the title bar as contained in this binding, so its rebind requests are handled
    // through this one.
    setContainedBinding(this.titleBar);
    this.tvIsPass = tvIsPass;
    this.tvNickName = tvNickName;
    this.tvPoint = tvPoint;
    this.tvQuickPass = tvQuickPass;
    this.tvRemock = tvRemock;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvToHoist = tvToHoist;
  }
}
