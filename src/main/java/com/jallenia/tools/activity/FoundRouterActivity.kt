/*
 * Shows a vertical list of routers supplied by FoundRouterViewModel. initView sets the status-bar
 * font from isDarkMode(), wires the back button, attaches a new adapter to the RecyclerView and
 * asks the view model to load routers. initDataObserver hands every list the view model publishes
 * to that adapter, through an observer tied to this activity's lifecycle.
 */
package com.jallenia.tools.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.FoundRouterAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.util.ViewClickUtil
import com.jallenia.tools.vm.FoundRouterViewModel
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.dp

class FoundRouterActivity : BaseLibActivity<FoundRouterViewModel>() {
    var adapter: FoundRouterAdapter? = null
        private set

    override fun getLayoutId(): Int = R.layout.activity_found_router

    override fun getViewModelClass(): Class<FoundRouterViewModel> = FoundRouterViewModel::class.java
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).titleBar(R.id.stateBar).init()
        ViewClickUtil.click(findViewById<View>(R.id.iv_back)){
            finish()
        }
        val must_rcv = findViewById<RecyclerView>(R.id.must_rcv)
        must_rcv.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Colour 0 is transparent, so the divider is only 18.dp of blank space between rows.
        must_rcv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(18.dp)
                .color(0)
                .build()
        )
        adapter = FoundRouterAdapter()
        must_rcv.adapter = adapter
        getViewModel().loadRouters()

    }

    override fun initDataObserver() {
        getViewModel().getRouterList().observe(this){
            // Safe call: a list that arrives while the adapter is still null is skipped, not kept
            // for later.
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
            val intent = android.content.Intent(context, FoundRouterActivity::class.java)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
