/*
 * Shows the match result for a female and a male blood type passed in as intent extras. onCreate
 * sets up a transparent status bar, fills the title and both type labels, wires the back button to
 * finish, and then calls matchBlood. matchBlood sends both types to apiLib on the IO dispatcher
 * and switches to the main thread to show the returned text. A failed request is absorbed by
 * runCatching, so the content view keeps whatever the layout gave it.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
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

class BloodMatchResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Read once on first access; a missing extra becomes an empty string, so the labels and the
     * request still get a non-null value.
     */
    private val maleType by lazy {
        intent.getStringExtra("type_male") ?: ""
    }
    private val femaleType by lazy {
        intent.getStringExtra("type_female") ?: ""
    }

    /**
     * The extra keys written here must match the ones read by maleType and femaleType.
     */
    companion object BloodMatchLauncher {
        fun startActivity(context: Context, male: String, female: String) {
            val intent = Intent(context, BloodMatchResultActivity::class.java)
            intent.putExtra("type_male", male)
            intent.putExtra("type_female", female)
            context.startActivity(intent)
        }
    }


    private fun matchBlood() {
        launch(Dispatchers.IO) {
            val map = HashMap<String, String>()
            // The female type goes under "me" and the male type under "he".
            map["me"] = femaleType
            map["he"] = maleType
            runCatching {
                apiLib.matchBlood(
                    map
                )
            }.onSuccess {
                // The TextView is a UI object, so the result is set on the main dispatcher rather
                // than on the IO thread that made the request.
                withContext(Dispatchers.Main) {
                    findViewById<TextView>(R.id.tv_match_content).text = it.data.content
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentStatusBar()
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        // For female "A" and male "B" this builds "A型女" + the blood_type_and string + "和B型男".
        findViewById<TextView>(R.id.must_title_tv).text = "${femaleType}型女${getString(R.string.blood_type_and)}和${maleType}型男"
        findViewById<TextView>(R.id.must_female_type_tv).text = femaleType
        findViewById<TextView>(R.id.must_male_type_any).text = maleType
        ViewClickUtil.click(
            findViewById<View>(R.id.must_title_back_any)
        ) {
            finish()
        }
        matchBlood()
    }

    override fun initView() {

    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_query_result
    }

    override fun initDataObserver() {

    }
}
