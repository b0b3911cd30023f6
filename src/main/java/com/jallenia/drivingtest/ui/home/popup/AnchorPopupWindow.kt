/*
 * Abstract base popup that slides its content down from above when shown and back up when
 * dismissed; subclasses only set their content view and wire their own views.
 */
package com.jallenia.drivingtest.ui.home.popup

import android.content.Context
import android.view.animation.Animation

import razerdp.basepopup.BasePopupWindow

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

abstract class AnchorPopupWindow(context: Context?) : BasePopupWindow(context) {

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .toDismiss()
    }

    /**
     * FROM_TOP.to(IDLE) ends the slide at the popup's resting position.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP.to(Direction.IDLE))
            .toShow()
    }
}
