/*
 * Shows a birthday reading for the month and day passed in the launch Intent. startActivity puts
 * month, day, an optional layout id and a dark flag into the extras. initView sets up the status
 * bar and back button, then calls loadDatas. loadDatas sends the date to apiLib.queryBirthPersonal
 * on the IO dispatcher and writes the reply into two TextViews on the main dispatcher. A failed
 * request leaves the views unchanged.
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
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 生日星座 输出
 *
 */
class BirthdayPersonResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Read from the Intent on first use and then cached; a missing extra gives 0, which is still
     * sent to the API.
     */
    private val monthLazy = lazy { intent.getIntExtra("month", 0) }
    private val dayLazy = lazy { intent.getIntExtra("day", 0) }


    private fun readMonth() = monthLazy.value
    private fun readDay() = dayLazy.value
    /**
     * Set only in onResume, so adStartInterstitial runs on the first resume of this instance;
     * loadDatas neither reads nor sets it.
     */
    private var dataLoaded=false

    companion object {

        /**
         * 启动方法
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResID: Int? = null, month: Int, day: Int, darkID: Boolean? = false
        ) {

            val intent = Intent(context, BirthdayPersonResultActivity::class.java).apply {
                layoutResID?.let {
                    // Added only when a layout id is given, so otherwise the extra is absent.
                    putExtra("layoutResID", it)
                }
                putExtra("month", month)
                putExtra("day", day)
                putExtra("darkID", darkID)
            }
            context.startActivity(intent)
        }
    }


    private fun loadDatas() {
        launch(Dispatchers.IO){
            val map = hashMapOf<String, String>()
            map["m"] = readMonth().toString()
            map["d"] = readDay().toString()

            // Any Throwable from the request becomes null, so failures are silent and the views
            // keep their layout text.
            val orNull = try {
                apiLib.queryBirthPersonal(map)
            }catch (e: Throwable){
                null
            }
            orNull?.let {
                withContext(Dispatchers.Main){
                    val data = it.data
                    // For month 3 and day 15 the heading reads "3月15日  " followed by the returned
                    // title.
                    findViewById<TextView>(R.id.must_sub_title_tv).text =
                        readMonth().toString() + "月" + readDay() + "日  " +
                                data.title
                    findViewById<TextView>(R.id.must_content_tv).text =
                        data.content
                }

            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_birth_personal_query_result
    }

    override fun initView() {

        ImmersionBar.with(this).statusBarView(R.id.rl_top).titleBar(R.id.rl_top).statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_title_back_any).clickNoRepeat {
            finish()
        }

        // Each call to initView starts a new request.
        loadDatas()

    }

    override fun onResume() {
        super.onResume()

        if(!dataLoaded){
            dataLoaded=true
            adStartInterstitial()
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

}
