/*
 * Presents a hub screen: it styles the status bar, sets the title, loads a banner into its ad
 * container and wires three groups of entries. A knowledge entry and six tool entries each start
 * another activity, four of them the same speed-test activity with a different TestSpeedEnum. Six
 * question entries all go through openH5Page, which builds a web address from ToolsConfig and an
 * issue-type string and opens it in WebViewActivity. All wiring happens once in initView; the data
 * and observer hooks are empty, and the view model is the plain BaseViewModel.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.ToolsConfig
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.CheckEnum
import com.jallenia.tools.model.TestSpeedEnum
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar

class ClassActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * Starts this screen with its options packed into Intent extras; the two layout ids are
         * added only when non-null, so a receiver sees an absent key rather than a value, while
         * showAd and darkId (stored under "darkID") are always written.
         */
        fun startActivity(
            context: Context,
            showAd: Boolean,
            @LayoutRes layoutResId: Int?,
            @LayoutRes keyLayout: Int?,
            darkId: Boolean
        ) {
            val intent = Intent(context, ClassActivity::class.java)
            if (layoutResId != null) {
                intent.putExtra("layoutResID", layoutResId)
            }
            if (keyLayout != null) {
                intent.putExtra("key_layout", keyLayout)
            }
            intent.putExtra("showAd", showAd)
            intent.putExtra("darkID", darkId)
            intent.addFlags(0)
            context.startActivity(intent)
        }
    }

    /**
     * Runs once during view setup: the status bar gets a dark font when isDarkMode() returns true,
     * the title text is set in code, and only then does every entry get its listener.
     */
    override fun initView() {//沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkMode())
            .init()
        findViewById<android.widget.TextView>(R.id.tv_title).text = "网速课堂"

        // 设置点击监听器
        setupClickListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class
    }

    override fun initDataObserver() {
    }

    override fun loadData() {
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * Looks up each entry by id before binding it; if activity_class lacks one of these ids,
     * findViewById returns null and the following member access fails.
     */
    private fun setupClickListeners() {
        // 广告容器
        loadBanner(findViewById<ViewGroup>(R.id.fl_ad_must))
        // 网速科普
        val netMust = findViewById<android.view.View>(R.id.fl_net_must)
        netMust.clickNoRepeat {
             startActivity(Intent(this, InternetSpeedKnowledgeActivity::class.java))
        }

        // 工具部分
        findViewById<android.view.View>(R.id.iv_back).visibility = View.GONE
        // The back arrow is hidden before wiring; the six tool entries use setOnClickListener
        // directly, unlike the knowledge and question entries, which go through clickNoRepeat.
        findViewById<android.view.View>(R.id.tool_must_1).setOnClickListener {
            // 网络延时圆满测试
            onPingRoundnessClick(it)
        }
        findViewById<android.view.View>(R.id.tool_must_2).setOnClickListener {
            // IP查询
            onIpClick(it)
        }
        findViewById<android.view.View>(R.id.tool_must_3).setOnClickListener {
            // 买票测速
            onTicketSpeedClick(it)
        }
        findViewById<android.view.View>(R.id.tool_must_4).setOnClickListener {
            // 搜索测速
            onSearchSpeedClick(it)
        }
        findViewById<android.view.View>(R.id.tool_must_5).setOnClickListener {
            // 资讯测速
            onSecondNewsClick(it)
        }
        findViewById<android.view.View>(R.id.tool_must_6).setOnClickListener {
            // 课堂测速
            onClassSpeedClick(it)
        }

        // 网络问题部分
        val question1 = findViewById<android.view.View>(R.id.question_must_1)
        question1.clickNoRepeat {
            openH5Page("issueBroad")
        }
        val question2 = findViewById<android.view.View>(R.id.question_must_2)
        question2.clickNoRepeat {
            openH5Page("issueVelocity")
        }
        val question3 = findViewById<android.view.View>(R.id.question_must_3)
        question3.clickNoRepeat {
            openH5Page("issueSurf")
        }
        val question4 = findViewById<android.view.View>(R.id.question_must_4)
        question4.clickNoRepeat {
            openH5Page("issueWIFI")
        }
        val question5 = findViewById<android.view.View>(R.id.question_must_5)
        question5.clickNoRepeat {
            openH5Page("issueRoute")
        }
        val question6 = findViewById<android.view.View>(R.id.question_must_6)
        question6.clickNoRepeat {
            openH5Page("issueSpeed")
        }
    }


    private fun onPingRoundnessClick(it: android.view.View) {
        PingRoundnessLibActivity.startActivity(this, null)
    }

    /**
     * IP lookup is started for CheckEnum.PHONE with null as its last argument.
     */
    private fun onIpClick(it: android.view.View) {
        IpActivity.startActivity(this, CheckEnum.PHONE, null)
    }

    /**
     * The four speed-test handlers differ only in checkType (TICKET, SEARCH, SECOND_NEWS, CLASS);
     * each passes a null layoutResID and speedType 1.
     */
    private fun onTicketSpeedClick(it: android.view.View) {
        TestSpeedLibActivity.startActivity(
            context = this,
            checkType = TestSpeedEnum.TICKET,
            layoutResID = null,
            speedType = 1
        )
    }

    private fun onSearchSpeedClick(it: android.view.View) {
        TestSpeedLibActivity.startActivity(
            context = this,
            checkType = TestSpeedEnum.SEARCH,
            layoutResID = null,
            speedType = 1
        )
    }
    private fun onSecondNewsClick(it: android.view.View) {
        TestSpeedLibActivity.startActivity(
            context = this,
            checkType = TestSpeedEnum.SECOND_NEWS,
            layoutResID = null,
            speedType = 1
        )
    }
    private fun onClassSpeedClick(it: android.view.View) {
        TestSpeedLibActivity.startActivity(
            context = this,
            checkType = TestSpeedEnum.CLASS,
            layoutResID = null,
            speedType = 1
        )
    }

    /**
     * Builds the address by reading ToolsConfig.projectId and appClient inside ToolsConfig.run,
     * with issueType as the type parameter; for example openH5Page("issueWIFI") ends the query
     * with type=issueWIFI. The string is inserted without URL encoding, so issue types are plain
     * identifiers like the six used above.
     */
    private fun openH5Page(issueType: String) {
        val toH5 = ToolsConfig.run {
            "https://common-h5.example/networkNews?projectId=$projectId&appClient=$appClient&type=$issueType"
        }
        val logText = "toH5: $toH5"
        WebViewActivity.startActivity(this, toH5, true)
    }
}
