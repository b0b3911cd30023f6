/*
 * Hosts a two-page pager for one stage. Page 0 shows the wrong-answer questions and page 1 the
 * collected questions, and each page is a WrongAndCollectFragment built for the same stage.
 * startActivity packs the starting page and the stage into the intent; initView reads them back,
 * builds both fragments, wires the back, tab and clear buttons, and then selects the starting
 * page. updateTabs is the one place that records the selected page in isWrong, moves the pager and
 * restyles the two tabs for the current theme. Tab taps and page swipes both go through it, so the
 * clear button acts on the page last selected.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivityWrongAndCollectBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.fragment.WrongAndCollectFragment
import unnamed.ThemeUtils
import unnamed.fontBold
import unnamed.fontNormal
import unnamed.toColor

class WrongAndCollectActivity: BusinessBaseActivity<BaseViewModel<*>,ActivityWrongAndCollectBinding>() {

    /**
     * Which page is selected: true means the wrong-answer page (index 0) and false the collected
     * page (index 1). updateTabs keeps it in step with the pager, and the clear button reads it.
     */
    private var isWrong = true
    /**
     * Stage taken from the intent. It is null when the extra is absent, and then both fragments
     * fall back to STAGE1.
     */
    private var stageEnum: StageEnum? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wrong_and_collect
    }

    override fun initDataObserver() {
    }

    companion object{
        /**
         * These extra keys must match the ones read in initView. isWrong picks the page shown
         * first.
         */
        fun startActivity(context: Context, isWrong: Boolean = true, subjectId: StageEnum) {
            val intent = Intent(context, WrongAndCollectActivity::class.java)
            intent.putExtra("IS_WRONG",isWrong)
            intent.putExtra("STAGE_ENUM",subjectId)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        isWrong = intent.getBooleanExtra("IS_WRONG",true)
        stageEnum = intent.getSerializableExtra("STAGE_ENUM") as StageEnum?
        mDataBinding.apply {
            // 返回按钮
            ivBack.setOnClickListener {
                onBackPressed()
            }
            // 错题 Tab
            tvTab1.setOnClickListener {
                updateTabs(true)
            }
            // 收藏 Tab
            tvTab2.setOnClickListener {
                updateTabs(false)
            }
            // Both fragments are created once, up front. The adapter hands out these same
            // instances rather than building new ones per position. They share the stage, so only
            // the wrong/collected flag differs.
            val fragmentList = listOf<Fragment>(
                WrongAndCollectFragment.newInstance(isWrong = true, stage = stageEnum ?: StageEnum.STAGE1),
                WrongAndCollectFragment.newInstance(isWrong = false, stage = stageEnum ?: StageEnum.STAGE1)
            )
            // 清空按钮
            tvClear.setOnClickListener {
                // FragmentStateAdapter tags each fragment it adds with "f" plus the item id, which
                // by default is the position, so "f1" is the collected page. If that lookup finds
                // nothing, the instance in fragmentList is used.
                val index = if (isWrong) 0 else 1
                ((supportFragmentManager.findFragmentByTag("f$index") ?: fragmentList[index]) as WrongAndCollectFragment).showClearConfirm()
            }
            viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragmentList.size
                }
                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }
            }
            // Swipes also go through updateTabs, so isWrong and the tab styling follow the page
            // actually shown.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTabs(position == 0)
                }
            })
            // Applies the starting page from the intent; without this call the pager stays on page
            // 0 and the tabs keep their layout styling.
            updateTabs(isWrong)
        }

    }

    /**
     * Setting the pager's current item here fires onPageSelected, which calls this method again
     * with the same value. ViewPager2 does not report a selection when the requested item is
     * already current and idle, so the repeat stops after one round.
     */
    private fun updateTabs(isWrong: Boolean) {
        this.isWrong = isWrong
        mDataBinding.apply {
            if (isWrong) {
                tvClear.text = "清空错题"
                viewPager.currentItem = 0

                // Only one theme branch runs, the first whose ThemeUtils check is true. A theme
                // that matches none changes only the clear label and the page.
                if (ThemeUtils.isThemeD()) {
                    // The selected tab gets a white fill and dark text, the other a light grey
                    // fill. The ?. chain skips the fill when the view has no shapeBuilder.
                    tvTab1.shapeBuilder?.setShapeSolidColor("#ffffff".toColor())?.into(tvTab1)
                    tvTab2.shapeBuilder?.setShapeSolidColor("#F7F7F7".toColor())?.into(tvTab2)
                    tvTab1.setTextColor("#1E1E35".toColor())
                    tvTab2.setTextColor("#666666".toColor())
                } else if (ThemeUtils.isThemeA()) {
                    // Theme A marks the selected tab with an indicator drawable below its text and
                    // clears the drawable on the other tab.
                    tvTab1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null,
                        ResourcesCompat.getDrawable(resources, R.drawable.tab_indicator_mistake, null)
                    )
                    tvTab2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

                    tvTab1.setTextColor("#000000".toColor())
                    tvTab2.setTextColor("#999999".toColor())
                } else if (ThemeUtils.isThemeC()) {
                    tvTab1.setTextColor("#333333".toColor())
                    tvTab2.setTextColor("#7D787F".toColor())
                } else if (ThemeUtils.isThemeB()) {
                    // Theme B shows the selection by text size and weight instead of colour.
                    tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    tvTab1.fontBold()

                    tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    tvTab2.fontNormal()
                }
            } else {
                // Follows the same styling rules as the branch above with the two tabs' roles
                // swapped, and selects page 1.
                tvClear.text = "清空收藏题"
                viewPager.setCurrentItem(1)

                if (ThemeUtils.isThemeA()) {
                    tvTab2.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null,
                        ResourcesCompat.getDrawable(resources, R.drawable.tab_indicator_mistake, null)
                    )
                    tvTab1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

                    tvTab2.setTextColor("#000000".toColor())
                    tvTab1.setTextColor("#999999".toColor())
                } else if (ThemeUtils.isThemeD()) {
                    tvTab2.shapeBuilder?.setShapeSolidColor("#ffffff".toColor())?.into(tvTab2)
                    tvTab1.shapeBuilder?.setShapeSolidColor("#F7F7F7".toColor())?.into(tvTab1)
                    tvTab2.setTextColor("#1E1E35".toColor())
                    tvTab1.setTextColor("#666666".toColor())
                } else if (ThemeUtils.isThemeC()) {
                    tvTab1.setTextColor("#7D787F".toColor())
                    tvTab2.setTextColor("#333333".toColor())
                } else if (ThemeUtils.isThemeB()) {
                    tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    tvTab1.fontBold()

                    tvTab2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    tvTab2.fontNormal()
                }
            }
        }
    }

    override fun statusBarView() = mDataBinding.toobar

}
