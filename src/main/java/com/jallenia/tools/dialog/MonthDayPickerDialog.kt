/*
 * Builds a bottom dialog with two scroll pickers, months 1–12 and days, and reports the chosen
 * pair through OnDateSelectedListener. Each picker's layout manager calls back with the picked
 * position, which is turned into a one-based month or day. A month change trims the day list to
 * that month's length. Confirm passes the current month and day to the listener and closes, cancel
 * just closes, and both values start at 1 until a picker reports.
 */
package com.jallenia.tools.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.PickerAdapter
import com.jallenia.tools.util.clickNoRepeat

/**
 * 自定义月份日期选择器弹窗
 * 从底部弹出，双列选择器（月份 1-12、日期 1-31）。
 */
class MonthDayPickerDialog(context: Context) {

    interface OnDateSelectedListener {
        fun onDateSelected(month: Int, day: Int)
    }

    val context = context
    private lateinit var mDialog: CustomBaseDialog
    var listener: OnDateSelectedListener? = null

    // UI 引用
    private var monthRecycler: RecyclerView? = null
    private var dayRecycler: RecyclerView? = null
    private var cancelView: TextView? = null
    private var sureView: TextView? = null

    private val monthLayoutManager by lazy {
        // Each picker shows five rows at a time.
        PickerLayoutManager.Builder(context).setVisibleCount(5).build()
    }
    private val dayLayoutManager by lazy {
        PickerLayoutManager.Builder(context).setVisibleCount(5).build()
    }
    private val monthAdapter by lazy {
        PickerAdapter((1..12).toCollection(ArrayList()), true)
    }
    private val dayAdapter by lazy {
        PickerAdapter((1..31).toCollection(ArrayList()), false)
    }

    // 当前选中值
    private var selectedMonth = 1
    private var selectedDay = 1

    init {
        setupViews()
    }

    private fun setupViews() {
        mDialog = CustomBottomDialog(context).apply {
            inflateContent(R.layout.month_day_containt)
            getContentView()?.apply {
                monthRecycler = findViewById(R.id.must_date_month_rv)
                dayRecycler = findViewById(R.id.must_date_day_rv)
                cancelView = findViewById(R.id.must_cancel_tv)
                sureView = findViewById(R.id.must_sure_tv)
            }

            // 绑定 LayoutManager
            monthRecycler?.layoutManager = monthLayoutManager
            dayRecycler?.layoutManager = dayLayoutManager

            // 绑定 Adapter
            monthRecycler?.adapter = monthAdapter
            dayRecycler?.adapter = dayAdapter

            // 滚动选中监听
            monthLayoutManager.setOnPickerListener(object : PickerLayoutManager.OnPickerListener {
                override fun onPicked(recyclerView: RecyclerView, position: Int) {
                    // Positions are zero-based, so position 3 gives April (4), which then resizes
                    // the day list.
                    selectedMonth = position + 1
                    refreshDayCount(selectedMonth)
                }
            })
            dayLayoutManager.setOnPickerListener(object : PickerLayoutManager.OnPickerListener {
                override fun onPicked(recyclerView: RecyclerView, position: Int) {
                    selectedDay = position + 1
                }
            })

            // 取消按钮
            cancelView?.clickNoRepeat { mDialog.dismiss() }

            // 确定按钮
            sureView?.clickNoRepeat {
                // With no listener set, confirm only closes the dialog.
                listener?.onDateSelected(selectedMonth, selectedDay)
                mDialog.dismiss()
            }

            // Allows closing without either button, which sends no callback.
            setCancelable(true)
        }
    }

    /**
     * 根据所选月份刷新日期范围
     */
    private fun refreshDayCount(month: Int) {
        val maxDay = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            // February always gets 29 days, since no year is known here.
            2 -> 29
            else -> return
        }
        // Keeps the stored day valid: choosing April after day 31 sets it to 30.
        selectedDay = selectedDay.coerceAtMost(maxDay)
        // Refills the adapter's list from 1 up to maxDay, so April gives 30 entries and February
        // 29.
        dayAdapter.numbers.clear()
        for (i in 1..maxDay) {
            dayAdapter.numbers.add(i)
            dayAdapter.notifyDataSetChanged()
        }
    }

    fun show() {
        mDialog.show()
    }
}
