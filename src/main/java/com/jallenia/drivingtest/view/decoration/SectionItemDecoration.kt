/*
 * Draws section title bands above the first city of each section in a vertical list, plus a sticky
 * band for the section at the top. getItemOffsets reserves sectionHeight pixels above each item
 * that starts a section. onDraw paints a band and title into that gap. onDrawOver paints the
 * current section over the top of the list and pushes it up as the next section arrives. All three
 * index cities by layout position, so the list must line up one-to-one with the adapter's items.
 */
package com.jallenia.drivingtest.view.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

import com.jallenia.drivingtest.repository.bean.City

import unnamed.ThemeUtils

/**
 * 带有导航字母列表分割线
 */
class SectionItemDecoration(context: Context?, cities: List<City>?) : ItemDecoration() {

    private var cities: List<City>? = cities

    /**
     * Picks the band colour from the theme once, when the decoration is built.
     */
    private val bgColor = if (ThemeUtils.isBlackTheme()) Color.parseColor("#F7F7F7") else Color.parseColor("#EDEDED")
    private val sectionHeight = 50 // title高度
    private val textSize = 30 // 字体大小
    private val textColor = Color.parseColor("#333333")
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()

    init {
        bgPaint.color = bgColor
        textPaint.textSize = textSize.toFloat()
        textPaint.color = textColor
    }

    //获取偏移量
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition
        // With no cities, no item gets a header gap.
        if (cities == null || cities!!.isEmpty()) {
            return
        }
        if (position > cities!!.size - 1 || position <= -1) {
            return
        }
        // An item starts a section when it is first or when its non-null section differs from the
        // previous city's. Items whose section is null never get a gap.
        if (position == 0) {
            outRect.set(0, sectionHeight, 0, 0)
        } else {
            if (cities!![position].section != null) {
                if (cities!![position].section != cities!![position - 1].section) {
                    outRect.set(0, sectionHeight, 0, 0)
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Draws into the gap reserved by getItemOffsets, using the same rule to decide which
        // children start a section.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition
            if (cities == null || cities!!.isEmpty()) {
                return
            }
            // Children beyond the city list are skipped, not treated as the end of the loop.
            if (position > cities!!.size - 1 || position <= -1) {
                continue
            }
            if (position == 0) {
                drawSectionHeader(canvas, left, right, child, layoutParams, position)
            } else {
                if (cities!![position].section != null) {
                    if (cities!![position].section != cities!![position - 1].section) {
                        drawSectionHeader(canvas, left, right, child, layoutParams, position)
                    }
                }
            }
        }
    }

    private fun drawSectionHeader(
        canvas: Canvas, left: Int, right: Int, child: View,
        layoutParams: RecyclerView.LayoutParams, position: Int
    ) {
        // The "热门城市" section gets no band at all in the black theme. Otherwise it gets a band with
        // empty text.
        var str = cities!![position].section
        if ("热门城市" == str) {
            if (ThemeUtils.isBlackTheme()) {
                return
            } else {
                str = ""
            }
        }

        // The band spans from sectionHeight above the child's top margin down to that margin.
        canvas.drawRect(
            left.toFloat(),
            (child.top - layoutParams.topMargin - sectionHeight).toFloat(),
            right.toFloat(),
            (child.top - layoutParams.topMargin).toFloat(),
            bgPaint
        )

        //文字纵坐标
        textPaint.getTextBounds(str, 0, str.length, textBounds)
        // Places the baseline so the text sits about centred in the 50-pixel band. For example,
        // text 20 high puts the baseline 15 pixels above the band's bottom.
        canvas.drawText(
            str,
            child.paddingLeft.toFloat(),
            (child.top - layoutParams.topMargin - (sectionHeight / 2 - textBounds.height() / 2))
                .toFloat(),
            textPaint
        )
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // This only works with a LinearLayoutManager, because it needs the first visible position.
        val manager = parent.layoutManager as LinearLayoutManager?
        val firstPosition = manager!!.findFirstVisibleItemPosition()
        if (firstPosition < 0) {
            return
        }
        if (cities == null || cities!!.isEmpty()) {
            return
        }
        // The sticky band always shows the section of the first visible city.
        var str = cities!![firstPosition].section
        val itemView = parent.findViewHolderForLayoutPosition(firstPosition)!!.itemView
        var flag = false
        if ("热门城市" == str) {
            if (ThemeUtils.isBlackTheme()) {
                return
            } else {
                str = ""
            }
        }
        if (firstPosition + 1 < cities!!.size) {
            if (str != null && str != cities!![firstPosition + 1].section) {
                // When the next city starts a new section and the first item's bottom is above
                // sectionHeight, the canvas is shifted up so the incoming header pushes this one
                // away. For example, height 100 and top -70 give a bottom of 30, so the shift is
                // -20.
                if (itemView.height + itemView.top < sectionHeight) {
                    canvas.save()
                    flag = true
                    canvas.translate(
                        0f,
                        (itemView.height + itemView.top - sectionHeight).toFloat()
                    )
                }
            }
        }

        // The band is drawn inside the parent's top padding, across the parent's width minus its
        // end padding.
        canvas
            .drawRect(
                parent.paddingStart.toFloat(),
                parent.paddingTop.toFloat(), (parent.right - parent.paddingEnd).toFloat(), (
                        parent.paddingTop + sectionHeight).toFloat(),
                bgPaint
            )

        //文字纵坐标
        textPaint.getTextBounds(str, 0, str!!.length, textBounds)
        canvas.drawText(
            str,
            itemView.paddingStart.toFloat(),
            (
                    parent.paddingTop
                            + sectionHeight
                            - (sectionHeight / 2 - textBounds.height() / 2)).toFloat(),
            textPaint
        )

        // Restores the canvas only when it was saved, so later drawing is not shifted.
        if (flag) {
            canvas.restore()
        }
    }

    /**
     * Replaces the list the offsets and drawing are computed from. Offsets already applied stay
     * until the items are laid out again.
     */
    fun setCities(cities: List<City>?) {
        this.cities = cities
    }
}
