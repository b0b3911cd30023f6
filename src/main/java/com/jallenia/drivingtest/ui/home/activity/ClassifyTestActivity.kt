/*
 * Shows a practice-by-category screen for one exam stage, with a category list, a new-rules card,
 * a chapter card and an optional local-city card. initView reads the stage from the launching
 * intent, passes it to the view model and starts loads. Results come back through two LiveData
 * observers that fill the list, the count labels and the city card. Each card or list item asks
 * the view model for a bank's question ids, and its callback opens AnswerActivity in practice
 * mode. When stage is null, STAGE1 stands in on every launch path.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityClassifyTestBinding
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.ClassifyAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.ClassifyTestViewModel
import unnamed.StageFormatter
import unnamed.ThemeUtils
import unnamed.UserInfoManager

class ClassifyTestActivity : BusinessBaseActivity<ClassifyTestViewModel, ActivityClassifyTestBinding>() {
    
    companion object {
        /**
         * The extra key must match the one read in initView; the enum goes in as a Serializable
         * extra.
         */
        fun startActivity(context: Context, subjectsType: StageEnum) {
            val intent = Intent(context, ClassifyTestActivity::class.java)
            intent.putExtra("SUBJECTS_TYPE", subjectsType)
            context.startActivity(intent)
        }
    }

    /**
     * Created in initView; the observer updates it through a safe call, so a list that arrives
     * while it is still null is dropped.
     */
    private var adapter: ClassifyAdapter? = null
    /**
     * Stays null when the intent has no stage extra; other classes can read it but only this
     * activity can set it.
     */
    var stage: StageEnum? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.activity_classify_test
    }

    override fun initView() {
        stage = intent.getSerializableExtra("SUBJECTS_TYPE") as StageEnum?
        mViewModel.stage = stage ?: StageEnum.STAGE1   // 默认科目一
        val dataInfo = UserInfoManager.getSelectedCity()
        mDataBinding.toolbar.apply {
            ivBack.setOnClickListener { onBackPressed() }
            // A null stage and any stage other than STAGE1 or STAGE4 both take the generic title.
            when (stage) {
                StageEnum.STAGE1 -> {
                    tvTitle.text = "分类练习(科一)"
                    // A city id of 0 skips the local-question load, so the city card never
                    // receives ids from this call.
                    if (dataInfo.id != 0)
                        mViewModel.loadLocalSubjectIds()
                }
                StageEnum.STAGE4 -> {
                    tvTitle.text = "分类练习(科四)"
                }
                else -> {
                    tvTitle.text = "分类练习"
                }
            }
            if (ThemeUtils.useWhiteTitleBar()) {
                tvTitle.setTextColor(resources.getColor(R.color.white))
                ivBack.setImageResource(R.drawable.ic_back_white)
            }
        }

        mDataBinding.newRuleView.setOnClickListener { onNewRuleClicked(it) }

        mDataBinding.chapterView.setOnClickListener { onChapterClicked(it) }
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Loads the tapped category's ids asynchronously, then builds the bank key from the
        // constant 7, the item id (0 if null), the stage's subject and the current category id.
        adapter = ClassifyAdapter { itemBean ->
            mViewModel.loadSubjectIds(itemBean.id.toString()) { ids ->
                AnswerActivity.Starter.startActivity(
                    this@ClassifyTestActivity,
                    ExamTypeEnum.LIAN_XI,
                    StageFormatter.format(
                        7,
                        itemBean.id ?: 0, (stage
                            ?: StageEnum.STAGE1).subject,
                        UserInfoManager.getSbjInfoType().categoryId
                    ), ArrayList(ids),stage?:StageEnum.STAGE1
                )
            }
        }
        mDataBinding.recyclerView.adapter = adapter
        // With no stage extra the list is never requested, though the view model already holds
        // STAGE1.
        stage?.let {
            mViewModel.loadClassifyTest(it)
        }
    }
    /**
     * Same launch path as a list item, but uses the new-rules bean the view model kept; a tap does
     * nothing while that bean is null.
     */
    private fun onNewRuleClicked(view: View) {
        mViewModel.newQuestionBean?.let { bean ->
            mViewModel.loadSubjectIds(bean.id.toString()) { ids ->
                AnswerActivity.Starter.startActivity(
                    this@ClassifyTestActivity,
                    ExamTypeEnum.LIAN_XI,
                    StageFormatter.format(
                        7,
                        bean.id ?: 0, (stage
                            ?: StageEnum.STAGE1).subject,
                        UserInfoManager.getSbjInfoType().categoryId
                    ), ArrayList(ids),stage?:StageEnum.STAGE1
                )
            }
        }
    }

    /**
     * Mirrors onNewRuleClicked for the chapter-practice bean; a tap does nothing while it is null.
     */
    private fun onChapterClicked(view: View) {
        mViewModel.chapterPracticeBean?.let { bean ->
            mViewModel.loadSubjectIds(bean.id.toString()) { ids ->
                AnswerActivity.Starter.startActivity(
                    this@ClassifyTestActivity,
                    ExamTypeEnum.LIAN_XI,
                    StageFormatter.format(
                        7,
                        bean.id ?: 0, (stage
                            ?: StageEnum.STAGE1).subject, UserInfoManager.getSbjInfoType().categoryId
                    ), ArrayList(ids),stage?:StageEnum.STAGE1
                )
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.classifyTestLiveData.observe(this) {
            adapter?.setList(it)
            // Both beans are read from the view model when the list arrives, so the labels expect
            // them to be set by then.
            mDataBinding.tvNewRuleCount.text = "共${mViewModel.newQuestionBean?.question_num}题"
            mDataBinding.tvChapterCount.text = "共${mViewModel.chapterPracticeBean?.question_num}章"
        }
        mViewModel.localSubjectIdsLiveData.observe(this) { ids ->
            mDataBinding.apply {
                if (ids.isNotEmpty()) {
                    val selectedCity = UserInfoManager.getSelectedCity()
                    // Names longer than four characters get a generic title; a two-character name
                    // gives that name followed by the suffix.
                    if (selectedCity.name.length > 4) {
                        tvCityTitle.text = "本市考题"
                    } else {
                        tvCityTitle.text = "${selectedCity.name}考题"
                    }
                    cityQuestionView.visibility = View.VISIBLE
                    if (ThemeUtils.useCardBackgrounds()) {
                        newRuleView.setBackgroundResource(R.drawable.ic_test_new_rule)
                        chapterView.setBackgroundResource(R.drawable.ic_test_chapter)
                    }
                }
                // Runs even for an empty list; the card then stays hidden, but its count and click
                // handler are still set.
                tvCityQuestionCount.text = "共${ids.size}题"
                cityQuestionView.setOnClickListener {
                    // The city bank key uses the constant 9 and id 0 instead of a category id, and
                    // passes the observed ids straight through.
                    AnswerActivity.Starter.startActivity(
                        this@ClassifyTestActivity,
                        type = ExamTypeEnum.LIAN_XI,
                        bankId = StageFormatter.format(
                            9,
                            0, (stage
                                ?: StageEnum.STAGE1).subject,
                            UserInfoManager.getSbjInfoType().categoryId
                        ),
                        ids = ArrayList(ids),
                        stageEnum = stage ?: StageEnum.STAGE1
                    )
                }
            }
        }
    }
    /**
     * Supplies the toolbar's status-bar view to the base activity.
     */
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
}
