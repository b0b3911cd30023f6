/*
 * Shows the two chosen labels and loads match text for them. startActivity stores an optional
 * layout id, the dark flag and the two words in the Intent, and lazy properties read the words
 * back. initView fills both label views and then calls requestMatch. requestMatch calls
 * apiLib.matchZodiac off the main thread and writes the returned text only on success; on failure
 * the content view keeps its layout text.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.ZodiacMatch
import com.jallenia.tools.net.BaseResponse
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZodiacMatchResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {

        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int?,
            darkID: Boolean,
            men: String,
            women: String,
        ) {
            val intent = Intent(context, ZodiacMatchResultActivity::class.java)
            layoutResId?.let {
                intent.putExtra("layoutResID", layoutResId)
            }
            intent.putExtra("menWord", men)
            intent.putExtra("womenWord", women)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_match_result
    }

    private lateinit var titleBackView: View
    private lateinit var femaleTextView: TextView
    private lateinit var maleTextView: TextView
    private lateinit var contentTextView: TextView

    /**
     * getStringExtra returns null when the extra is missing; the empty-string fallback keeps null
     * out of both the label views and the request parameters.
     */
    private val menWord by lazy { intent.getStringExtra("menWord") ?: "" }
    private val womenWord by lazy { intent.getStringExtra("womenWord") ?: "" }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()

        titleBackView = findViewById(R.id.must_title_back_any)
        femaleTextView = findViewById(R.id.must_zodiac_female_tv)
        maleTextView = findViewById(R.id.must_zodiac_male_tv)
        contentTextView = findViewById(R.id.must_match_content_tv)

        // The women word goes to the female view and the men word to the male view, matching the
        // keys set in startActivity.
        femaleTextView.text = womenWord
        maleTextView.text = menWord

        titleBackView.clickNoRepeat { finish() }

        requestMatch()
    }

    private fun requestMatch() {
        // The request runs on Dispatchers.IO so it stays off the main thread.
        launch(Dispatchers.IO) {
            // runCatching turns any exception from building or sending the request into a failed
            // Result, so onSuccess is simply skipped.
            kotlin.runCatching {
                val params = HashMap<String, String>()
                params["men"] = menWord
                params["women"] = womenWord
                apiLib.matchZodiac(params)
            }.onSuccess { result: BaseResponse<ZodiacMatch> ->
                withContext(Dispatchers.Main) {
                    contentTextView.text = result.data.data
                }
            }
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    /**
     * Nothing is observed here; the only data this screen shows arrives through requestMatch.
     */
    override fun initDataObserver() {

    }
}
