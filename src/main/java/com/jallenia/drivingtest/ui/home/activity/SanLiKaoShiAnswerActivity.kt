/*
 * Runs a timed three-ability exam screen. initView reads the exam settings from the extras that
 * Launcher sets, passes them to AnswerActivityViewModel, then loads the saved remaining time,
 * after which setupHeader starts the countdown. The view model's LiveData drives the page list,
 * the current page and both counters through initDataObserver. Each page is a
 * SanLiKaoShiAnswerFragment whose next callback moves the pager on and may end the exam early.
 * Results come from tvSubmit's click handler or from showExamResult: both stop the timer, fetch
 * the counts, and show a dialog that can save the record and open ThreeExamScoresActivity.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivitySanLiAnswerBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.fragment.SanLiKaoShiAnswerFragment
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.ui.mine.activity.ThreeExamScoresActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.gyf.immersionbar.ImmersionBar
import unnamed.countDown
import kotlinx.coroutines.Job
import unnamed.ThemeUtils
import unnamed.ViewVisibilityUtils

class SanLiKaoShiAnswerActivity : AdBaseActivity<AnswerActivityViewModel, ActivitySanLiAnswerBinding>() {
    /**
     * Started by setupHeader and cancelled before any result dialog, so the remaining time stays
     * fixed while the dialog is open.
     */
    private var timerJob: Job? = null
    /**
     * Remaining exam time, first set from the saved value and then overwritten on every countdown
     * tick; zero or less means time is up.
     */
    private var sumMills: Long = 0
    private var positionMain = 0
    override fun getLayoutId(): Int = R.layout.activity_san_li_answer

    /**
     * Passes when errorCNT <= 2, and the score is five points per valid answer, so 18 gives 90.
     * Viewing the score saves the record with a duration equal to the allotted time minus sumMills
     * (1200 allotted with 300 left gives 900), then opens the scores screen and closes this one.
     * Going back to the errors calls setupHeader, which restarts the countdown from sumMills.
     */
    private fun showExamResult() {
        timerJob?.cancel()
        mViewModel.getAnswerSbjResult(back = { passCNT ,errorCNT,validCNT,duration->
            // time used so far out of the 1200-second exam, as m:ss
            val elapsed = (1200L - sumMills) % 86400 % 3600
            val lastDuration = if (elapsed % 60 < 10) {
                "${elapsed / 60}:0${elapsed % 60}"
            } else {
                "${elapsed / 60}:${elapsed % 60}"
            }
            DialogHelper.showSanLiExamResultDialog(context = this
                , isSuccess = errorCNT <= 2, passCNT = passCNT.toString(), errorCNT = errorCNT.toString(), score = (validCNT * 5).toString(), duration = lastDuration, onViewScore = {
                    val duration = mViewModel.getSanLiDuration()-sumMills
                    mViewModel.sanLiHandPaper(totalSize = passCNT+errorCNT+validCNT, correctSize = validCNT, wrongSize = errorCNT
                        , duration = duration)
                    startActivity(Intent(this, ThreeExamScoresActivity::class.java))
                    finish()
                }
                , onBackToErrors = {
                    setupHeader()
                })
        })

    }

    private fun updateCorrectCount(correctCount: Int) {
        mDataBinding.tvCorrectCount.text = correctCount.toString()
    }

    /**
     * Builds one fragment per id, by position, and keeps the progress label and the view model's
     * current subject in step with the pager.
     */
    private fun setupPages(ids: List<String>) {
        mDataBinding.viewPager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                val sbjId = ids[position]
                val instance = SanLiKaoShiAnswerFragment.newInstance(sbjId)
                instance.setNextListener(object : SanLiKaoShiAnswerFragment.NextListener {
                    override fun next() {
                        //执行点击事件
                        mDataBinding.tvNext.performClick()
                        // The last index ends the exam outright. An earlier page asks for the
                        // error count instead and ends the exam early once it passes 2.
                        if(position == mViewModel.getIds().size - 1){
                            showExamResult()
                        }else{
                            mViewModel.getAnswerErrorSbjCount(back = { errorCount ->
                                if(errorCount > 2){
                                    showExamResult()
                                }
                            })
                        }
                    }
                })
                return instance
            }

            override fun getItemCount(): Int {
                return ids.size
            }
        }
        // On each page change, records the index, updates the progress label unless isAjkgMode is
        // set, and tells the view model which subject is now shown.
        mDataBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                positionMain = position
                if(!ThemeUtils.isAjkgMode()){
                    mDataBinding.tvProgress.text = "${position+1}/${ids.size}"
                }
                val sbjId = ids[position]
                mViewModel.onSbjChanged(sbjId,this@SanLiKaoShiAnswerActivity)
            }
        })
        // onPageSelected does not fire for the first page here, so the label is seeded with
        // 1/size.
        if(!ThemeUtils.isAjkgMode()){
            mDataBinding.tvProgress.text = "1/${ids.size}"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun scrollToPage(pos: Int) {
        // The jump is posted 200 ms later and made without animation.
        mDataBinding.viewPager2.postDelayed({ //set current
            mDataBinding.viewPager2.setCurrentItem(pos, false)
        }, 200)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun updateWrongCount(j: Int) {
        mDataBinding.tvWrongCount.text = j.toString()

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(findViewById<View>(R.id.rl_toolbar))
            .statusBarDarkFont(true)
            .init()

        // Each extra falls back to a default when it is missing or of another type. The keys must
        // match the ones Launcher writes.
        val listExamType = intent?.getSerializableExtra("EXAM_TYPE") as? ExamTypeEnum ?: ExamTypeEnum.LIAN_XI
        val bankId = intent?.getStringExtra("bankId") ?: "0"
        // The cast cannot check the element type, so the list is taken as List<Int> as given.
        val ids = intent?.getSerializableExtra("ids") as? List<Int> ?: emptyList()
        val stageEnum = intent?.getSerializableExtra("stageEnum") as? StageEnum ?: StageEnum.STAGE1
        mViewModel.initExam(bankId,ids, listExamType,stageEnum)
        //加载保存的时间
        mViewModel.getSaveExamTime { getSaveExamTime ->
            sumMills = getSaveExamTime
            // A saved time of zero or less means time already ran out, so the submit dialog opens
            // at once. setupHeader then shows 0:00 instead of starting a timer.
            if (getSaveExamTime <= 0) {
                mDataBinding.tvSubmit.performClick()
            }
            setupHeader()
        }
        mDataBinding.ivBack.setOnClickListener { v: View? -> onBackPressed() }
        mDataBinding.tvPre.setOnClickListener { v: View? ->
            mDataBinding.viewPager2.currentItem =
                mDataBinding.viewPager2.currentItem - 1
        }
        mDataBinding.tvNext.setOnClickListener { v: View? ->
            mDataBinding.viewPager2.currentItem =
                mDataBinding.viewPager2.currentItem + 1
        }
        // Swiping is disabled, so pages change only through tvPre, tvNext, the fragment's next
        // callback, or scrollToPage.
        mDataBinding.viewPager2.isUserInputEnabled = false
        // Also reached by the countdown hitting zero, an expired saved time, and the back key.
        // Here the pass text needs validCNT >= 18, and type is true when no time is left. Both the
        // back and exit choices restart the countdown.
        mDataBinding.tvSubmit.setOnClickListener { view ->
            timerJob?.cancel()
            mViewModel.getAnswerSbjResult(back = { passCNT ,errorCNT,validCNT,duration->
                // time used so far out of the 1200-second exam, as m:ss
                val elapsed = (1200L - sumMills) % 86400 % 3600
                val lastDuration = if (elapsed % 60 < 10) {
                    "${elapsed / 60}:0${elapsed % 60}"
                } else {
                    "${elapsed / 60}:${elapsed % 60}"
                }
                DialogHelper.showSanLiExamSubmitDialog(
                    context = this
                    , batchInfo = if(validCNT >= 18) "考试合格" else "考试不合格"
                    , passCNT = passCNT.toString()
                    , errorCNT = errorCNT.toString()
                    , score = (validCNT*5).toString(), duration = lastDuration
                    , type = sumMills<=0
                    , onViewScore = {
                        //提交保存考试记录
                        val duration = mViewModel.getSanLiDuration()-sumMills
                        mViewModel.sanLiHandPaper(totalSize = passCNT+errorCNT+validCNT, correctSize = validCNT, wrongSize = errorCNT
                            , duration = duration)
                        startActivity(Intent(this, ThreeExamScoresActivity::class.java))
                        finish()
                    }
                    , onBackToErrors = {
                        setupHeader()
                    }
                    , onExit = {
                        setupHeader()
                })
            })

        }
        mViewModel.getList()
        mViewModel.getMenu()
    }

    override fun onBackPressed() {
        // In the timed exam, leaving is allowed only when no question has been answered; otherwise
        // the submit dialog opens.
        if (mViewModel.getExamType() == ExamTypeEnum.SAN_LI_KAO_SHI) {
            mViewModel.getAnswerSbjCount {
                if (it == 0) {
                    super.onBackPressed()
                } else {
                    mDataBinding.tvSubmit.performClick()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupHeader() {
        // Switches the header to exam mode: submit is shown and the prev/next buttons are hidden.
        // It is also called to resume after a dialog is dismissed.
        ViewVisibilityUtils.show(mDataBinding.tvSubmit)
        ViewVisibilityUtils.hide(mDataBinding.tvPre)
        ViewVisibilityUtils.hide(mDataBinding.tvNext)
        mDataBinding.tvTitle.text = "三力测试-考试"
        if (sumMills > 0) {
            // Each tick stores the new remaining time, so a later submit or restart uses the
            // current value.
            timerJob = sumMills.countDown({ value: Long ->
                sumMills = value
                // With 605 left this gives 10:05; with 59 it gives 0:59.
                val remaining = value % 86400 % 3600
                if (remaining % 60 < 10) {
                    mDataBinding.tvCountdown.text = "倒计时" + remaining / 60 + ":0" + remaining % 60
                } else {
                    mDataBinding.tvCountdown.text = "倒计时" + remaining / 60 + ":" + remaining % 60
                }
                // Running out of time submits automatically through the same handler as the
                // button.
                if (value <= 0) {
                    mDataBinding.tvSubmit.performClick()
                }
            }, onFinish = {}, scope = lifecycleScope)

        } else {
            mDataBinding.tvCountdown.text = "倒计时0:00"
        }
    }

    override fun initDataObserver() {
        // Page setup, scrolling and both counters are driven only by these LiveData streams, so
        // they update whenever the view model posts.
        mViewModel.getSbjIdStrings().observe(this) { ids: List<String> -> setupPages(ids) }
        mViewModel.getCurrentIndex().observe(this) { pos: Int -> scrollToPage(pos) }
        mViewModel.getDoneCount().observe(this) { j: Int -> updateWrongCount(j) }
        mViewModel.getTotalCount().observe(this) { j: Int -> updateCorrectCount(j) }
    }



    override fun onResume() {
        super.onResume()
    }

    companion object Launcher {
        /**
         * Writes the extras under the same keys initView reads. The ids are passed as an ArrayList
         * so they can travel as a serializable extra.
         */
        fun startActivity(context: Context, type: ExamTypeEnum,bankId: String,ids:ArrayList<Int>,stageEnum: StageEnum) {
            val intent = Intent(context, SanLiKaoShiAnswerActivity::class.java)
            intent.putExtra("EXAM_TYPE", type)
            intent.putExtra("ids",ids)
            intent.putExtra("bankId",bankId)
            intent.putExtra("stageEnum",stageEnum)
            context.startActivity(intent)
        }


    }
}
