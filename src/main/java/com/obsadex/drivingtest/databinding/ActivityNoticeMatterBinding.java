/*
 * Holds the typed views of the notice-matter layout: the included title bar, three ShapeTextViews
 * and three TextViews named first, second and third. A generated subclass assigns each of them
 * once through the protected constructor.
 */
package com.obsadex.drivingtest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityNoticeMatterBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ShapeTextView firstShapeText;

  @NonNull
  public final ShapeTextView secondShapeText;

  @NonNull
  public final ShapeTextView thirdShapeText;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Parameters follow the field order. Swapping two parameters of the same type would still
   * compile but would bind the wrong views.
   */
  protected ActivityNoticeMatterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeTitleBarBinding titleBar, ShapeTextView firstShapeText,
        ShapeTextView secondShapeText, ShapeTextView thirdShapeText, TextView firstTextView,
        TextView secondTextView, TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers the title bar as a contained binding, so its rebinds are driven through this
    // binding.
    setContainedBinding(this.titleBar);
    this.firstShapeText = firstShapeText;
    this.secondShapeText = secondShapeText;
    this.thirdShapeText = thirdShapeText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
