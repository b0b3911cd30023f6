/*
 * Shows the twelve zodiac animals in a selectable grid and, when the query control is tapped,
 * opens ZodiacQueryResultActivity with the chosen animal's name. A boolean intent extra read
 * through typeKey picks the mode. That mode sets the item images, the column count and the divider
 * spacing, and it is passed to ZodiacAdapter. startActivity in the companion writes the extras
 * that flagMode and onResume later read. The adapter holds the selection state: item clicks and
 * the reset control change it, and the query action reads it.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.tools.R
import com.jallenia.tools.adapter.ZodiacAdapter
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.ViewClickUtil
import com.jallenia.tools.view.NewGridDividerItemDecoration
import com.gyf.immersionbar.ImmersionBar

/**
 * 生肖查询
 */
class ZodiacQueryActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var backView: View
    private lateinit var rvZodiac: RecyclerView
    private lateinit var zodiacQueryView: View
    private lateinit var zodiacResetView: View

    /**
     * Both lists keep the same twelve names in the same order, so a given position names the same
     * animal in either mode. Only the flag mode supplies a second image resource per item.
     */
    private val zodiacItems by lazy {
        if (flagMode)
            arrayListOf(
                ZodiacItem("鼠", R.mipmap.ic_zodiac_mouse_white, R.mipmap.ic_zodiac_mouse_black),
                ZodiacItem("牛", R.mipmap.ic_zodiac_cow_white, R.mipmap.ic_zodiac_cow_black),
                ZodiacItem("虎", R.mipmap.ic_zodiac_tiger_white, R.mipmap.ic_zodiac_tiger_black),
                ZodiacItem("兔", R.mipmap.ic_zodiac_rabbit_white, R.mipmap.ic_zodiac_rabbit_black),
                ZodiacItem("龙", R.mipmap.ic_zodiac_dragon_white, R.mipmap.ic_zodiac_dragon_black),
                ZodiacItem("蛇", R.mipmap.ic_zodiac_snake_white, R.mipmap.ic_zodiac_snake_black),
                ZodiacItem("马", R.mipmap.ic_zodiac_horse_white, R.mipmap.ic_zodiac_horse_black),
                ZodiacItem("羊", R.mipmap.ic_zodiac_sheep_white, R.mipmap.ic_zodiac_sheep_black),
                ZodiacItem("猴", R.mipmap.ic_zodiac_mokey_white, R.mipmap.ic_zodiac_mokey_black),
                ZodiacItem("鸡", R.mipmap.ic_zodiac_chick_white, R.mipmap.ic_zodiac_chick_black),
                ZodiacItem("狗", R.mipmap.ic_zodiac_dog_white, R.mipmap.ic_zodiac_dog_black),
                ZodiacItem("猪", R.mipmap.ic_zodiac_pig_white, R.mipmap.ic_zodiac_pig_black),
            )
        else
            arrayListOf(
                ZodiacItem("鼠", R.drawable.ic_zodiac_1),
                ZodiacItem("牛", R.drawable.ic_zodiac_2),
                ZodiacItem("虎", R.drawable.ic_zodiac_3),
                ZodiacItem("兔", R.drawable.ic_zodiac_4),
                ZodiacItem("龙", R.drawable.ic_zodiac_5),
                ZodiacItem("蛇", R.drawable.ic_zodiac_6),
                ZodiacItem("马", R.drawable.ic_zodiac_7),
                ZodiacItem("羊", R.drawable.ic_zodiac_8),
                ZodiacItem("猴", R.drawable.ic_zodiac_9),
                ZodiacItem("鸡", R.drawable.ic_zodiac_10),
                ZodiacItem("狗", R.drawable.ic_zodiac_11),
                ZodiacItem("猪", R.drawable.ic_zodiac_12),
            )
    }
    /**
     * Created on first access in initView, which also reads flagMode, so the intent extra must
     * already be set when the activity is launched.
     */
    private val zodiacAdapter by lazy {
        ZodiacAdapter(flagMode,zodiacItems)
    }

    /**
     * Falls back to false (the image mode) when the extra is missing, for example when the
     * activity is started without the companion helper.
     */
    private val flagMode by lazy {
        intent.getBooleanExtra(typeKey, false)
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_zodiac_query
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.must_title_bar_any).statusBarDarkFont(isDarkMode()).init()
        backView = findViewById(R.id.must_back_any)
        rvZodiac = findViewById(R.id.must_zodiac_rv)
        zodiacQueryView = findViewById(R.id.must_zodiac_query_any)
        zodiacResetView = findViewById(R.id.must_zodiac_reset_any)

        ViewClickUtil.click(backView) {
            finish()
        }

        // With 12 items, 6 columns give 2 full rows in flag mode and 4 columns give 3 full rows
        // otherwise. The decoration below is given the same column count so its spacing lines up
        // with the grid.
        rvZodiac.layoutManager = GridLayoutManager(this, if (flagMode) 6 else 4)
        rvZodiac.addItemDecoration(
            if (flagMode) NewGridDividerItemDecoration(
                6,
                rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_rowSpacing_flag).toInt(),
                rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_columnSpacing_flag)
                    .toInt()
            ) else NewGridDividerItemDecoration(
                4,
                rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_rowSpacing).toInt(),
                rvZodiac.resources.getDimension(R.dimen.zodiac_decoration_columnSpacing).toInt()
            )
        )
        rvZodiac.adapter = zodiacAdapter
        ViewClickUtil.click(zodiacQueryView) {
            // A null or empty name means nothing is selected, so the user gets a prompt instead of
            // navigation.
            val s = zodiacAdapter.getSelectedZodiacName()
            if (!s.isNullOrEmpty()) {
                ZodiacQueryResultActivity.startActivity(this, s)
            } else {
                showToast("请先选择生肖")
            }
        }

        ViewClickUtil.click(zodiacResetView) {
            // -1 lies outside the item positions 0 to 11.
            zodiacAdapter.setSelectedPosition(-1)
        }

        zodiacAdapter.setOnItemClickListener { adapter, view, position ->
            zodiacAdapter.setSelectedPosition(position)
        }
    }

    /**
     * onResume runs every time the activity comes back to the foreground, so this flag keeps the
     * GOTO_TYPE action to at most once for this instance.
     */
    private var gotoHandled = false
    override fun onResume() {
        super.onResume()

        if (!gotoHandled) {
            gotoHandled = true

            // 1 starts an interstitial, 2 starts a reward video, and 0 or any other value does
            // nothing.
            when (intent.getIntExtra("GOTO_TYPE", 0)) {
                1 -> adStartInterstitial()
                2 -> startRewardVideo()
            }

        }
    }

    override fun initDataObserver() {
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    companion object {
        /**
         * Exposed through getTypeKey so other code can read or write the same mode extra without
         * repeating the literal.
         */
        private val typeKey: String = "textview"
        fun startActivity(
            context: Context,
            @LayoutRes id: Int? = null,
            gotoType: Int = 0,
            darkID: Boolean = false,
            typeFlag: Boolean = false,
        ) {
            val intent = Intent(context, ZodiacQueryActivity::class.java)
            // Put only when a layout id is given, so a missing id leaves the extra absent rather
            // than storing null.
            id?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra("GOTO_TYPE", gotoType)
            //false 图片 true图标
            intent.putExtra(typeKey, typeFlag)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }

        fun getTypeKey(): String {
            return typeKey
        }
    }

    /**
     * imageResBlack defaults to 0 for image-mode items, which only supply imageRes.
     */
    class ZodiacItem(
        val name: String,
        val imageRes: Int,
        val imageResBlack: Int? = 0
    )
}
