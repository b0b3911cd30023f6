/*
 * Runs a swipeable question-answering screen. initView reads the exam type, bank id, question ids
 * and stage from the launching Intent, passes them to the view model, and requests the question
 * list and the menu. The observers in initDataObserver build a ViewPager2 over the list of id
 * strings once it arrives. Each page change reports the selected id to the view model, updates the
 * position label and shows or hides the previous and next buttons. A bottom-sheet menu lets the
 * user jump to any question, but only after the menu data has loaded.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivitySanLiLianXiAnswerBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.dialog.BottomSheetSbjMenu
import com.jallenia.drivingtest.ui.home.fragment.SanLiLianXiAnswerFragment
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.util.setOnClickDelayListener
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import unnamed.ThemeUtils
import unnamed.hide
import unnamed.show

class SanLiLianXiAnswerActivity : AdBaseActivity<AnswerActivityViewModel, ActivitySanLiLianXiAnswerBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_san_li_lian_xi_answer
    }
    /**
     * This holds the last page chosen in onPageSelected, starting at 0. The menu button passes it
     * to the bottom sheet.
     */
    private var currentPosition = 0


    override fun initDataObserver() {
        mViewModel.getSbjIdStrings().observe(this, Observer { list ->
            val viewPager = mDataBinding.viewPager2
            // The adapter is built from the emitted list, so its page count and page contents
            // always match that list.
            viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int = list.size

                override fun createFragment(position: Int): Fragment {
                    return SanLiLianXiAnswerFragment.newInstance(list[position])
                }
            }

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    // The view model gets the id string of the selected page and this activity as
                    // the second argument.
                    mViewModel.onSbjChanged(list[position],this@SanLiLianXiAnswerActivity)
                    if (!ThemeUtils.isEnabled()) {
                        // The label is one-based. For example, index 4 of 20 shows "5/20".
                        mDataBinding.tvMenu.text = "${position + 1}/${list.size}"
                    }
                    // The first page is checked before the last one. In a one-item list, position
                    // 0 therefore hides tvPre and shows tvNext.
                    if (position == 0) {
                        mDataBinding.tvPre.hide()
                        mDataBinding.tvNext.show()
                    } else if (position == list.size - 1) {
                        mDataBinding.tvPre.show()
                        mDataBinding.tvNext.hide()
                    } else {
                        mDataBinding.tvPre.show()
                        mDataBinding.tvNext.show()
                    }
                }
            })
            if (!ThemeUtils.isEnabled()) {
                // This sets the label before any page is selected. For a 20-item list it reads
                // "1/20".
                mDataBinding.tvMenu.text = "1/${list.size}"
            }
        })

        mViewModel.getCurrentIndex().observe(this) { index ->
            mDataBinding.viewPager2.postDelayed({
                mDataBinding.viewPager2.setCurrentItem(index, false)
            }, 200)
        }
        mViewModel.getDoneCount().observe(this) { count ->
            mDataBinding.tvErrorCount.setText(count.toString())
        }
        mViewModel.getTotalCount().observe(this) { count ->
            mDataBinding.tvCorrectCount.setText(count.toString())
        }
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.rl_toolbar))
            .statusBarDarkFont(true).init()

        // 获取examType
        val examType = intent?.getSerializableExtra("EXAM_TYPE") as? ExamTypeEnum ?: ExamTypeEnum.LIAN_XI
        // Missing extras fall back to defaults: bank id "0", an empty id list, and STAGE1.
        val bankId = intent?.getStringExtra("bankId")?:"0"
        val ids = intent?.getSerializableExtra("ids") as? List<Int> ?: emptyList()
        val stageEnum = intent?.getSerializableExtra("stageEnum") as? StageEnum ?: StageEnum.STAGE1

        mViewModel.initExam(bankId, ids,examType,stageEnum)

        mDataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mDataBinding.tvPre.setOnClickListener {
            // This moves one page back. The page callback hides this button on the first page.
            mDataBinding.viewPager2.currentItem = mDataBinding.viewPager2.currentItem - 1
        }
        mDataBinding.tvNext.setOnClickListener {
            mDataBinding.viewPager2.currentItem = mDataBinding.viewPager2.currentItem + 1
        }
        mDataBinding.tvMenu.setOnClickDelayListener {
            // The menu opens only once getMenuList has a value. Until then a loading toast is
            // shown instead.
            mViewModel.getMenuList().value?.let {
                val bottomSheetSbjMenu =
                    BottomSheetSbjMenu(mViewModel.getBankId(),it,currentPosition,true)
                bottomSheetSbjMenu.show(
                    supportFragmentManager,
                    BottomSheetSbjMenu::class.java.getSimpleName()
                )
                bottomSheetSbjMenu.setListener(object : BottomSheetSbjMenu.Listener {
                    override fun onItemSelected(position: Int) {
                        // Here the pager scrolls with animation, unlike the delayed jump driven by
                        // getCurrentIndex.
                        mDataBinding.viewPager2.setCurrentItem(position)
                    }

                    override fun onFavoriteChanged(questionIndex: Int, favorite: Int) {

                    }

                    override fun onPrevious() {
                        // Previous and next from the sheet reuse the toolbar buttons' click
                        // handlers, so both paths run the same paging logic.
                        mDataBinding.tvPre.performClick()
                    }

                    override fun next() {
                        mDataBinding.tvNext.performClick()
                    }

                })
            } ?: ToastUtil.showShort("加载中，请稍后...")
        }

        mViewModel.getList()
        mViewModel.getMenu()
    }

    override fun onResume() {
        super.onResume()
    }
    companion object {
        fun startActivity(
            context: Context,
            type: ExamTypeEnum,
            bankId:String,
            ids: ArrayList<Int>,
            stageEnum: StageEnum
        ) {
            // The extra keys written here must match the ones initView reads. ids is an ArrayList
            // so that it can be stored as a serializable extra.
            val intent = Intent(context, SanLiLianXiAnswerActivity::class.java)
            intent.putExtra("EXAM_TYPE", type)
            intent.putExtra("ids", ids)
            intent.putExtra("bankId", bankId)
            intent.putExtra("stageEnum", stageEnum)
            context.startActivity(intent)
        }    }
}
