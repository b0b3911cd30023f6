/*
 * Shows a vertical list of users from FoundUserSpViewModel and lets the user filter it by network
 * type and by ranking type through drop-down popups. initView sets up the status bar, back button
 * and RecyclerView, asks the view model to load users, then wires the two selectors.
 * initDataObserver pushes each emitted user list into the adapter. A popup choice updates the
 * tapped label, passes the text to the view model as the new filter, then reloads users.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.FoundUserSpAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.util.clickNoRepeat
import com.jallenia.tools.vm.FoundUserSpViewModel
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.core.util.DensityUtils

class FoundUserSpActivity : BaseLibActivity<FoundUserSpViewModel>() {

    /**
     * Null until initView creates it; the observer uses a safe call, so a list emitted before then
     * is not shown.
     */
    var adapter: FoundUserSpAdapter? = null
        private set

    override fun initView() {

        // immersive status bar bound to the stateBar view
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).titleBar(R.id.stateBar).init()
        findViewById<View>(R.id.iv_back).clickNoRepeat {
            finish()
        }

        findViewById<RecyclerView>(R.id.must_rcv).apply {
            layoutManager = LinearLayoutManager(
                this@FoundUserSpActivity,
                LinearLayoutManager.VERTICAL, false
            )
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@FoundUserSpActivity)
                    .size(DensityUtils.dp(15))
                    .color(Color.TRANSPARENT)
                    .build()
            )
            // Inside apply, plain adapter means the RecyclerView's property, so the activity field
            // needs the qualified name; it is set first, then handed to the RecyclerView.
            this@FoundUserSpActivity.adapter = FoundUserSpAdapter()
            this.adapter = this@FoundUserSpActivity.adapter

        }


        // Runs after the adapter exists, so the first result has somewhere to go.
        getViewModel().loadUsers()
        initListener()

    }

    override fun getViewModelClass(): Class<FoundUserSpViewModel> = FoundUserSpViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_found_user_sp

    override fun loadData() {
        // The interstitial is started before the base class's loadData runs.
        adStartInterstitial()
        super.loadData()

    }

    override fun initDataObserver() {
        getViewModel().getUserList().observe(this){
            adapter?.setList(it)
        }
    }


    private fun initListener() {
        //网络切换
        findViewById<TextView>(R.id.must_net_tv).apply {
            clickNoRepeat {
                // Here this is the tapped TextView from apply, and the callback's it is the chosen
                // label text rather than the clicked view.
                showNetPopup(true, it) {
                    this.setText(it)
                    getViewModel().setNetworkType(it)

                }
            }
        }

        findViewById<TextView>(R.id.must_dl_up_tv).apply {
            clickNoRepeat {
                showNetPopup(false, it) {
                    this.setText(it)
                    getViewModel().setRankType(it)
                }
            }
        }





    }

    private fun showNetPopup(
        isNet:Boolean,
        anchor: View,
        r: (String) -> Unit) {
        // A fresh popup is inflated on every tap; being focusable and outside-touchable lets a tap
        // elsewhere dismiss it.
        val popupWindow = PopupWindow(
            LayoutInflater.from(this).inflate(R.layout.popupwindow_net, null),
        )

        popupWindow.apply {
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            isOutsideTouchable = true
        }

        val mTopTv = popupWindow.contentView.findViewById<TextView>(R.id.must_top_tv)
        val mBtmTv = popupWindow.contentView.findViewById<TextView>(R.id.must_btm_tv)

        if (isNet){
            mTopTv.text = "宽带网络"
            mBtmTv.text = "移动网络"
        }else{
            mTopTv.text = "下载榜"
            mBtmTv.text = "上传榜"
        }

        // The callback runs before loadUsers, so the view model already holds the new network or
        // rank choice when it reloads.
        mTopTv.clickNoRepeat {
            r(mTopTv.text.toString())
            popupWindow.dismiss()
            getViewModel().loadUsers()
        }
        mBtmTv.clickNoRepeat {
            r(mBtmTv.text.toString())
            popupWindow.dismiss()
            getViewModel().loadUsers()
        }

        // Opens below the anchor, shifted 10dp to the right.
        popupWindow.showAsDropDown(anchor, DensityUtils.dp(10), 0)

    }


    companion object {

        /**
         * Opens this screen, carrying darkID in the intent under the key "darkID".
         */
        fun startActivity(context: Context, darkID: Boolean?) {
            val intent = Intent(context, FoundUserSpActivity::class.java)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

}
