/*
 * Runs a fixed number of pings to the typed host one after another, adds each result as a bar in a
 * horizontal list, then shows the average delay and the loss rate. startPing resets state, and
 * pingNext recurses from each ping callback until pings holds PING_COUNT entries, when showResult
 * ends the run. Subclasses swap only the layout and the adapter.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.adapter.PingAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.NetWorkPingBean
import com.jallenia.tools.util.RouteScanner

/**
 * 网络延时测试：向输入的地址（空为本机回环地址）连续 ping，柱状显示每次延时，最后给出平均延时与丢包率
 */
open class PingLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var adShown = false
    /**
     * True from startPing until showResult, so a second tap during a run is ignored.
     */
    private var testing = false
    /**
     * Backs the adapter directly, so every change must be followed by the matching notify call.
     */
    internal val pings = ArrayList<NetWorkPingBean>()
    private lateinit var adapter: BaseQuickAdapter<NetWorkPingBean, BaseViewHolder>

    override fun getLayoutId(): Int = R.layout.activity_ping_lib

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    /**
     * Called once in initView, which must run before startPing so that adapter is initialised.
     */
    protected open fun createAdapter(): BaseQuickAdapter<NetWorkPingBean, BaseViewHolder> = PingAdapter(pings)

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_back_any)?.setOnClickListener { finish() }
        adapter = createAdapter()
        findViewById<RecyclerView>(R.id.must_ping_chart_rv)?.apply {
            layoutManager = LinearLayoutManager(this@PingLibActivity, RecyclerView.HORIZONTAL, false)
            adapter = this@PingLibActivity.adapter
        }
        findViewById<View>(R.id.must_but_start_ping_tv)?.setOnClickListener { startPing() }
    }

    override fun initDataObserver() {}

    private fun startPing() {
        if (testing) return
        testing = true
        val host = findViewById<EditText>(R.id.must_edit_ping_url_et)?.text?.toString()?.trim() ?: ""
        findViewById<TextView>(R.id.must_ping_url_tv)?.text = host.ifEmpty { "127.0.0.1" }
        findViewById<TextView>(R.id.must_ping_state_tv)?.text = "检测中…"
        pings.clear()
        adapter.notifyDataSetChanged()
        pingNext(host, 0)
    }

    /**
     * received counts the answered pings so far; each step sends one ping and continues from its
     * callback, so at most one ping is in flight.
     */
    private fun pingNext(host: String, received: Int) {
        if (pings.size == PING_COUNT) return showResult(received)
        RouteScanner.ping(host, 1) { delay ->
            if (isDestroyed) return@ping
            val rx = if (delay >= 0) received + 1 else received
            val tx = pings.size + 1
            // The loss rate so far is unanswered over sent: after 4 pings with 3 answers it is
            // 25%. An unanswered ping stores LOST_DELAY.
            pings.add(NetWorkPingBean((tx - rx) * 100f / tx, tx, rx, if (delay >= 0) delay else LOST_DELAY))
            adapter.notifyItemInserted(pings.size - 1)
            pingNext(host, rx)
        }
    }

    private fun showResult(received: Int) {
        testing = false
        val answered = pings.filter { it.netDelay != LOST_DELAY }
        // Lost pings are left out of the integer average: delays of 20 and 30 plus one loss give
        // 25. If every ping is lost the result is -1, shown as --.
        val average = if (answered.isEmpty()) -1 else answered.sumOf { it.netDelay } / answered.size
        findViewById<TextView>(R.id.must_ping_state_tv)?.text = "检测完成"
        findViewById<TextView>(R.id.must_network_delay_tv)?.text = if (average < 0) "--" else "${average}ms"
        // Integer percent over all PING_COUNT pings: 13 of 15 answered gives 200 / 15 = 13%.
        findViewById<TextView>(R.id.must_red_ping_tv)?.text = "${(PING_COUNT - received) * 100 / PING_COUNT}%"
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> adStartInterstitial()
                2 -> adStartFull()
            }
        }
    }

    companion object {
        const val PING_COUNT = 15
        const val LOST_DELAY = 9999L

        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, adType: Int = 0, darkID: Boolean = false) {
            context.startActivity(Intent(context, PingLibActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", adType)
                putExtra("darkID", darkID)
            })
        }
    }
}
