/*
 * Price-range filter popup: four preset buttons and a custom pair of lowest and highest fields all
 * report through OnPriceRangeListener and then dismiss. The constructor's type marks the currently
 * active preset (1 to 4), which is highlighted, and tapping that same preset again reports all
 * zeros instead of its range. Views are bound and wired inside the overridden setContentView
 * rather than onViewCreated, so the init block must assign type before calling it.
 */
package com.jallenia.drivingtest.ui.home.popup

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.allen.library.shape.ShapeTextView
import com.obsadex.drivingtest.databinding.PopupPriceLayoutBinding
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R

import unnamed.ColorHelper
import com.core.util.DensityUtils

/**
 * desc   :价格区间
 */
class PriceRangePopup(context: Context?, type: Int) : AnchorPopupWindow(context) {

    private var rangeListener: OnPriceRangeListener? = null
    private var binding: PopupPriceLayoutBinding? = null
    private var type: Int? = null

    init {
        this.type = type
        setContentView(R.layout.popup_price_layout)
    }

    /**
     * Binds from contentView right after the base class has inflated layout i, so binding is ready
     * as soon as the constructor finishes.
     */
    override fun setContentView(i: Int) {
        super.setContentView(i)
        binding = PopupPriceLayoutBinding.bind(contentView)
        binding?.let {
            when (this.type) {
                1 -> {
                    applyHighlightStyle(it.tvPrice3000Down)
                }

                2 -> {
                    applyHighlightStyle(it.tvPrice30004000)
                }
                3 -> {
                    applyHighlightStyle(it.tvPrice40005000)
                }
                4 -> {
                    applyHighlightStyle(it.tvPrice5000Up)
                }
            }
            it.tvPrice3000Down.setOnClickListener(::onUnder3000Clicked)
            it.tvPrice30004000.setOnClickListener(::on3000To4000Clicked)
            it.tvPrice40005000.setOnClickListener(::on4000To5000Clicked)
            it.tvPrice5000Up.setOnClickListener(::onOver5000Clicked)

            it.etHighestPrice.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // 0 is EditorInfo.IME_ACTION_UNSPECIFIED, which covers keyboards that send no
                    // specific action; any other action id is consumed without effect.
                    if (actionId == 0 || actionId == EditorInfo.IME_ACTION_DONE) {

                        if (TextUtils.isEmpty(it.etLowestPrice.text)) {
                            ToastUtil.showShort("请输入自定义最低价")
                           // Returning false leaves the event unconsumed and the popup open, so
                           // the user can fill in the missing field.
                           return false

                        }

                        if (TextUtils.isEmpty(it.etHighestPrice.text)) {
                            ToastUtil.showShort("请输入自定义最高价")
                            return false

                        }

                        val lowestPrice = it.etLowestPrice.text.toString()
                        val highestPrice = it.etHighestPrice.text.toString()
                        // toInt needs both fields to hold whole numbers within Int range, or it
                        // throws; level keeps its default 0, so for example 2000 and 3500 arrive
                        // as (0, 2000, 3500).
                        rangeListener?.onPriceRange(minPrice = lowestPrice.toInt(), maxPrice = highestPrice.toInt())
                        dismiss()
                    }
                    return true
                }

            })

        }
    }


    /**
     * 小于等于3000按钮的点击事件
     * @param view
     */
    private fun onUnder3000Clicked(view: View) {
        if (type == 1) {
            // Tapping the already active preset reports (0, 0, 0); otherwise this sends level 1
            // with minPrice at its default 0 and maxPrice 3000.
            rangeListener?.onPriceRange(0, 0, 0)
        } else {
            rangeListener?.onPriceRange(1, maxPrice = 3000)
        }
        dismiss()
    }

    /**
     * Restyles the given preset button in place with a tinted fill, a blue 1dp border, 10dp
     * corners and blue text; nothing here resets this style, so it marks only the type given at
     * construction.
     */
    private fun applyHighlightStyle(view: ShapeTextView) {
        view.shapeBuilder
            ?.setShapeSolidColor(ColorHelper.parseColor("#1A2A7AF7"))   // 默认背景
            ?.setShapeStrokeColor(ColorHelper.parseColor("#2A7AF7"))        // 边框颜色
            ?.setShapeCornersRadius(DensityUtils.dp(10))              // 圆角
            ?.setShapeStrokeWidth(DensityUtils.dp(1))               // 边框宽度
            ?.into(view)
        view.setTextColor(ColorHelper.parseColor("#2A7AF7"))
    }


    /**
     * 3000至4000价格区间的点击事件
     * @param view
     */
    private fun on3000To4000Clicked(view: View) {
        if (type == 2) {
            rangeListener?.onPriceRange(0, 0, 0)
        } else {
            rangeListener?.onPriceRange(2, 3000, 4000)
        }
        dismiss()
    }

    /**
     * 4000至5000价格区间的点击事件
     * @param view
     */
    private fun on4000To5000Clicked(view: View) {
        if (type == 3) {
            rangeListener?.onPriceRange(0, 0, 0)
        } else {
            rangeListener?.onPriceRange(3, 4000, 5000)
        }
        dismiss()
    }

    /**
     * 大于5000价格区间的点击事件
     * @param view
     */
    private fun onOver5000Clicked(view: View) {
        if (type == 4) {
            rangeListener?.onPriceRange(0, 0, 0)
        } else {
            // maxPrice keeps its default 0 here, so the open upper end arrives as (4, 5000, 0).
            rangeListener?.onPriceRange(4, 5000)
        }
        dismiss()

    }

    /**
     * 对外提供设置点击回调对象的方法
     */
    fun setRangeListener(rangeListener: OnPriceRangeListener) {
        this.rangeListener = rangeListener
    }

    /**
     * Every argument has a default, so callers may omit any of them, and omitted values arrive as
     * 0.
     */
    interface OnPriceRangeListener {
        /**
         * 设置的价格区间
         * @param level 1 代表小于3000, 2 代表3000至4000, 3 代表4000至5000, 4 代表大于5000
         * @param minPrice
         * @param maxPrice
         */
        fun onPriceRange(level: Int = 0, minPrice: Int = 0, maxPrice: Int = 0)
    }
}
