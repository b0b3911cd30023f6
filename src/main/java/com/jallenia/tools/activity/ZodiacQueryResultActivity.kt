/*
 * Shows the details of one zodiac sign fetched from the network by a keyword taken from the
 * launching intent. initView binds the views, wires the back button and reads the keyword. If the
 * keyword is missing or empty, it shows a toast and closes. Otherwise it calls apiLib.zodiacQuery
 * on an IO coroutine and, only on a response code of 200, fills the text views on the main thread.
 * The companion startActivity is the entry point that writes the extras this screen reads.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZodiacQueryResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var ivBack: ImageView
    private lateinit var tvZodiacName: TextView
    private lateinit var tvZodiacFw: TextView
    private lateinit var tvZodiacSz: TextView
    private lateinit var tvZodiacXyh: TextView
    private lateinit var tvZodiacSc: TextView
    private lateinit var tvZodiacYs: TextView
    private lateinit var tvZodiacSy: TextView
    private lateinit var tvZodiacAq: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_query_result
    }

    override fun initView() {
        // The view with id titleBar serves as both the status-bar view and the title bar, and the
        // status-bar font darkness follows isDarkMode().
        ImmersionBar.with(this)
            .statusBarView(R.id.titleBar)
            .titleBar(R.id.titleBar)
            .statusBarDarkFont(isDarkMode())
            .init()
        ivBack = findViewById(R.id.ivBack)
        tvZodiacName = findViewById(R.id.tvZodiacName)
        tvZodiacFw = findViewById(R.id.tvZodiacFw)
        tvZodiacSz = findViewById(R.id.tvZodiacSz)
        tvZodiacXyh = findViewById(R.id.tvZodiacXyh)
        tvZodiacSc = findViewById(R.id.tvZodiacSc)
        tvZodiacYs = findViewById(R.id.tvZodiacYs)
        tvZodiacSy = findViewById(R.id.tvZodiacSy)
        tvZodiacAq = findViewById(R.id.tvZodiacAq)
        ivBack.clickNoRepeat { finish() }

        // The "keyword" key must match the one startActivity writes below.
        val keyword = intent.getStringExtra("keyword")
        if (keyword.isNullOrEmpty()) {
            showToast("加载错误")
            finish()
        } else {
            // 加载数据
            launch(Dispatchers.IO) {
                // runCatching turns a thrown exception into a failure result, and no onFailure
                // handler follows, so a failed request leaves the views as inflated.
                kotlin.runCatching {
                    apiLib.zodiacQuery(HashMap<String, String>().apply {
                        this["keyword"] = keyword
                    })
                }.onSuccess {
                    // Any other code also leaves the views unfilled, with no message to the user.
                    if (it.code == 200) {
                        // The coroutine runs on Dispatchers.IO, so the view updates switch to
                        // Main. The first five fields get a label prefix, and ys, sy and aq are
                        // shown bare.
                        withContext(Dispatchers.Main) {
                            tvZodiacName.text = it.data.name
                            tvZodiacFw.text = "吉祥方位：${it.data.fw}"
                            tvZodiacSz.text = "凶吉数字：${it.data.sz}"
                            tvZodiacXyh.text = "幸运花：${it.data.xyh}"
                            tvZodiacSc.text = "吉忌颜色：${it.data.sc}"
                            tvZodiacYs.text = it.data.ys
                            tvZodiacSy.text = it.data.sy
                            tvZodiacAq.text = it.data.aq
                        }
                    }
                }
            }
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }

    companion object {

        /**
         * darkId defaults to true and is stored under "darkID", which this class does not read
         * itself.
         */
        fun startActivity(context: Context, keyword: String, darkId: Boolean = true) {
            val intent = Intent(context, ZodiacQueryResultActivity::class.java)
            intent.putExtra("darkID", darkId)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }
    }
}
