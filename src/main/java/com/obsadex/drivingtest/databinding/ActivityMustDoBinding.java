/*
 * Holds the typed views of the must-do layout, which a generated subclass sets once through the
 * protected constructor, and registers the included title bar as a contained binding.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class ActivityMustDoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeLinearLayout llMustDo1;

  @NonNull
  public final ShapeLinearLayout llMustDo2;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ShapeTextView tvOpenVip;

  /**
   * The subclass passes values from its bindings array, for example llMustDo1 from slot 4 and
   * tvOpenVip from slot 3.
   */
  protected ActivityMustDoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBg, ShapeLinearLayout llMustDo1, ShapeLinearLayout llMustDo2,
        IncludeTitleBarBinding titleBar, ShapeTextView tvOpenVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llMustDo1 = llMustDo1;
    this.llMustDo2 = llMustDo2;
    this.titleBar = titleBar;
    // Makes this binding the title bar's container, so the title bar's rebind requests are routed
    // through here.
    setContainedBinding(this.titleBar);
    this.tvOpenVip = tvOpenVip;
  }
}
