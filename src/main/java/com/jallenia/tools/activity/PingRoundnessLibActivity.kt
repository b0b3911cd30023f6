/*
 * Reuses the whole ping flow of PingLibActivity and changes only the layout and the adapter, which
 * gets the same shared pings list.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.adapter.PingRoundnessAdapter

/**
 * 网络延时圆满测试：与延时测试相同，圆角柱状样式
 */
class PingRoundnessLibActivity : PingLibActivity() {

    override fun getLayoutId(): Int = R.layout.activity_ping_roundness

    override fun createAdapter() = PingRoundnessAdapter(pings)

    /**
     * Needed because the parent's launcher always starts PingLibActivity, not this subclass.
     */
    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, adType: Int = 0, darkID: Boolean = false) {
            context.startActivity(Intent(context, PingRoundnessLibActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", adType)
                putExtra("darkID", darkID)
            })
        }
    }
}
