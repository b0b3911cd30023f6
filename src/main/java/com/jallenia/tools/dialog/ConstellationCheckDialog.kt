/*
 * A zodiac picker built around a CommonCloseDialog. The constructor builds the dialog with
 * dialog_constellation as content, a four-column grid RecyclerView and a confirm button, and keeps
 * it in mDialog. showWithStars fills the adapter and shows the dialog, and confirm hands the
 * adapter's selected StarInfo, if any, to the listener and closes. The listener is read at click
 * time, so it can be set any time before confirm.
 */
package com.jallenia.tools.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.DialogConstellationAdapter
import com.jallenia.tools.model.StarInfo
import com.jallenia.tools.util.ViewClickUtil

/**
 * 星座选择弹窗
 */
class ConstellationCheckDialog(val context: Context) {

    private lateinit var mDialog: CommonCloseDialog
    private var recyclerView: RecyclerView? = null
    private var confirmView: View ?= null
    private var listener: OnStarSelectedListener? = null

    private val layoutManager by lazy {
        // Four columns, with rows scrolling vertically.
        GridLayoutManager(context, 4).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    private val adapter by lazy {
        DialogConstellationAdapter(arrayListOf())
    }

    init {
        setupDialog()
    }

    // 扩展属性：dp 转 px
    private val Float.dp: Int
        get() = (this * context.resources.displayMetrics.density + 0.5f).toInt()
    /**
     * Runs from init. The views are found only after setContentLayout has inflated the layout into
     * the content view.
     */
    private fun setupDialog() {
        CommonCloseDialog(context).apply {
            setContentLayout(R.layout.dialog_constellation)
            getContentView()?.run {
                recyclerView = findViewById(R.id.must_dialog_constellation_rv)
                confirmView = findViewById(R.id.must_confirm_any)
            }
            // 322 dp converted to pixels and rounded: at density 3.0, 322 × 3 + 0.5 = 966.5,
            // truncated to 966.
            setWidth(322f.dp)
            showTitle("选择星座")

            // 设置 RecyclerView
            recyclerView?.layoutManager = layoutManager
            recyclerView?.adapter = adapter

            // 确认按钮点击事件
            confirmView?.let {
                ViewClickUtil.click(it) {
                    // With nothing selected, the listener is skipped but the dialog still closes.
                    adapter.getSelectedItem()?.let { selectedInfo ->
                        listener?.onStarSelected(selectedInfo)
                    }
                    // setCancelable(false) below stops back presses and outside touches from
                    // closing the dialog, leaving this button and the close icon.
                    dismiss()
                }
            }

            // 不可取消
            setCancelable(false)

            // Assigned last in setupDialog; showWithStars relies on init having run this.
            mDialog =  this
        }
    }

    /**
     * 使用传入的 StarInfo 列表显示弹窗
     */
    fun showWithStars(list: ArrayList<StarInfo>) {
        // Loads only while the adapter is empty. Once it holds stars, later lists are ignored and
        // the old data is shown.
        if (adapter.isDataEmpty()) {
            adapter.updateData(list)
        }
        // 显示 Dialog
        mDialog.show()
    }

    /**
     * 获取选择监听器
     */
    fun getOnStarSelectedListener(): OnStarSelectedListener? = listener

    /**
     * 设置选择监听器
     */
    fun setOnStarSelectedListener(listener: OnStarSelectedListener?) {
        this.listener = listener
    }

    interface OnStarSelectedListener {
        fun onStarSelected(star: StarInfo)
    }
}
