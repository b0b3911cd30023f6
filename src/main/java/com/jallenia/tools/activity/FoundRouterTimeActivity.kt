/*
 * Shows a vertical list of router time entries supplied by FoundRouterTimeViewModel. initView sets
 * the status-bar font from isDarkMode(), wires the back button, attaches a new adapter to the
 * RecyclerView and starts loadRouterTimes. initDataObserver passes each published list to that
 * adapter, through an observer tied to this activity's lifecycle.
 */
package com.jallenia.tools.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.FoundRouterTimeAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.util.ViewClickUtil
import com.jallenia.tools.vm.FoundRouterTimeViewModel
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.dp

class FoundRouterTimeActivity : BaseLibActivity<FoundRouterTimeViewModel>() {
    var adapter: FoundRouterTimeAdapter? = null
        private set

    override fun getLayoutId(): Int = R.layout.activity_found_router_time

    override fun getViewModelClass(): Class<FoundRouterTimeViewModel> = FoundRouterTimeViewModel::class.java
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).titleBar(R.id.stateBar).init()
        ViewClickUtil.click(findViewById<View>(R.id.iv_back)){
            finish()
        }
        val must_rcv = findViewById<RecyclerView>(R.id.must_rcv)
        must_rcv.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Colour 0 is transparent, so the divider adds only 18.dp of empty space between rows.
        must_rcv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(18.dp)
                .color(0)
                .build()
        )
        adapter = FoundRouterTimeAdapter()
        must_rcv.adapter = adapter
        // Only starts the load; the rows appear once the observer in initDataObserver receives the
        // list.
        getViewModel().loadRouterTimes()

    }

    override fun initDataObserver() {
        getViewModel().getRouterTimeList().observe(this){
            // If the adapter is still null, the safe call skips this list and does not keep it.
            adapter?.setList(it)
        }
    }

    override fun loadData() {
        adStartInterstitial()
        super.loadData()
    }

    companion object {
        /**
         * The nullable Boolean is stored under the key "darkID" before the activity is started
         * from the given context.
         */
        fun startActivity(context: android.content.Context, darkId: Boolean?) {
            val intent = android.content.Intent(context, FoundRouterTimeActivity::class.java)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
