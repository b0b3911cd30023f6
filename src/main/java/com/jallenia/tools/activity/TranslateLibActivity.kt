/*
 * Sends the typed text to apiLib.charConvert with the type upper, lower or special, shows the
 * returned result, and lets the user copy it to the clipboard. Callers open it through
 * startActivity, which passes an optional layout id, the ad type and a dark flag as extras. On the
 * first onResume only, ad_type 1 starts an interstitial and 2 starts a full-screen ad, while any
 * other value shows no ad.
 */
package com.jallenia.tools.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.clickNoRepeat
import kotlinx.coroutines.launch

/**
 * 字符转换：输入的文字转成大写字母、小写字母或特殊字符，可复制结果
 */
class TranslateLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * layoutResID is added only when it is non-null, and the default adType of 0 means no ad
         * is started in onResume.
         */
        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, adType: Int = 0, darkID: Boolean = false) {
            val intent = Intent(context, TranslateLibActivity::class.java)
            layoutResID?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra("ad_type", adType)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    /**
     * This guard stops a return to the screen, for example after the ad closes, from starting
     * another ad; as a plain field, it resets if the activity is recreated.
     */
    private var adShown = false

    override fun getLayoutId() = R.layout.activity_translate

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_back_any).clickNoRepeat { finish() }
        val contentEt = findViewById<EditText>(R.id.must_edittext_et)
        val resultTv = findViewById<TextView>(R.id.must_result_tv)
        // All three conversion buttons share this lambda, and each passes its type string to the
        // API unchanged.
        val convert = { type: String ->
            val content = contentEt.text.toString()
            if (content.isEmpty()) {
                showToast("请输入要转换的内容")
            } else {
                // Exceptions from the call are caught by runCatching and lead to the generic
                // failure toast, while a reply whose code is not 200 shows its own msg.
                launch {
                    runCatching {
                        apiLib.charConvert(hashMapOf("content" to content, "type" to type))
                    }.onSuccess {
                        if (it.code == 200) resultTv.text = it.data.result else showToast(it.msg)
                    }.onFailure {
                        showToast("转换失败，请稍后重试")
                    }
                }
            }
        }
        findViewById<View>(R.id.must_big_letter_any).clickNoRepeat { convert("upper") }
        findViewById<View>(R.id.must_small_letter_any).clickNoRepeat { convert("lower") }
        findViewById<View>(R.id.must_special_character_any).clickNoRepeat { convert("special") }
        findViewById<View>(R.id.must_copy_any).clickNoRepeat {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the result view currently shows, including an empty string before
            // any conversion has run.
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", resultTv.text.toString()))
            showToast("复制成功")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> adStartInterstitial()
                2 -> adStartFull()
            }
        }
    }

    /**
     * Left empty because the request writes its result directly into resultTv.
     */
    override fun initDataObserver() {
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java
}
