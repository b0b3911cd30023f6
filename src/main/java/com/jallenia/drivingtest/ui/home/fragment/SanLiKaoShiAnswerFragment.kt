/*
 * Shows one driving-test question and lets the user answer it. The question text, options, chosen
 * answer, correctness and answered flag all come from this fragment's own ViewModel through
 * LiveData observers, and each observer redraws its part of the screen. Bank id, exam type, stage,
 * loading state and the list of subject ids come from an activity-scoped ViewModel, so every
 * answer fragment in the same activity shares them. A tap on an option changes the `selected`
 * flags on the adapter's `AnswerBean` items. Submitting joins the selected answer numbers into one
 * integer, sends it to the ViewModel, and posts the next-question step one second later.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSanLiKaoShiAnswerBinding
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.jallenia.drivingtest.ui.home.adapter.SanLiKaoShiSubjectItemAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerFragmentViewModel
import com.jallenia.tools.util.ViewClickUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.core.util.DensityUtils
import unnamed.DrawableHelper
import unnamed.ColorHelper
import unnamed.SpanHelper
import unnamed.TagBean
import unnamed.TagType
import unnamed.d
import unnamed.ThemeUtils
import unnamed.ViewVisibilityUtils

/**
 * 描述 答题fragment
 */
class SanLiKaoShiAnswerFragment : BaseLazyFragment<AnswerFragmentViewModel, FragmentSanLiKaoShiAnswerBinding>() {
    companion object {
        /**
         * Stores the subject id under the key "sbj_id". initView reads it back from there, so the
         * key must match in both places.
         */
        fun newInstance(sbjId: String): SanLiKaoShiAnswerFragment {
            val fragment = SanLiKaoShiAnswerFragment()
            val bundle = Bundle()
            bundle.putString("sbj_id", sbjId)
            fragment.arguments = bundle
            return fragment
        }
    }

    // ==================== ViewModel相关 ====================

    internal val viewModel get() = mViewModel

