/*
 * Shows a vertical list of cities from FoundCitySpViewModel and lets the user pick a network type
 * and a ranking type from two drop-down popups. initView wires the back button, builds the
 * RecyclerView and its adapter, and asks the view model to load cities. initDataObserver sends
 * each list the view model publishes into that adapter. A popup choice updates the tapped label,
 * passes the choice to the view model, then reloads the cities.
 */
package com.jallenia.tools.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.FoundCitySpAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.util.ViewClickUtil
import com.jallenia.tools.vm.FoundCitySpViewModel
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.dp

class FoundCitySpActivity : BaseLibActivity<FoundCitySpViewModel>() {
    /**
     * Null until initView creates it and assignable only inside this class; the observer reaches
     * it through a safe call, so a list that arrives while it is still null is skipped.
     */
    var adapter: FoundCitySpAdapter? = null
        private set

    override fun getLayoutId(): Int = R.layout.activity_found_city_sp

    override fun getViewModelClass(): Class<FoundCitySpViewModel> = FoundCitySpViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).titleBar(R.id.stateBar).init()

        ViewClickUtil.click(findViewById<View>(R.id.iv_back)) {
            finish()
        }
        val must_rcv = findViewById<RecyclerView>(R.id.must_rcv)
        must_rcv.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Colour 0 is fully transparent ARGB, so the decoration only leaves 15.dp of blank space
        // between rows and draws no visible line.
        must_rcv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .size(15.dp)
                .color(0)
                .build()
        )
        adapter = FoundCitySpAdapter()
        must_rcv.adapter = adapter
        // Only starts the load; results reach the adapter through the observer registered in
        // initDataObserver.
        getViewModel().loadCities()


        initListener()
    }


    override fun initDataObserver() {
        getViewModel().getCityList().observe(this) { it ->
            adapter?.setList(it)
        }
    }

    /**
     * Inflates a fresh popup on every call. isNetwork chooses which pair of labels is shown, and
     * onSelected receives the tapped label's text.
     */
    private fun showPopup(isNetwork: Boolean, anchor: View, onSelected: (String) -> Unit) {
        val popupView =
            LayoutInflater.from(this).inflate(R.layout.popupwindow_net, null)
        val popupWindow =
            PopupWindow(popupView)

        //窗口的宽度
        popupWindow.width = -2
        //窗口的高
        popupWindow.height = -2
        //获取焦点
        popupWindow?.isFocusable = true
        //设置可以触摸弹出框以外的区域
        popupWindow?.isOutsideTouchable = true


        val topTextView = popupView.findViewById<TextView>(R.id.must_top_tv)
        val btmTextView = popupView.findViewById<TextView>(R.id.must_btm_tv)

        if (isNetwork) {
            topTextView.text = "宽带网络"
            btmTextView.text = "移动网络"
        } else {
            topTextView.text = "下载榜"
            btmTextView.text = "上传榜"
        }

        ViewClickUtil.click(topTextView) {
            // The callback runs before the dismiss and the reload, so the view model already holds
            // the new choice when loadCities starts; picking the label that is already selected
            // still triggers a reload.
            onSelected(
                topTextView.text.toString()
            )
            popupWindow.dismiss()
            getViewModel().loadCities()
        }
        ViewClickUtil.click(btmTextView) {
            onSelected(
                btmTextView.text.toString()
            )
            popupWindow.dismiss()
            getViewModel().loadCities()
        }

        popupWindow?.showAsDropDown(anchor, 10.dp, 0)
    }

    private fun initListener() {
        val must_net_tv = findViewById<TextView>(R.id.must_net_tv)
        ViewClickUtil.click(must_net_tv) { it ->
            showPopup(true, it) {
                must_net_tv.text = it
                // The view model is given the displayed label text itself, not an index.
                getViewModel().setNetworkType(it)
            }
        }
        val must_dl_up_tv = findViewById<TextView>(R.id.must_dl_up_tv)
        ViewClickUtil.click(must_dl_up_tv) { it ->
            showPopup(false, it) {
                must_dl_up_tv.text = it
                getViewModel().setRankType(it)
            }
        }

    }


    override fun loadData() {
        adStartInterstitial()
        super.loadData()
    }

    companion object {
        fun startActivity(context: android.content.Context, darkId: Boolean?) {
            val intent = android.content.Intent(context, FoundCitySpActivity::class.java)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
