/*
 * Fetches today's gas prices and lists them in a RecyclerView. Callers start the screen through
 * the companion's startActivity, which stores the item layout, ad type and row colours as intent
 * extras. initView reads those extras back to build a GasPriceAdapter once a response with code
 * 200 arrives, and onResume reads the ad type. The status bar is styled with ImmersionBar, and the
 * back view finishes the activity.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import com.jallenia.tools.adapter.GasPriceAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.GasBean
import com.jallenia.tools.model.GasPriceBean
import com.jallenia.tools.net.apiLib
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

class TodayGasPriceLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * The extra keys written here must match those read in initView and onResume. layoutResID
         * is written only when it is non-null, so by default that extra is absent.
         */
        fun startActivity(
            context: Context,
            @LayoutRes
            layoutResID: Int? = null,
            @LayoutRes
            layoutAdapterItem: Int = R.layout.item_gas_price,
            adType: Int = 0,
            darkID: Boolean = true,
            needAdapterItemZebra: Boolean = true,
            @ColorInt
            colorAdapterItemZebra1: Int = "#FAFAFA".toColor(),
            @ColorInt
            colorAdapterItemZebra2: Int = "#FFFFFF".toColor(),
        ) {
            val intent = Intent(context, TodayGasPriceLibActivity::class.java)
            layoutResID?.also {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra("layout_adapter_item", layoutAdapterItem)
            intent.putExtra("ad_type", adType)
            intent.putExtra("darkID", darkID)
            intent.putExtra("need_adapter_item_zebra", needAdapterItemZebra)
            intent.putExtra("color_adapter_item_zebra_1", colorAdapterItemZebra1)
            intent.putExtra("color_adapter_item_zebra_2", colorAdapterItemZebra2)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_today_gas_price

    override fun initView() {
        val topView = findViewById<View?>(R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        // The status bar view is set only when the layout has must_top_any, and the font colour
        // follows isDarkMode().
        if (topView != null) {
            immersionBar.statusBarView(topView)
        }
        immersionBar.statusBarDarkFont(isDarkMode())
        immersionBar.init()


        launch {
            runCatching {
                val sign = HashMap<String, String>()
                apiLib.todayOilPrice(sign)
            }.onSuccess {
                // Only a 200 code fills the list. Any other code, or a thrown error, leaves the
                // RecyclerView without an adapter.
                if (it.code == 200) {
                    // The response data is cast to GasPriceBean, and its entries are appended to
                    // gasList, which the adapter holds.
                    val list = (it.data as GasPriceBean).list
                    list.forEach {
                        gasList.add(it)
                    }
                    // These fallbacks match startActivity's defaults, so a launch without extras
                    // gets the same item layout and zebra colours.
                    adapter = GasPriceAdapter(
                        gasList,
                        intent.getIntExtra("layout_adapter_item", R.layout.item_gas_price),
                        intent.getBooleanExtra("need_adapter_item_zebra", true),
                        intent.getIntExtra("color_adapter_item_zebra_1", "#FAFAFA".toColor()),
                        intent.getIntExtra("color_adapter_item_zebra_2", "#FFFFFF".toColor()),
                    )
                    // If the layout lacks must_recycler_view, the adapter is still built but never
                    // attached.
                    findViewById<RecyclerView?>(R.id.must_recycler_view)?.adapter = adapter
                }
            }.onFailure {
                it.message.toString()
            }
        }

        findViewById<View?>(R.id.must_back_any)?.setOnClickListener {
            finish()
        }
    }

    private val gasList: MutableList<GasBean>
    private var adapter: GasPriceAdapter? = null

    init {
        gasList = mutableListOf()
    }


    override fun initDataObserver() {

    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * Set on the first onResume so the ad check runs once per activity instance.
     */
    private var flag = false

    override fun onResume() {
        super.onResume()
        // The requested ad is shown only on the first resume
        if (!flag) {
            flag = true
            // Type 1 calls adStartInterstitial and type 2 calls adStartFull. A value of 0 or
            // anything else starts no ad.
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> adStartInterstitial()
                2 -> adStartFull()
            }
        }
    }
}
