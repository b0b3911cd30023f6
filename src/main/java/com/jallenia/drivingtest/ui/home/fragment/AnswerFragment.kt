/*
 * Shows one driving-test question inside the hosting AnswerActivity and reacts to the user's
 * answer. initView combines this page's question id from the arguments with the bank id, exam type
 * and stage held in the activity-scoped ViewModel, then asks the fragment ViewModel to load the
 * question and its options. initDataObserver renders each LiveData that ViewModel publishes:
 * question, options, chosen answer, correctness, result flag, answered state, remaining video
 * count and unlock state. Option taps and the confirm button go back through submitAnswer, and the
 * results return through those observers. The skill explanation is gated by stage access, unlock
 * state and a reward-video counter capped at five, with the VIP page as the fallback.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentAnswerBinding
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.adapter.DifficultyAdapter
import com.jallenia.drivingtest.ui.home.adapter.SubjectItemAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerFragmentViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.util.AudioPlayer
import com.jallenia.drivingtest.util.DialogHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import unnamed.TagBean
import unnamed.TagType
import unnamed.d
import unnamed.ThemeUtils
import unnamed.UserInfoManager
import unnamed.appendStyled
import unnamed.appendText
import unnamed.span
import unnamed.clearDrawables
import unnamed.dp
import unnamed.gone
import unnamed.invisible
import unnamed.setDrawableLeft
import unnamed.toColor
import unnamed.visible

class AnswerFragment : BaseLazyFragment<AnswerFragmentViewModel, FragmentAnswerBinding>() {

    /**
     * Module-visible getters for the base class's ViewModel and binding, so code in this module
     * outside the class can reach them.
     */
    internal val viewModel get() = mViewModel
    internal fun getBinding() = mDataBinding

    /**
     * Scoped to requireActivity(), so every fragment of the same activity shares one instance
     * holding bank id, exam type, stage, the loading flag and the question id list.
     */
    private val activityViewModel: AnswerActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AnswerActivityViewModel::class.java)
    }
    private var subjectAdapter: SubjectItemAdapter? = null
    private var difficultyAdapter: DifficultyAdapter? = null
    /**
     * Stored so that onDestroyView can drop the references to dialogs opened from this page.
     */
    internal var skillDialog: Dialog? = null
    internal var unlockDialog: Dialog? = null
    /**
     * A field on the fragment instance, so the picture guard below holds across repeated question
     * emissions.
     */
    private var memoryLoaded = false

    companion object {
        /**
         * The id is stored under sbj_id, which initView reads back; a missing or non-String value
         * becomes an empty string there.
         */
        fun newInstance(id: String): AnswerFragment {
            return AnswerFragment().apply {
                arguments = Bundle().apply {
                    putString("sbj_id", id)
                }
            }
        }
    }

    /**
     * Runs on every emission of questionEntity and rebuilds title, tags, right answer, error rate,
     * difficulty, picture and explanation texts. Theme checks go blue, then orange, then
     * everything else.
     */
    private fun bindQuestion(question: QuestionBankEntity) {
        // The result panes are shown only when the loading flag is exactly false; null or true
        // leaves them unchanged.
        if (activityViewModel.getLoading().value == false) {
            mDataBinding.clAnswerResult.visible()
            mDataBinding.clOther.visible()
        }

        activityViewModel.refreshSbjCount()

        val questionType = question.question_type

        // Type 3 takes the adapter out of single-tap mode, so taps toggle selection and tvSure
        // submits; every other type, null included, submits on tap.
        subjectAdapter?.answerMode = (
            questionType == null || questionType != 3
        )

        mDataBinding.apply {
            if (questionType == null || questionType != 3) {
                tvSure.gone()
            } else {
                tvSure.visible()
            }
        }

        if (ThemeUtils.isBlueTheme()) {
            val questionIds = activityViewModel.getSbjIdStrings().value

            // Position of this question in the exam's question list, -1 when it is not there
            val currentIndex: Int? = questionIds?.indexOfFirst { id -> id == question.qid.toString() }

            val totalCount: Int? = questionIds?.size

            mDataBinding.apply {
                root.findViewById<TextView?>(R.id.tv_page)?.text = span {
                    // Example: id found at index 4 of 20 renders 5/20; an id not in the list gives
                    // -1 and renders 0/20; a null list renders 1/0.
                    val displayIndex = (currentIndex ?: 0) + 1
                    appendStyled(displayIndex.toString(), GrayTextSpanStyle)
                    appendStyled("/${totalCount ?: 0}", LightGraySpanStyle)
                }.toSpanned()

                // This theme puts the stem in tv_title2, looked up by id and skipped if absent,
                // and leaves tvTitle holding a single space next to its tags.
                root.findViewById<TextView?>(R.id.tv_title2)?.text = question.stem ?: ""
                tvTitle.text = " "

                val typeTag = TagBean(TagType.TEXT).apply {
                    text = mViewModel.getQuestionTypeName(question.question_type)
                    radius = 4.dp.toFloat()
                    paddingLeft = 5.dp
                    paddingRight = 5.dp
                    textColor = Color.parseColor("#ffffff")
                    bgColor = Color.parseColor("#2065EC")
                    marginRight = 5.dp
                }
                tvTitle.d(typeTag)

                if (question.is_xingui == 1) {
                    val xinguiTag = TagBean(TagType.TEXT).apply {
                        text = "新规题"
                        radius = 4.dp.toFloat()
                        paddingLeft = 5.dp
                        paddingRight = 5.dp
                        textColor = Color.parseColor("#ffffff")
                        bgColor = Color.parseColor("#2065EC")
                        marginRight = 5.dp
                    }
                    tvTitle.d(xinguiTag)
                }
            }

        } else if (ThemeUtils.isOrangeTheme()) {
            mDataBinding.tvTitle.text = question.stem ?: " "
            // Types 1 and 2 take their tag from buildSingleTag, which uses fixed labels and its
            // own background; other types use the ViewModel's type name with this theme's
            // background.
            val typeTag = when (question.question_type) {
                2 -> buildSingleTag(question)
                1 -> buildSingleTag(question)
                else -> {
                    TagBean(TagType.TEXT).apply {
                        text = mViewModel.getQuestionTypeName(question.question_type)
                        radius = 4.dp.toFloat()
                        paddingLeft = 5.dp
                        paddingRight = 5.dp
                        textColor = Color.parseColor("#ffffff")
                        bgColor = Color.parseColor("#FF5919")
                        marginRight = 5.dp
                    }
                }
            }
            mDataBinding.tvTitle.d(typeTag)

            if (question.is_xingui == 1) {
                val xinguiTag = TagBean(TagType.TEXT).apply {
                    text = "新规题"
                    radius = 4.dp.toFloat()
                    paddingLeft = 5.dp
                    paddingRight = 5.dp
                    textColor = Color.parseColor("#ffffff")
                    bgColor = Color.parseColor("#FF5919")
                    marginRight = 5.dp
                }
                mDataBinding.tvTitle.d(xinguiTag)
            }

        } else {
            mDataBinding.tvTitle.text = question.stem ?: " "
            val typeTag = TagBean(TagType.TEXT).apply {
                text = mViewModel.getQuestionTypeName(question.question_type)
                radius = 4.dp.toFloat()
                paddingLeft = 5.dp
                paddingRight = 5.dp
                textColor = Color.parseColor("#ffffff")
                bgColor = Color.parseColor("#3D7EFF")
                marginRight = 5.dp
            }
            mDataBinding.tvTitle.d(typeTag)

            if (question.is_xingui == 1) {
                val xinguiTag = TagBean(TagType.TEXT).apply {
                    text = "新规题"
                    radius = 4.dp.toFloat()
                    paddingLeft = 5.dp
                    paddingRight = 5.dp
                    textColor = Color.parseColor("#ffffff")
                    bgColor = Color.parseColor("#B620E0")
                    marginRight = 5.dp
                }
                mDataBinding.tvTitle.d(xinguiTag)
            }
        }

        // Skipped when right_key is null, so tvRightAnswer then keeps whatever text it already
        // had.
        question.right_key?.let { rightKey ->
            val correctAnswer = mViewModel.toLetterAnswer(rightKey)
            when {
                ThemeUtils.isBlueTheme() -> {
                    mDataBinding.tvRightAnswer.text = span {
                        appendText("正确答案：")
                        appendStyled(correctAnswer.toString(), GreenSpanStyle)
                    }
                }

                ThemeUtils.isOrangeTheme() -> {
                    mDataBinding.tvRightAnswer.text = span {
                        appendText("答案：")
                        appendStyled(correctAnswer.toString(), MintGreenSpanStyle)
                    }
                }
                ThemeUtils.isDarkTextTheme() -> {
                    mDataBinding.tvRightAnswer.text = span {
                        appendText("正确答案：")
                        appendStyled(correctAnswer.toString(), AccentGreenSpanStyle)
                    }
                }
                else -> {
                    mDataBinding.tvRightAnswer.text = "答案：$correctAnswer"
                }
            }
        }


        // A null rate counts as 0; the fraction is scaled by 100 and truncated, so 0.237 shows as
        // 23%.
        val errorRate = question.error_rate ?: 0f

        when {
            ThemeUtils.isBlueTheme() -> {
                mDataBinding.tvErrorRate.text = span {
                    appendStyled("答错率：", GrayHintSpanStyle)
                    appendStyled("${(errorRate * 100).toInt()}%", DarkGraySpanStyle)
                }
            }
            ThemeUtils.isDarkTextTheme() -> {
                mDataBinding.tvErrorRate.text = span {
                    appendStyled("答错率：", MutedGraySpanStyle)
                    appendStyled("${(errorRate * 100).toInt()}%", CharcoalSpanStyle)
                }
            }
            else -> {
                mDataBinding.tvErrorRate.text = "答错率：${(errorRate * 100).toInt()}%"
            }
        }



        // Null difficulty gives a count of zero over the five placeholder items set up in
        // initView.
        difficultyAdapter?.setStarCount(question.difficulty_star ?: 0)

        // The picture loads at most once per fragment instance, and only for a question whose
        // is_memory is 0.
        if (!memoryLoaded && question.is_memory == 0) {
            memoryLoaded = true
            Glide.with(mDataBinding.ivPicture).load(question.picturt_video_url).into(mDataBinding.ivPicture)
        }

        mDataBinding.tvSkillContent.text = question.skill ?: ""
        mDataBinding.tvAnalysis.text = question.analysis ?: ""
    }

    /**
     * bindQuestion calls this only for types 1 and 2, so the else branch is not reached from
     * there.
     */
    private fun buildSingleTag(question: QuestionBankEntity): TagBean {
        return TagBean(TagType.TEXT).apply {
            text =
                when (question.question_type) {
                    2 -> "单选题"
                    1 -> "判断题"
                    else -> {
                        mViewModel.getQuestionTypeName(question.question_type)
                    }
                }
            radius = 4.dp.toFloat()
            paddingLeft = 5.dp
            paddingRight = 5.dp
            textColor = Color.parseColor("#ffffff")
            bgColor = Color.parseColor("#21C17C")
            marginRight = 5.dp
        }
    }

    private fun updateAnswerList(options: List<AnswerBean>?) {
        subjectAdapter?.setList(options)
    }

    /**
     * The selection is turned into display text by toLetterAnswer. Blue and dark-text themes share
     * one prefix and other themes use another; the answer is styled with SelectedColorSpanStyle
     * built from this fragment.
     */
    private fun showUserAnswer(selected: Int?) {
        val selName = mViewModel.toLetterAnswer(selected.toString())
        mDataBinding.tvYourAnswer.text = span {
            if (ThemeUtils.isBlueTheme()) {
                appendText("您的答案：")
            } else if (ThemeUtils.isDarkTextTheme()) {
                appendText("您的答案：")
            } else {
                appendText("您选择：")
            }
            appendStyled(selName.toString(), SelectedColorSpanStyle(this@AnswerFragment))
        }
    }

    /**
     * The dark-text theme overrides the text color set just before with #333333 and uses the same
     * _2 icons as the blue theme.
     */
    private fun showAnswerResult(correct: Boolean) {
        if (correct) {
            mDataBinding.tvAnswerResult.text = "回答正确"
            mDataBinding.tvAnswerResult.setTextColor("#21C17C".toColor())
            when {
                ThemeUtils.isBlueTheme() -> {
                    mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_correct_2)
                }
                ThemeUtils.isDarkTextTheme() -> {
                    mDataBinding.tvAnswerResult.setTextColor("#333333".toColor())
                    mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_correct_2)
                }
                else -> {
                    mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_correct)
                }
            }

        } else {
            mDataBinding.tvAnswerResult.text = "回答错误"
            mDataBinding.tvAnswerResult.setTextColor("#FF0010".toColor())
            when {
                ThemeUtils.isBlueTheme() -> {
                    mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_error_2)
                }
                ThemeUtils.isDarkTextTheme() -> {
                    mDataBinding.tvAnswerResult.setTextColor("#333333".toColor())
                    mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_error_2)
                }
                else -> {
                    mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_error)
                }
            }

        }
    }

    /**
     * Driven by showResult. In KAO_SHI exams it advances to the next question after 500 ms
     * whatever the flag is. Otherwise true advances the same way, while false opens the skill
     * explanation: always when fewer than five videos are counted, else only while check mode is
     * off, which it then switches on. Example: count 6 with check mode off opens it once; the next
     * false does nothing.
     */
    private fun handleAnswerFinished(finished: Boolean) {
        if (activityViewModel.getExamType() == ExamTypeEnum.KAO_SHI) {
            mDataBinding.tvAnswerResult.postDelayed({ (activity as? AnswerActivity)?.performNextClick() }, 500)
            return
        }
        if (finished) {
            mDataBinding.tvAnswerResult.postDelayed({ (activity as? AnswerActivity)?.performNextClick() }, 500)
        } else {
            val parent = requireActivity() as AnswerActivity
            val remainTime = UserInfoManager.getVideoCount()
            if (remainTime < 5) {
                mDataBinding.tvSkill.performClick()
            } else if (!parent.isCheckMode()) {
                mDataBinding.tvSkill.performClick()
                parent.setCheckMode(true)
            }
        }
    }

    /**
     * Follows the answered LiveData directly.
     */
    private fun toggleResultLayout(ans: Boolean) {
        if (ans) {
            mDataBinding.clAnswerResult.visible()
            mDataBinding.clOther.visible()
        } else {
            mDataBinding.clAnswerResult.gone()
            mDataBinding.clOther.gone()
        }
    }

    /**
     * An answered question keeps its panes visible whatever the loading flag says; otherwise
     * loading true hides them and false shows them.
     */
    private fun updateResultVisibility(loading: Boolean) {
        if (mViewModel.answered.value == true) {
            mDataBinding.clAnswerResult.visible()
            mDataBinding.clOther.visible()
        } else {
            if (loading) {
                mDataBinding.clAnswerResult.gone()
                mDataBinding.clOther.gone()
            } else {
                mDataBinding.clAnswerResult.visible()
                mDataBinding.clOther.visible()
            }
        }
    }

    private fun showRemainCount(times: Int?) {
        mDataBinding.tvUnlockCount.text = "还剩余${times}次"
    }

    /**
     * Only hides the cover; false leaves it as it is, so once hidden it stays hidden for this
     * view.
     */
    private fun showSkillCover(clear: Boolean) {
        if (clear) {
            mDataBinding.ivSkillsCover.invisible()
            mDataBinding.tvUnlockCount.invisible()
            mDataBinding.llSkillsCoverButton.invisible()
        }
    }

    private fun bindListeners() {
        // Taps are ignored when the activity loading flag is false; true or null lets them
        // through.
        subjectAdapter?.setOnItemClickListener { adapter, _, position ->
            if (activityViewModel.getLoading().value == false) {
                return@setOnItemClickListener
            }
            val data = adapter.data as List<AnswerBean>
            val item = data[position]
            // With no adapter the tap is treated as single mode.
            val singleMode = subjectAdapter?.answerMode ?: true
            if (singleMode) {
                mViewModel.submitAnswer(item.answerNumber)
            } else {
                // Multi-select flips the item's flag in place and hands the same list back so the
                // adapter redraws it.
                item.selected = !item.selected
                subjectAdapter?.setList(data)
            }
        }

        mDataBinding.tvSure.setOnClickListener {
            if (activityViewModel.getLoading().value == false) {
                return@setOnClickListener
            }
            // Concatenates the answer numbers of selected items in list order, so choosing 1, 2
            // and 4 submits the integer 124. Fewer than two characters shows the same at-least-two
            // toast as no selection.
            val items = (subjectAdapter?.data as? List<AnswerBean>)
            val sb = StringBuffer()
            items?.forEachIndexed { _, item ->
                if (item.selected) {
                    sb.append(item.answerNumber.toString())
                }
            }
            if (sb.length == 0) {
                ToastUtil.showShort("请至少选择两项")
            } else if (sb.length < 2) {
                ToastUtil.showShort("请至少选择两项")
            } else {
                val ansIndex = sb.toString().toIntOrNull()
                mViewModel.submitAnswer(ansIndex ?: 1)
            }
        }

        mDataBinding.tvSkill.setOnClickListener {
            showSkill()
        }

        // Clears the selected state first, sets it while a stem voice plays and clears it in the
        // completion callback; with no stem_voice it stays cleared.
        mDataBinding.ivVoice.setOnClickListener {
            mDataBinding.ivVoice.isSelected = false
            mViewModel.questionEntity.value?.let { q ->
                q.stem_voice?.let {
                    mDataBinding.ivVoice.isSelected = true
                    mViewModel.playVoice(it) {
                        mDataBinding.ivVoice.isSelected = false
                    }
                }
            }
        }

        // Five or more counted videos goes straight to the VIP offer. Otherwise, after a rewarded
        // video, the count is incremented and reread, the unlock is saved and the skill dialog
        // shows the remaining count clamped at zero: a count going from 2 to 3 shows 2.
        mDataBinding.llSkillsCoverButton.setOnClickListener {
            var remainTime = UserInfoManager.getVideoCount()
            if (remainTime >= 5) {
                DialogHelper.showFinishDialog(requireActivity()) {
                    gotoVip()
                }
                return@setOnClickListener
            }
            val q = mViewModel.questionEntity.value
            q?.let { question ->
                startRewardVideoAD({
                    UserInfoManager.incrementVideoCount()
                    remainTime = UserInfoManager.getVideoCount()
                    mViewModel.saveUnlockSkills()
                    skillDialog = DialogHelper.showSkillTipDialog(
                        requireActivity(),
                        if (5 - remainTime >= 0) 5 - remainTime else 0,
                        question.skill_gif ?: "",
                        QuestionSkillVoiceAction(question, this),
                        ReturnToAnswerActivityAction2(this)
                    )
                    question.skill_voice?.let {
                        mViewModel.playVoice(it, ClearSelectionAction2(this))
                    }
                })
            }
        }
    }

    /**
     * Without stage access the dialog opens only when unlockState is true, otherwise the unlock
     * flow runs; with access it opens directly. Here -1 goes where the reward path passes a
     * remaining count, and the trailing callback advances to the next question.
     */
    private fun showSkill() {
        if (!UserInfoManager.hasStageAccess(mViewModel.stage)) {
            if (mViewModel.unlockState.value == true) {
                mViewModel.questionEntity.value?.let {
                    skillDialog = DialogHelper.showSkillTipDialog(
                        requireActivity(), -1, it.skill_gif ?: "", QuestionVoiceAction(it, this)
                    ) {
                        (requireActivity() as AnswerActivity).performNextClick()
                    }
                    // The voice's completion callback clears the voice button's selected state.
                    it.skill_voice?.let { voice ->
                        mViewModel.playVoice(voice) {
                            mDataBinding.ivVoice.isSelected = false
                        }
                    }
                }
            } else {
                mViewModel.questionEntity.value?.let {
                    mDataBinding.ivVoice.isSelected = false
                    showUnlock(it)
                }
            }
        } else {
            val k = mViewModel.questionEntity.value
            k?.let {
                skillDialog =
                    DialogHelper.showSkillTipDialog(
                        requireActivity(), -1, it.skill_gif ?: "", QuestionVoiceAction(it, this)
                    ) {
                        (requireActivity() as AnswerActivity).performNextClick()
                    }
                it.skill_voice?.let { v ->
                    mViewModel.playVoice(v) {
                        mDataBinding.ivVoice.isSelected = false
                    }
                }
            }
        }
    }


    override fun initView() {

        // Reads back the id stored by newInstance; a missing value becomes an empty string.
        val bankId = (arguments?.get("sbj_id") as? String) ?: ""

        // setupQuestion must run before loadOptions, since it supplies the bank, exam type, id and
        // stage that this page's question depends on.
        mViewModel.setupQuestion(
            activityViewModel.getBankId(),
            activityViewModel.getExamType(),
            bankId,
            activityViewModel.getStage()
        )

        // The loaded options arrive later through answerList, not as a return value.
        mViewModel.loadOptions(false)

        mDataBinding.apply {
            rvOptions.layoutManager = LinearLayoutManager(requireContext())
            rvOptions.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(10.dp)
                    .color(Color.TRANSPARENT)
                    .build()
            )
            // Created before bindListeners, which reaches the adapter through this nullable field
            // and would attach no item listener to null.
            subjectAdapter = SubjectItemAdapter()
            rvOptions.adapter = subjectAdapter

            rvDifficulty.addItemDecoration(
                VerticalDividerItemDecoration.Builder(requireContext()).size(4.dp)
                    .color(Color.TRANSPARENT).build()
            )
            difficultyAdapter = DifficultyAdapter()
            rvDifficulty.adapter = difficultyAdapter
            // Five empty items act as slots for setStarCount to mark.
            difficultyAdapter?.setList(listOf("", "", "", "", ""))
        }

        bindListeners()
    }

    /**
     * Each observer uses the fragment as lifecycle owner, so updates reach these handlers only
     * while it is at least started.
     */
    override fun initDataObserver() {
        mViewModel.questionEntity.observe(this) {
            bindQuestion(it)
        }
        mViewModel.answerList.observe(this) {
            updateAnswerList(it)
        }
        mViewModel.selectedAnswer.observe(this) {
            showUserAnswer(it)
        }
        mViewModel.correct.observe(this) {
            showAnswerResult(it)
        }
        mViewModel.showResult.observe(this) {
            handleAnswerFinished(it)
        }
        mViewModel.answered.observe(this) {
            toggleResultLayout(it)
        }
        // The loading flag comes from the shared activity ViewModel, so each page's result panes
        // follow the same flag.
        activityViewModel.getLoading().observe(this) {
            updateResultVisibility(it)
        }
        mViewModel.videoCount.observe(this) {
            showRemainCount(it)
        }
        mViewModel.unlockState.observe(this) {
            showSkillCover(it)
        }
    }

    /**
     * Releases the shared AudioPlayer singleton and clears both dialog references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AudioPlayer.instance.release()
        unlockDialog?.let {
            unlockDialog = null
        }
        skillDialog?.let {
            skillDialog = null
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * Refreshes the video count and unlock state on every resume, so returning from the VIP page
     * or a reward video shows current values. Members get the cover button without the ad icon.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadVideoCount()
        mViewModel.checkUnlockSkills()
        mDataBinding.tvSkillsCoverButton.let {
            if (UserInfoManager.hasActiveMember()) {
                it.clearDrawables()
            } else {
                it.setDrawableLeft(R.drawable.icon_answer_ad)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_answer
    }

    // Up to five unlocks by reward video; after that only the VIP page is offered
    private fun showUnlock(it: QuestionBankEntity) {
        // Example: count 3 offers 2 remaining out of 5, and the positive action plays a reward
        // video with needClickCount, passing ShowSkillDialogAction as its callback.
        val count = UserInfoManager.getVideoCount()
        if (count < 5) {
            unlockDialog = DialogHelper.showUnlockDialog(
                requireActivity(), 5, if (5 - count >= 0) 5 - count else 0, {
                    startRewardVideoAD(ShowSkillDialogAction(this, it), needClickCount = true)
                }
            ) {
                gotoVip()
            }
        } else {
            DialogHelper.showFinishDialog(requireActivity()) {
                gotoVip()
            }
        }
    }

    /**
     * Passes the fragment ViewModel's stage on to the VIP page.
     */
    internal fun gotoVip() {
        VipActivity.startActivity(requireContext(), mViewModel.stage)
    }
}
