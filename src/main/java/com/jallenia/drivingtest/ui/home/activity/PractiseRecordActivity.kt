/*
 * Shows a practice record and an exam record as two pages of a ViewPager2, with two text views
 * acting as tabs above it. Stage, bank id and question ids arrive as Intent extras put there by
 * Launcher.startActivity and are passed to both fragments. Tab clicks and page swipes both end in
 * switchTab, which sets the pager position and restyles both tabs, so tabs and page stay in step
 * whichever the user touches.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivityPractiseRecordBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.fragment.ExamFragment
import com.jallenia.drivingtest.ui.home.fragment.PractiseFragment
import unnamed.toColor

class PractiseRecordActivity: BusinessBaseActivity<BaseViewModel<*>, ActivityPractiseRecordBinding>() {

    private var stage: StageEnum = StageEnum.STAGE1

    /** 当前选中的 Tab：true=练习记录，false=考试记录 */
    private var practiseSelected = true

    override fun initView() {
        // The as? casts yield null instead of throwing when an extra is absent or of another type,
        // so stage falls back to STAGE1 and bankId to an empty string.
        val stageValue = intent.getSerializableExtra("INTENT_KEY_STAGE_ENUM") as? StageEnum
        this.stage = stageValue ?: StageEnum.STAGE1
        val ids = intent.getSerializableExtra("ids") as? ArrayList<Int>
        val bankId = intent.getStringExtra("bankId") ?: ""
        with(mDataBinding) {
            ivBack.setOnClickListener { finish() }
            tvTab1.setOnClickListener { switchTab(true) }
            tvTab2.setOnClickListener { switchTab(false) }
            // Precondition: the ids extra must be present, as Launcher puts it, because the !!
            // here throws otherwise.
            val fragments = listOf(
                PractiseFragment.newInstance(stage, bankId, ids!!),
                ExamFragment.create(stage, bankId, ids!!),
            )
            vpRecord.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount() = fragments.size
                override fun createFragment(position: Int) = fragments[position]
            }
            vpRecord.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Swiping to page 0 selects the practice tab, and any other page selects the
                    // exam tab.
                    switchTab(position == 0)
                }
            })
        }


    }

    /**
     * true moves to page 0, false to page 1; the chosen tab gets a white background with dark bold
     * text, the other a grey background with grey normal text.
     */
    private fun switchTab(isPractise: Boolean) {
        practiseSelected = isPractise
        with(mDataBinding) {
            if (isPractise) {
                vpRecord.currentItem = 0
                tvTab1.shapeBuilder?.setShapeSolidColor("#ffffff".toColor())?.into(tvTab1)
                tvTab2.shapeBuilder?.setShapeSolidColor("#F7F7F7".toColor())?.into(tvTab2)
                tvTab1.setTextColor("#1E1E35".toColor())
                tvTab2.setTextColor("#666666".toColor())
                tvTab1.setTypeface(null, Typeface.BOLD)
                tvTab2.setTypeface(null, Typeface.NORMAL)
            } else {
                vpRecord.currentItem = 1
                tvTab2.shapeBuilder?.setShapeSolidColor("#ffffff".toColor())?.into(tvTab2)
                tvTab1.shapeBuilder?.setShapeSolidColor("#F7F7F7".toColor())?.into(tvTab1)
                tvTab2.setTextColor("#1E1E35".toColor())
                tvTab1.setTextColor("#666666".toColor())
                tvTab2.setTypeface(null, Typeface.BOLD)
                tvTab1.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    override fun initDataObserver() {

    }

    override fun enterLoadInterstitialAd() = true

    override fun getLayoutId(): Int = R.layout.activity_practise_record

    companion object Launcher {
        fun startActivity(context: Context, stageEnum: StageEnum, bankId: String, ids: List<Int>) {
            val intent = Intent(context, PractiseRecordActivity::class.java)
            intent.putExtra("INTENT_KEY_STAGE_ENUM", stageEnum)
            // Wrapped in an ArrayList because initView reads it back with getSerializableExtra and
            // casts to ArrayList<Int>.
            intent.putExtra("ids", ArrayList(ids))
            intent.putExtra("bankId",bankId)
            context.startActivity(intent)
        }
    }
}