    /**
     * Scoped to the host activity, so this fragment and the activity see the same instance. It is
     * created on first use and calls requireActivity, so it must not be touched before the
     * fragment is attached.
     */
    private val activityViewModel: AnswerActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AnswerActivityViewModel::class.java)// 获取共享的Activity级别ViewModel,用于与Activity通信
    }

    // ==================== 成员变量 ====================
    internal var subjectAdapter: SanLiKaoShiSubjectItemAdapter? = null// 答案选项适配器
    /**
     * Set after the first onResume. It is never cleared, so each fragment instance requests its
     * options only once, even when it is resumed again.
     */
    private var isDataRequested = false// 防止重复请求数据的标志
    /**
     * Set by either the memory-question path or the Glide load in showQuestion. It is never reset,
     * so later emissions of the question in the same fragment do not load the picture again.
     */
    private var isPictureLoaded = false // 防止重复加载图片的标志
    internal var nextListener: NextListener? = null // 下一题监听器

    /**
     * Runs on the main thread and is handed to showMemoryQuestion. Anything posted to it is
     * dropped in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper()) // 创建一个在主线程工作的 Handler

    fun setNextListener(nextListener: NextListener) {
        this.nextListener = nextListener
    }

    /**
     * Left empty. Option loading is started from onResume instead.
     */
    override fun lazyLoadData() {
    }

    /**
     * 初始化数据观察者
     * 监听ViewModel中的数据变化（LiveData）
     * 当数据变化时更新UI
     */
    override fun initDataObserver() {
        // 观察题目实体变化，更新UI
        mViewModel.questionEntity.observe(this) { question ->
            showQuestion(question)
        }
        // 观察答案列表变化，更新适配器数据
        mViewModel.answerList.observe(this) { answerList ->
            updateAnswerList(answerList)
        }
        // 观察用户选择的答案变化，更新UI
        mViewModel.selectedAnswer.observe(this) { selectedAnswer ->
            showUserAnswer(selectedAnswer)
        }
        // 观察正确性状态，更新结果显示
        mViewModel.correct.observe(this) { isCorrect ->
            showAnswerResult(isCorrect)
        }
        // 观察答题完成状态，控制结果区域显示
        mViewModel.answered.observe(this) { isAnswered ->
            setResultVisibility(isAnswered)
        }
        // 观察加载状态变化
        activityViewModel.getLoading().observe(this) { isLoading ->
            updateResultVisibility(isLoading)
        }
    }

    /**
     * 初始化视图
     * 主要工作：
     * 1. 获取传递的题目ID
     * 2. 通知ViewModel初始化题目信息
     * 3. 设置RecyclerView的布局管理器和分割线
     * 4. 初始化答案选项的适配器
     * 5. 初始化监听器
     */
    override fun initView() {
        // 从传递过来的参数中获取目前题目的id
        val currentId = arguments?.get("sbj_id") as? String
        // A missing or non-string "sbj_id" argument is passed on as an empty string rather than
        // null.
        mViewModel.setupQuestion(activityViewModel.getBankId(), activityViewModel.getExamType(), currentId ?: "", activityViewModel.getStage())
        // 初始化RecyclerView和适配器
        mDataBinding.recycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The divider is transparent, so it only adds 10 dp of spacing between option rows.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).size(DensityUtils.dp(10)).color(Color.TRANSPARENT).build())
            // The adapter must exist before initListeners runs, because that method registers its
            // click listener through the nullable field.
            subjectAdapter = SanLiKaoShiSubjectItemAdapter()
            adapter = subjectAdapter
        }
        initListeners()
    }


    /**
     * 初始化监听器
     * 主要设置：
     * 1. 答案选项的点击监听
     * 2. 提交按钮的点击监听
     * 功能实现：
     * - 处理用户点击选项的行为(单选或多选)
     * - 收集用户选择的答案
     * - 验证是否已选择答案
     * - 提交答案并判断对错
     * - 延迟跳转下一题
     */
    private fun initListeners() {
        // 设置答案选项点击监听
        subjectAdapter?.setOnItemClickListener { adapter, _, position ->
            // 获取点击的答案列表
            val answers = adapter.data as List<AnswerBean>
            // The adapter's live data list is changed in place, so the selection survives the
            // setList call below.
            val clickedAnswer = answers[position]
            // 判断是否单选
            val isSingleChoice = subjectAdapter?.selectable ?: true
            // `selectable` is set in showQuestion: it is false only when question_type is 3, and
            // it falls back to true when the adapter is null. For example, a type-1 question
            // clears all flags and then marks the tapped row, while a type-3 question flips just
            // the tapped row.
            if (isSingleChoice) {
                // 单选模式：取消其他选择，只选中当前项
                answers.forEachIndexed { index, answerBean ->
                    answerBean.selected = false
                }
                // Set after the loop clears every flag, so exactly one option stays selected.
                clickedAnswer.selected = true
            } else {
                // 多选模式：toggle当前项的选择状态
                clickedAnswer.selected = !clickedAnswer.selected
            }
            // 通知适配器数据变化
            subjectAdapter?.setList(answers)
        }
        // 设置提交按钮点击监听
        ViewClickUtil.click(mDataBinding.tvSure,2000) {
            // 收集用户选择的答案
            val answers = subjectAdapter?.data as? List<AnswerBean>
            // Answer numbers are added in list order, not in tap order. Options 1 and 3 selected
            // in any order give "13".
            val selectedAnswer = StringBuffer() // 存储用户选择的答案
            // 遍历所有选项
            answers?.forEachIndexed { index, answerBean ->
                if (answerBean.selected) {
                    // Each answerNumber is converted to text and added with no separator.
                    // Multi-digit numbers would therefore run together.
                    selectedAnswer.append(answerBean.answerNumber.toString())
                }
            }
            // 如果没有选择答案
            if (selectedAnswer.isEmpty()) {
                // Shown when nothing is selected, or when the adapter data is not available.
                // Nothing is submitted in that case.
                ToastUtil.showShort("请选择答案")
            } else {
                // "13" becomes 13. If the joined text is not a valid Int, for example because it
                // is too long, toIntOrNull returns null and 1 is submitted instead.
                mViewModel.submitAnswer(selectedAnswer.toString().toIntOrNull() ?: 1)   // 提交答案并判断对错
                // The runnable is posted on the button's own message queue rather than on
                // `handler`, so it fires after 1000 ms. The button's 2000 ms click throttle keeps
                // this from running twice within that window.
                mDataBinding.tvSure.postDelayed(KaoShiNextRunnable(this@SanLiKaoShiAnswerFragment), 1000)// 延迟执行下一题
            }
        }
    }


    /**
     * Fragment 销毁时移除所有Handler消息，防止内存泄漏
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback and message on `handler`, including those
        // queued by showMemoryQuestion.
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * 控制结果显示的可见性
     * 根据答题状态和提交按钮状态来决定是否显示结果
     * @param isClickSubmit 是否点击了提交按钮
     */
    private fun updateResultVisibility(isClickSubmit: Boolean) {
        mDataBinding.apply {
            // Once answered, the result panels always show. If not yet answered, they are hidden
            // while loading is true and shown when loading is false. setResultVisibility also
            // writes these same views, so whichever observer fires last decides what is shown.
            if (mViewModel.answered.value == true) {
                // 如果已经答题，显示结果
                ViewVisibilityUtils.show(clAnswerResult)
                ViewVisibilityUtils.show(clOther)
            } else {
                // 如果未答题，根据提交按钮状态决定是否显示结果
                if(isClickSubmit){
                    ViewVisibilityUtils.hide(clAnswerResult)
                    ViewVisibilityUtils.hide(clOther)
                }
                else{
                    ViewVisibilityUtils.show(clAnswerResult)
                    ViewVisibilityUtils.show(clOther)
                }
            }
        }
    }


    /**
     * Fragment首次可见时加载选项数据
     */
    override fun onResume() {
        super.onResume()
        // The false argument is passed on to loadOptions on this first resume only.
        if (!isDataRequested) {
            mViewModel.loadOptions(false)
            isDataRequested = true
        }
    }


    /**
     * 显示当前题目信息
     * @param question 题目实体对象
     */
    private fun showQuestion(question: QuestionBankEntity) {
        // 刷新题目序号显示
        activityViewModel.refreshSbjCount()
        // 设置答案列表适配器选项模式
        subjectAdapter?.selectable = question.question_type == null || question.question_type != 3
        // 处理图片显示
        if ((question.is_memory == null || question.is_memory != 0) && question.picturt_video_url != null) {
            // The memory path runs only while no answer is selected. Once it has run it sets
            // isPictureLoaded, so the Glide load further down is skipped.
            if (mViewModel.selectedAnswer.value == null) {
                activityViewModel.showMemoryQuestion(handler, question.picturt_video_url!!, question.qid,mDataBinding.recycleView,mDataBinding.iv,requireActivity())
                isPictureLoaded = true
            }
        }
        // 显示下一题按钮
        ViewVisibilityUtils.show(mDataBinding.tvSure)
        // The confirm button is always shown and always relabelled here, whatever the theme.
        mDataBinding.tvSure.text = "下一题"
        if(ThemeUtils.isBlueTheme()){
            // 页码
            val sbjIds=activityViewModel.getSbjIdStrings().value
            // The page number is the position of this qid in the shared id list, plus one. With
            // ids ["5","9","12"] and qid 9 it shows "2/3". A null list shows "1/1". A qid missing
            // from the list gives an index of -1, which shows "0/3".
            val currentIndex=sbjIds?.indexOf(question.qid.toString())
            mDataBinding.root.findViewById<TextView>(R.id.tv_page)?.text=unnamed.SpanHelper.buildSpan {
                unnamed.SpanHelper.appendSpan(this,((currentIndex?:0)+1).toString(), KaoShiAnswerGraySpan)
                unnamed.SpanHelper.appendSpan(this,"/${sbjIds?.size?:1}", KaoShiAnswerLightGraySpan)
            }.build()
             // 标题
            mDataBinding.root.findViewById<TextView>(R.id.tv_title2)?.text=question.stem?:""
             // 题型标签
             mDataBinding.tvTitle.text=" "
             // The type label comes from the ViewModel's name for question_type, drawn on a blue
             // (#3D7EFF) background with 4 dp corners and 5 dp padding.
             var tagBean =unnamed.TagBean(unnamed.TagType.TEXT)
             tagBean.text = mViewModel.getQuestionTypeName(question.question_type)
             tagBean.radius = com.core.util.DensityUtils.dp(4).toFloat()
             tagBean.paddingLeft = com.core.util.DensityUtils.dp(5)
             tagBean.paddingRight = com.core.util.DensityUtils.dp(5)
             tagBean.textColor = Color.parseColor("#ffffff")
             tagBean.bgColor = Color.parseColor("#3D7EFF")
             tagBean.marginRight = com.core.util.DensityUtils.dp(5)
             mDataBinding.tvTitle.d(tagBean)
            // The second tag reuses the same variable. It is added only when is_xingui is exactly
            // 1.
            if (question.is_xingui != null && question.is_xingui == 1){
                tagBean=TagBean(TagType.TEXT)
                tagBean.text = "新规题"
                tagBean.radius = com.core.util.DensityUtils.dp(4).toFloat()
                tagBean.paddingLeft = com.core.util.DensityUtils.dp(5)
                tagBean.paddingRight = com.core.util.DensityUtils.dp(5)
                tagBean.textColor = Color.parseColor("#ffffff")
                tagBean.bgColor = Color.parseColor("#B620E0")
                tagBean.marginRight = com.core.util.DensityUtils.dp(5)
                mDataBinding.tvTitle.d(tagBean)
            }
        }
        else if(ThemeUtils.isGreenTheme()){
            // Same page logic as the blue theme, but it uses the explain spans and a green
            // (#21C17C) type tag.
            val sbjIds=activityViewModel.getSbjIdStrings().value
            val currentIndex=sbjIds?.indexOf(question.qid.toString())
            mDataBinding.root.findViewById<TextView>(R.id.tv_page)?.text=unnamed.SpanHelper.buildSpan {
                unnamed.SpanHelper.appendSpan(this,((currentIndex?:0)+1).toString(), KaoShiExplainGraySpan)
                unnamed.SpanHelper.appendSpan(this,"/${sbjIds?.size?:1}", KaoShiExplainLightGraySpan)
            }.build()
            // 标题
            mDataBinding.root.findViewById<TextView>(R.id.tv_title2)?.text=question.stem?:""
            // 题型标签
            mDataBinding.tvTitle.text=" "
            var tagBean =unnamed.TagBean(unnamed.TagType.TEXT)
            tagBean.text = mViewModel.getQuestionTypeName(question.question_type)
            tagBean.radius = com.core.util.DensityUtils.dp(4).toFloat()
            tagBean.paddingLeft = com.core.util.DensityUtils.dp(5)
            tagBean.paddingRight = com.core.util.DensityUtils.dp(5)
            tagBean.textColor = Color.parseColor("#ffffff")
            tagBean.bgColor = Color.parseColor("#21C17C")
            tagBean.marginRight = com.core.util.DensityUtils.dp(5)
            mDataBinding.tvTitle.d(tagBean)
            if (question.is_xingui != null && question.is_xingui == 1){
                tagBean=TagBean(TagType.TEXT)
                tagBean.text = "新规题"
                tagBean.radius = com.core.util.DensityUtils.dp(4).toFloat()
                tagBean.paddingLeft = com.core.util.DensityUtils.dp(5)
                tagBean.paddingRight = com.core.util.DensityUtils.dp(5)
                tagBean.textColor = Color.parseColor("#ffffff")
                tagBean.bgColor = Color.parseColor("#B620E0")
                tagBean.marginRight = com.core.util.DensityUtils.dp(5)
                mDataBinding.tvTitle.d(tagBean)
            }
        }
        else{
            // The default theme has no separate page or title view. The stem goes straight into
            // tvTitle, followed by the tags.
            mDataBinding.tvTitle.text=question.stem?:""
             // 题型标签
             var tagBean =unnamed.TagBean(unnamed.TagType.TEXT)
             tagBean.text = mViewModel.getQuestionTypeName(question.question_type)
             tagBean.radius = com.core.util.DensityUtils.dp(4).toFloat()
             tagBean.paddingLeft = com.core.util.DensityUtils.dp(5)
             tagBean.paddingRight = com.core.util.DensityUtils.dp(5)
             tagBean.textColor = Color.parseColor("#ffffff")
             tagBean.bgColor = Color.parseColor("#3D7EFF")
             tagBean.marginRight = com.core.util.DensityUtils.dp(5)
             mDataBinding.tvTitle.d(tagBean)
            if (question.is_xingui != null && question.is_xingui == 1){
                tagBean=TagBean(TagType.TEXT)
                tagBean.text = "新规题"
                tagBean.radius = com.core.util.DensityUtils.dp(4).toFloat()
                tagBean.paddingLeft = com.core.util.DensityUtils.dp(5)
                tagBean.paddingRight = com.core.util.DensityUtils.dp(5)
                tagBean.textColor = Color.parseColor("#ffffff")
                tagBean.bgColor = Color.parseColor("#B620E0")
                tagBean.marginRight = com.core.util.DensityUtils.dp(5)
                mDataBinding.tvTitle.d(tagBean)
            }

        }

        // A null right_key leaves tvRightAnswer unchanged. Otherwise the key is converted to
        // letters, with the label and span chosen by theme.
        question.right_key?.let {
            mDataBinding.tvRightAnswer.text = unnamed.SpanHelper.buildSpan {
                val answer = mViewModel.toLetterAnswer(it)
                if(ThemeUtils.isGrayTextTheme()){
                    unnamed.SpanHelper.appendText(this,"正确答案：")
                    unnamed.SpanHelper.appendSpan(this,answer.toString(), KaoShiGreenSpan)
                }
                else{
                    unnamed.SpanHelper.appendText(this,"答案：")
                    unnamed.SpanHelper.appendSpan(this,answer.toString(), KaoShiConditionalGreenSpan)
                }
            }
        }
        // 设置题目配图
        if (!isPictureLoaded) {
            // Runs once per fragment, even if the URL is null or the question was marked as a
            // memory question but an answer already existed.
            Glide.with(mDataBinding.iv).load(question.picturt_video_url).into(mDataBinding.iv)
            isPictureLoaded = true
        }
        // 设置答案解析
        mDataBinding.tvSkill.text = question.skill?:""
    }

    /**
     * 下一题监听接口
     */
    interface NextListener {
        /**
         * 下一题
         */
        fun next()
    }

    /**
     * 更新答案列表
     * 设置适配器数据源
     * @param answerList 答案列表
     */
    private fun updateAnswerList(answerList: List<AnswerBean>?) {
        // Replaces the adapter data with the ViewModel's list. Earlier selection flags are kept
        // only if the ViewModel's beans carry them.
        subjectAdapter?.setList(answerList)
    }

    /**
     * 显示用户答案
     * 将数字形式的答案转换为字母形式显示
     * @param selected 用户选择的答案
     */
    private fun showUserAnswer(selected: Int?) {
        // A null selection reaches toLetterAnswer as the text "null", because Kotlin's toString on
        // a nullable Int works on null.
        val letterAnswer = mViewModel.toLetterAnswer(selected.toString())
        // The blue and gray-text themes use the "您的答案：" label, and the other themes use "您选择：".
        mDataBinding.tvUserAnswer.text = unnamed.SpanHelper.buildSpan {

            if (ThemeUtils.isBlueTheme()) {
                unnamed.SpanHelper.appendText(this, "您的答案：")
            } else {
                if(ThemeUtils.isGrayTextTheme()){
                    unnamed.SpanHelper.appendText(this, "您的答案：")
                }
                else
                    unnamed.SpanHelper.appendText(this, "您选择：")

            }
            // 答案文字颜色随答题结果变化
            unnamed.SpanHelper.appendSpan(this, letterAnswer.toString(), KaoShiResultColorSpan(this@SanLiKaoShiAnswerFragment))
        }
    }




    /**
     * 显示答题结果
     * 设置答题结果的文字、颜色和图标
     * @param isCorrect 是否答对
     */
    private fun showAnswerResult(isCorrect: Boolean) {
        // Green for correct and red for wrong are set first. The gray-text theme then overrides
        // the colour with #333333.
        if (isCorrect) {
            mDataBinding.tvAnswerResult.apply {
                text = "回答正确"
                setTextColor(ColorHelper.parseColor("#21C17C"))
                if (ThemeUtils.isBlueTheme()) {
                    DrawableHelper.setDrawable(this, R.drawable.icon_answer_correct_2)
                } else {
                    if(ThemeUtils.isGrayTextTheme()){
                        // This overrides the green set above, so the gray-text theme shows neutral
                        // text with the _2 icon.
                        setTextColor(ColorHelper.parseColor("#333333"))
                        DrawableHelper.setDrawable(this, R.drawable.icon_answer_correct_2)
                    }
                    else
                        DrawableHelper.setDrawable(this, R.drawable.icon_answer_correct)
                }
            }
        } else {
            mDataBinding.tvAnswerResult.apply {
                text = "回答错误"
                setTextColor(ColorHelper.parseColor("#FF0010"))
                if (ThemeUtils.isBlueTheme()) {
                    DrawableHelper.setDrawable(this, R.drawable.icon_answer_error_2)
                } else {
                    if(ThemeUtils.isGrayTextTheme()){
                        setTextColor(ColorHelper.parseColor("#333333"))
                        DrawableHelper.setDrawable(this, R.drawable.icon_answer_error_2)
                    }
                    else
                        DrawableHelper.setDrawable(this, R.drawable.icon_answer_error)
                }
            }
        }
    }

    /**
     * 根据是否已答题控制结果区域显示
     * @param isAnswered 是否已答题
     */
    private fun setResultVisibility(isAnswered: Boolean) {
        mDataBinding.apply {
            // Driven by the `answered` LiveData. It writes the same two views as
            // updateResultVisibility.
            if (isAnswered) {
                ViewVisibilityUtils.show(clAnswerResult)
                ViewVisibilityUtils.show(clOther)
            } else {
                ViewVisibilityUtils.hide(clAnswerResult)
                ViewVisibilityUtils.hide(clOther)
            }
        }
    }

    /**
     * The layout must provide every view used here, including the tv_page and tv_title2 views that
     * the themed branches look up by id.
     */
    override fun getLayoutId(): Int = R.layout.fragment_san_li_kao_shi_answer


}
