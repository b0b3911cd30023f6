/*
 * Lets the user pick a blood type for a female and a male partner, then opens
 * BloodMatchResultActivity with both. Each side has four buttons and four marker views. A click
 * stores the type string, hides all four markers of that side and shows the one chosen, so each
 * side shows one marker after any click. Reset returns both sides to "A" and their A markers.
 * onResume reads the GOTO_TYPE extra once per instance to choose between adStartInterstitial and
 * startRewardVideo.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar

class BloodMatchActivity : BaseLibActivity<BaseViewModel<*>>() {

    //女友血型
    private var femaleBloodType: String = "A"

    //男友血型
    private var maleBloodType: String = "A"

    companion object {

        /**
         * 启动方法
         */
        fun startActivity(context: Context,@LayoutRes layoutID: Int? = null, gotoType:Int, darkID:Boolean) {

            val intent = Intent(context, BloodMatchActivity::class.java).apply{
                //传入不同的样式的id
                layoutID?.let {
                    putExtra("layoutResID",it)
                }
                // Read once in onResume: 1 calls adStartInterstitial, 2 calls startRewardVideo,
                // and any other value does nothing.
                putExtra("GOTO_TYPE", gotoType)
                putExtra("darkID", darkID)
            }
            context.startActivity(intent)
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_match
    }

    override fun initView() {

        //返回
        findViewById<View>(R.id.must_title_back_any).clickNoRepeat{
            finish()
        }

        //血型匹配输出
        findViewById<View>(R.id.must_blood_query_any).clickNoRepeat{
            // The male type is passed first and the female second; the strings are sent exactly as
            // stored.
            BloodMatchResultActivity.startActivity(this,maleBloodType, femaleBloodType)
        }
        //重置
        findViewById<View>(R.id.must_reset_any).clickNoRepeat{
            // Reset affects only the stored types and markers; no result screen is opened.
            femaleBloodType = "A"
            maleBloodType = "A"

            // All markers are hidden before the A markers are shown, so whatever was picked before
            // disappears.
            hideFemaleTypeViews()
            hideMaleTypeViews()

            findViewById<View>(R.id.must_type_a_any).visibility = View.VISIBLE
            findViewById<View>(R.id.must_male_type_a_any).visibility = View.VISIBLE
        }

        //女友A类型
        findViewById<View>(R.id.must_female_a_any).clickNoRepeat{

            femaleBloodType = "A"

            // Hiding all four first means the previous choice's marker goes away, whichever it
            // was.
            hideFemaleTypeViews()

            findViewById<View>(R.id.must_type_a_any).visibility = View.VISIBLE
        }
        //女友B类型
        findViewById<View>(R.id.must_female_b_any).clickNoRepeat{

            femaleBloodType = "B"

            hideFemaleTypeViews()

            findViewById<View>(R.id.must_type_b_any).visibility = View.VISIBLE
        }
        //女友AB类型
        findViewById<View>(R.id.must_female_ab_any).clickNoRepeat{

            femaleBloodType = "AB"

            hideFemaleTypeViews()

            findViewById<View>(R.id.must_type_ab_any).visibility = View.VISIBLE
        }
        //女友O类型
        findViewById<View>(R.id.must_female_o_any).clickNoRepeat{

            femaleBloodType = "O"

            hideFemaleTypeViews()

            findViewById<View>(R.id.must_type_o_any).visibility = View.VISIBLE
        }


        //男友A类型
        findViewById<View>(R.id.must_male_a_any).clickNoRepeat{

            maleBloodType = "A"

            // The male side uses its own hide method, so a male pick never changes the female
            // markers.
            hideMaleTypeViews()

            findViewById<View>(R.id.must_male_type_a_any).visibility = View.VISIBLE
        }
        //男友B类型
        findViewById<View>(R.id.must_male_b_any).clickNoRepeat{

            maleBloodType = "B"

            hideMaleTypeViews()

            findViewById<View>(R.id.must_male_type_b_any).visibility = View.VISIBLE
        }
        //男友AB类型
        findViewById<View>(R.id.must_male_ab_any).clickNoRepeat{

            maleBloodType = "AB"

            hideMaleTypeViews()

            findViewById<View>(R.id.must_male_type_ab_any).visibility = View.VISIBLE
        }
        //男友O类型
        findViewById<View>(R.id.must_male_o_any).clickNoRepeat{

            maleBloodType = "O"

            hideMaleTypeViews()

            findViewById<View>(R.id.must_male_type_o_any).visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each marker's space in the layout while hiding it.
     */
    private fun hideFemaleTypeViews() {
        findViewById<View>(R.id.must_type_a_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_type_b_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_type_ab_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_type_o_any).visibility = View.INVISIBLE
    }

    private fun hideMaleTypeViews() {
        findViewById<View>(R.id.must_male_type_a_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_male_type_b_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_male_type_ab_any).visibility = View.INVISIBLE
        findViewById<View>(R.id.must_male_type_o_any).visibility = View.INVISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, making the status bar transparent with dark or light icons
        // chosen by isDarkMode.
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarDarkFont(isDarkMode())
            init()
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    /**
     * Guards onResume so the GOTO_TYPE action runs on the first resume only, not on returning from
     * the result screen.
     */
    private var gotoFlag = false

    override fun onResume() {
        super.onResume()

        if (!gotoFlag) {
            gotoFlag = true
            // A missing extra gives 0, which matches no branch.
            val type = intent.getIntExtra("GOTO_TYPE", 0)
            when (type) {
                1 -> {
                    adStartInterstitial()
                }
                2 -> {
                    startRewardVideo()
                }
            }
        }
    }

}
