/*
 * Sort-option popup with two choices. The constructor's type highlights the currently chosen
 * option, and tapping either choice reports 1 or 2 to the listener registered through
 * setClickListener, then dismisses. It repeats the slide-from-top animations of AnchorPopupWindow
 * but extends BasePopupWindow directly, and it also turns off status-bar overlay and background
 * fade.
 */
package com.jallenia.drivingtest.ui.home.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation

import com.obsadex.drivingtest.databinding.PopupCompersensiveLayoutBinding
import com.jallenia.drivingtest.R

import razerdp.basepopup.BasePopupWindow

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import unnamed.PopupClickListener

/**
 * desc   :综合排序
 */
class ComprehensivePopup(context: Context, type: Int) : BasePopupWindow(context) {

    private var clickListener: PopupClickListener? = null
    private var binding: PopupCompersensiveLayoutBinding? = null
    private var type: Int? = null

    init {
        // type is stored before setContentView so it is already set whenever onViewCreated reads
        // it for highlighting.
        this.type = type
        setContentView(R.layout.popup_compersensive_layout)
        setOverlayStatusbar(false)
        setPopupFadeEnable(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupCompersensiveLayoutBinding.bind(contentView)
        binding?.let {
            // Only 1 and 2 highlight an option; any other type, including 0, leaves both in their
            // layout colour.
            when (this.type) {
                1 -> {
                    it.tvPraise.setTextColor(Color.parseColor("#2A7AF7"))
                }
                2 -> {
                    it.tvPrice.setTextColor(Color.parseColor("#2A7AF7"))
                }
            }
            // Bound as function references, so each handler receives the tapped view but ignores
            // it.
            it.tvPraise.setOnClickListener(::onFirstOptionClick)
            it.tvPrice.setOnClickListener(::onSecondOptionClick)
        }
    }

    /**
     * 第一个选项的选项点击事件
     */
    private fun onFirstOptionClick(view: View) {
        // Reports 1 even if option 1 is already highlighted; with no listener set, the tap only
        // dismisses.
        clickListener?.onOptionSelected(1)
        // 快捷关闭PopupWindow

        dismiss()
    }

    /**
     * 第二个选项的选项点击事件
     */
    private fun onSecondOptionClick(view: View) {
        clickListener?.onOptionSelected(2)
        // 快捷关闭PopupWindow

        dismiss()
    }

    /**
     * 重写设置退出动画的方法
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .toDismiss()
    }

    /**
     * 重写设置进入动画的方法
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP.to(Direction.IDLE))
            .toShow()
    }

    /**
     * 对外提供设置点击回调对象的方法
     */
    fun setClickListener(popupClick: PopupClickListener) {
        clickListener = popupClick
    }

}
