/*
 * Shows a text article whose data all arrives through intent extras, with no network call. start
 * writes five string extras, and lazy properties read them back, turning a missing extra into an
 * empty string. initView builds the title from a mapped type label and an optional zodiac name. It
 * then shows the subtitle and date, and shows the content with every "|" removed.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.clickNoRepeat

class ZodiacTextDetailActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {

        /**
         * The subTitle argument is stored under the lowercase key "subtitle", so the lazy reader
         * below must use that spelling.
         */
        fun start(
            context: Context,
            type: String,
            zodiac: String,
            subTitle: String,
            date: String,
            content: String,
        ) {
            val intent = Intent(context, ZodiacTextDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("zodiac", zodiac)
            intent.putExtra("subtitle", subTitle)
            intent.putExtra("date", date)
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }

    /**
     * Because these are lazy, the intent is read on first use inside initView, not when the
     * activity is constructed.
     */
    private val type by lazy {
        intent.getStringExtra("type") ?: ""
    }
    private val zodiac by lazy {
        intent.getStringExtra("zodiac") ?: ""
    }
    private val subTitle by lazy {
        intent.getStringExtra("subtitle") ?: ""
    }
    private val date by lazy {
        intent.getStringExtra("date") ?: ""
    }
    private val content by lazy {
        intent.getStringExtra("content") ?: ""
    }

    private lateinit var ivTitleBack: View
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvContent: TextView

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_text_detail
    }

    override fun initView() {
        ivTitleBack = findViewById(R.id.must_title_back_any)
        tvTitle = findViewById(R.id.must_title_tv)
        tvSubTitle = findViewById(R.id.must_sub_title_tv)
        tvContent = findViewById(R.id.must_content_tv)
        tvDate = findViewById(R.id.must_date_tv)

        ivTitleBack.clickNoRepeat {
            finish()
        }

        // Five known codes map to fixed labels, and any other value, including "", is shown
        // unchanged. For example, "yunshi" gives its label, while "abc" stays "abc".
        val typeStr = if (type == "hunlian") {
            "婚恋"
        } else if (type == "mingxing") {
            "明星"
        } else if (type == "yunshi") {
            "运势"
        } else if (type == "shiye") {
            "事业"
        } else if (type == "qita") {
            "其他"
        } else {
            type
        }

        // With an empty zodiac the title is the label alone. Otherwise it joins zodiac, "的" and
        // the label, so zodiac "A" with type "qita" gives "A的其他".
        if (zodiac.isEmpty()) {
            tvTitle.text = typeStr
        } else {
            tvTitle.text = "$zodiac" + "的" + "$typeStr"
        }
        tvSubTitle.text = subTitle
        tvDate.text = date
        // Every "|" is removed, so "a|b|c" becomes "abc". Text without "|" is shown as is.
        if (content.contains("|")) {
            tvContent.text = content.replace("|", "")
        } else {
            tvContent.text = content
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {
    }

    /**
     * Returns true to the base class's enterLoadInterstitialAd hook, and the base class decides
     * what that causes.
     */
    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }
}
