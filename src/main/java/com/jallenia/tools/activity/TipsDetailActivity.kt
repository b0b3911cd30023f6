/*
 * Shows a tip text for a constellation name read from prefs and a tip name passed in the intent.
 * start writes the extras; initView sets up the status bar, shows the combined title, makes the
 * back view finish the screen and then calls loadTips. loadTips requests the text on the IO
 * dispatcher and writes it into the content view on the main thread. A failed request leaves the
 * content unchanged.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.ViewClickUtil
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ConstellationPrefs

class TipsDetailActivity : BaseLibActivity<BaseViewModel<*>>(){


    private lateinit var tvTitle: TextView
    private lateinit var ivTitleBack: View
    private lateinit var tvContent: TextView
    /**
     * Both values are read lazily, on first use in initView, when the activity already holds its
     * intent; a missing tipsName extra becomes an empty string.
     */
    private val consNameLazy = lazy { ConstellationPrefs.instance.getConstellationName() }
    private val consName by consNameLazy
    private val tipsNameLazy = lazy { intent.getStringExtra("tipsName") ?: "" }
    private val tipsName by tipsNameLazy


    companion object {
        /**
         * darkFlag is stored under darkID, and from_type is always tips.
         */
        fun start(context: Context, tipName: String,darkFlag:Boolean) {
            val intent = Intent(context, TipsDetailActivity::class.java)
            intent.putExtra("tipsName", tipName)
            intent.putExtra("from_type", "tips")
            intent.putExtra("darkID", darkFlag)
            context.startActivity(intent)
        }
    }

    private fun loadTips() {
        launch(Dispatchers.IO) {
            val parameMap = hashMapOf<String, String>()
            parameMap["consName"] = consName
            parameMap["name"] = tipsName
            // runCatching turns a thrown request error into a failed Result; only the success
            // branch touches the view.
            val result = runCatching {
                apiLib.getStarTips(parameMap)
            }
            result.onSuccess {
                // The TextView must be updated on the main thread, so the result is handed back
                // from IO here.
                withContext(Dispatchers.Main) {
                    tvContent.text = it.data.text
                }
            }
        }
    }

    override fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentStatusBar()
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarDarkFont(isDarkMode())
        immersionBar.init()
        tvTitle = findViewById(R.id.must_title_tv)
        tvContent = findViewById(R.id.must_content_tv)
        // For example, consName Leo and tipsName love give the title "Leo的love".
        tvTitle.text = consName + "的" + tipsName
        ivTitleBack = findViewById(R.id.must_title_back_any)
        ViewClickUtil.click(ivTitleBack) {
            finish()
        }
        // Called last, because the coroutine writes to tvContent, which must already be assigned.
        loadTips()
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }
    override fun initDataObserver() {
    }

    override fun getLayoutId()= R.layout.activity_tips_detail

    override fun getViewModelClass() = BaseViewModel::class.java
}
