package com.jallenia.drivingtest.ui.home.popup

import android.content.Context
import android.view.animation.Animation

import razerdp.basepopup.BasePopupWindow

import unnamed.AnimationBuilder
import unnamed.AnimationState
import unnamed.AnimationTransition

abstract class AnchorPopupWindow(context: Context?) : BasePopupWindow(context) {

    override fun t(): Animation {
        return AnimationBuilder.asAnimation()
            .withTransition(AnimationTransition.EXIT)
            .toDismiss()
    }

    override fun x(): Animation {
        return AnimationBuilder.asAnimation()
            .withTransition(AnimationTransition.ENTER.withState(AnimationState.IDLE))
            .toShow()
    }
}
