/*
 * Lets the user type a Chinese postcode, looks it up through apiLib.postCodeQuery off the main
 * thread, and shows the first match's postcode and address, which can then be copied to the
 * clipboard. Input is checked against a six-digit pattern before any request is made. The call
 * runs on Dispatchers.IO inside runCatching, and the view updates switch back to Dispatchers.Main.
 * The result block stays hidden until a query returns at least one entry. The result_horizontal
 * extra chooses tab-separated or line-separated address parts, and ad_type picks the ad shown on
 * the first resume.
 */
package com.jallenia.tools.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.allen.library.shape.ShapeTextView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class ZipCodeActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var adShown = false

    /**
     * Read lazily from the intent, and it defaults to true (tab-separated) when the caller never
     * set result_horizontal.
     */
    private val resultHorizontal by lazy {
        intent.getBooleanExtra("result_horizontal", true)
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {
    }

    override fun getLayoutId() = R.layout.activity_zip_code

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isDarkMode()).init()

        val backLayout = findViewById<View>(R.id.must_back_any)
        val zipContentEt = findViewById<EditText>(R.id.must_zip_content_et)
        val zipQueryLayout = findViewById<View>(R.id.must_zip_query_any)
        val zipResultLayout = findViewById<View>(R.id.must_zip_result_any)
        val zipCodeTv = findViewById<TextView>(R.id.must_zip_code_tv)
        val zipAddressTv = findViewById<TextView>(R.id.must_zip_address_tv)
        val zipCopyLayout = findViewById<ShapeTextView>(R.id.must_zip_copy_any)

        backLayout?.clickNoRepeat { finish() }

        // Hides the result block at start so it appears only after a successful lookup.
        if (zipResultLayout?.visibility == View.VISIBLE) {
            zipResultLayout.visibility = View.GONE
        }

        zipQueryLayout?.clickNoRepeat(500L) {
            // 邮政编码：6 位数字，首位不为 0
            val regex = Regex("^[1-9]\\d{5}$")
            // If the EditText is null, text.toString() yields the string "null", which fails the
            // pattern, so a missing view also shows the toast.
            if (!regex.matches(zipContentEt?.text.toString())) {
                showToast("请输入正确的邮政编码")
                return@clickNoRepeat
            }
            launch(Dispatchers.IO) {
                // runCatching turns exceptions thrown by the request into a failed Result. The
                // isFailure branch below handles them instead of letting them end the coroutine.
                val response = runCatching {
                    val params = HashMap<String, String>()
                    params["postcode"] = zipContentEt?.text.toString()
                    apiLib.postCodeQuery(params)
                }
                if (response.isSuccess) {
                    val result = response.getOrThrow()
                    // A non-200 code shows the server's msg. A 200 with a null or empty list is
                    // treated as not found.
                    if (result.code == 200) {
                        withContext(Dispatchers.Main) {
                            val dataList = result.data.list
                            if (!dataList.isNullOrEmpty()) {
                                zipResultLayout?.visibility = View.VISIBLE
                                // Only the first entry is shown, even when the lookup returns
                                // several.
                                zipCodeTv?.text = dataList[0].PostNumber
                                if (resultHorizontal) {
                                    zipAddressTv?.text =
                                        "${dataList[0].Province}\t${dataList[0].City}\t${dataList[0].District}\t${dataList[0].Address}"
                                } else {
                                    zipAddressTv?.text =
                                        "${dataList[0].Province}\n${dataList[0].City}\n${dataList[0].District}\n${dataList[0].Address}"
                                }
                            } else {
                                showToast("未查询到该邮政编码")
                            }
                        }
                    } else {
                        showToast(result.msg)
                    }
                }
                if (response.isFailure) {
                    showToast("未查询到该邮政编码")
                }
            }

        }

        zipCopyLayout?.clickNoRepeat(500L) {
            // 创建一个 ClipData 对象，包含要复制的文本
            val clip = ClipData.newPlainText("Label", zipAddressTv?.text.toString())

            // 获取 ClipboardManager 实例
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // 将 ClipData 设置到 ClipboardManager 中
            clipboard.setPrimaryClip(clip)
            showToast("复制成功")
        }
    }

    override fun onResume() {
        super.onResume()
        // Same once-per-instance guard: ad_type 1 starts the full ad, 2 the interstitial, and any
        // other value, including the default 0, shows nothing.
        if (!adShown) {
            adShown = true
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> {
                    adStartFull()
                }

                2 -> {
                    adStartInterstitial()
                }
            }
        }
    }

    companion object {
        fun startActivity(
            context: Context,
            @LayoutRes layoutId: Int?,
            adType: Int,
            darkId: Boolean,
            resultHorizontal: Boolean
        ) {
            Intent(context, ZipCodeActivity::class.java)
                .apply {
                    // Each key here must match the one read back: ad_type in onResume and
                    // result_horizontal in resultHorizontal. layoutResID is left out when null.
                    layoutId?.let {
                        putExtra("layoutResID", it)
                    }
                    putExtra("ad_type", adType)
                    putExtra("darkID", darkId)
                    putExtra("result_horizontal", resultHorizontal)
                }
                .also {
                    context.startActivity(it)
                }
        }
    }
}
