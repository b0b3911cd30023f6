/*
 * Shows one practice question and checks the user's answer to it. The question id arrives through
 * the fragment arguments and goes to the fragment's own view model. That view model then publishes
 * LiveData values: the question entity, the option list, the chosen answer, a correct flag and an
 * answered flag. initDataObserver sends each of these to one private companion helper, which takes
 * the fragment as a parameter and redraws the matching views. A view model scoped to the host
 * activity supplies the bank, exam type, stage, the ordered list of ids for the page counter and a
 * loading flag. onResume starts the option load once per fragment instance.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSanLiLianXiAnswerBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.jallenia.drivingtest.ui.home.adapter.SubjectItemAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerFragmentViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.TagBean
import unnamed.TagType
import unnamed.d
import unnamed.ThemeUtils
import unnamed.appendStyled
import unnamed.span
import unnamed.dp
import unnamed.hide
import unnamed.setDrawableLeft
import unnamed.show
import unnamed.toColorHelper

/**
 * Create instances with newInstance. initView reads the id from the arguments, and a fragment
 * built without them sets up an empty id.
 */
class SanLiLianXiAnswerFragment :
    BaseLazyFragment<AnswerFragmentViewModel, FragmentSanLiLianXiAnswerBinding>() {

    companion object {
        /**
         * The "sbj_id" key must match the key that initView reads back.
         */
        fun newInstance(id: String): SanLiLianXiAnswerFragment {
            val fragment = SanLiLianXiAnswerFragment()
            val bundle = Bundle().apply { putString("sbj_id", id) }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Runs on each questionEntity emission and redraws everything that depends on the entity.
         * It also sets answerMode: question_type 3 sets it to false, so a tap toggles a selection,
         * and any other type sets it to true, so a tap submits at once.
         */
        private fun Companion.updateQuestion(f: SanLiLianXiAnswerFragment, entity: QuestionBankEntity) {
            f.activityViewModel.refreshSbjCount()
            f.subjectAdapter?.answerMode = entity.question_type != 3
            // Memory questions that have a media URL go to the activity view model only while no
            // answer is selected yet. The shared handler and the image and list views go with
            // them.
            if (entity.is_memory != 0 && entity.picturt_video_url != null) {
                if (f.mViewModel.selectedAnswer.value == null) {
                    f.activityViewModel.showMemoryQuestion(
                        f.handler, entity.picturt_video_url!!, entity.qid,
                        f.mDataBinding.recycleView, f.mDataBinding.iv, f.requireActivity()
                    )
                    // Setting this flag here stops the Glide load further down from replacing what
                    // showMemoryQuestion drew.
                    f.imageLoaded = true
                }
            }
            val db = f.mDataBinding
            // the submit button is only needed for multiple-choice questions
            if (entity.question_type == 3) db.tvSure.show() else db.tvSure.hide()
            // Styles A and C put the stem into tv_title2 and leave tvTitle holding a single space.
            // The other styles put the stem into tvTitle itself. tv_page and tv_title2 are found
            // with safe calls, so a layout without them is skipped.
            if (ThemeUtils.isStyleA()) {
                val sbjIds = f.activityViewModel.getSbjIdStrings().value
                // Page counter example: ids ["7","9","12"] with qid 9 give index 1, which displays
                // "2/3". A qid missing from the list gives indexOf -1, which displays "0/3". A
                // null list displays "1/1".
                val index = sbjIds?.indexOf(entity.qid.toString())
                f.mDataBinding.root.findViewById<TextView>(R.id.tv_page)?.apply {
                    text = span {
                        appendStyled(((index ?: 0) + 1).toString(), LianXiAnswerGraySpan)
                        appendStyled("/${sbjIds?.size ?: 1}", LianXiAnswerLightGraySpan)
                    }.build()
                }
                f.mDataBinding.root.findViewById<TextView>(R.id.tv_title2)?.apply {
                    text = entity.stem ?: ""
                }
                db.tvTitle.text = " "
                db.tvTitle.d(TagBean(TagType.TEXT).apply {
                    text = f.mViewModel.getQuestionTypeName(entity.question_type)
                    textSize = 4.dp.toFloat()
                    paddingLeft = 5.dp
                    paddingRight = 5.dp
                    textColor = Color.parseColor("#ffffff")
                    bgColor = Color.parseColor("#21C17C")
                    radius = 5.dp.toFloat()
                }
                )
                // Only is_xingui equal to 1 adds the second tag. Any other value adds nothing.
                if (entity.is_xingui == 1) {
                    db.tvTitle.d(TagBean(TagType.TEXT).apply {
                        text = "新规题"
                        textSize = 4.dp.toFloat()
                        paddingLeft = 5.dp
                        paddingRight = 5.dp
                        textColor = Color.parseColor("#ffffff")
                        bgColor = Color.parseColor("#B620E0")
                        radius = 5.dp.toFloat()
                    }
                    )
                }
            } else if (ThemeUtils.isStyleC()) {
                val sbjIds = f.activityViewModel.getSbjIdStrings().value
                val index = sbjIds?.indexOf(entity.qid.toString())
                f.mDataBinding.root.findViewById<TextView>(R.id.tv_page)?.apply {
                    text = span {
                        appendStyled(((index ?: 0) + 1).toString(), LianXiExplainGraySpan)
                        // Unlike style A, this branch shows "/0" when the id list is null.
                        appendStyled("/${sbjIds?.size ?: 0}", LianXiExplainLightGraySpan)
                    }.build()
                }
                f.mDataBinding.root.findViewById<TextView>(R.id.tv_title2)?.apply {
                    text = entity.stem ?: ""
                }
                db.tvTitle.text = " "
                db.tvTitle.d(TagBean(TagType.TEXT).apply {
                    text = f.mViewModel.getQuestionTypeName(entity.question_type)
                    textSize = 4.dp.toFloat()
                    paddingLeft = 5.dp
                    paddingRight = 5.dp
                    textColor = Color.parseColor("#ffffff")
                    bgColor = Color.parseColor("#3D7EFF")
                    radius = 5.dp.toFloat()
                }
                )
                if (entity.is_xingui == 1) {
                    db.tvTitle.d(TagBean(TagType.TEXT).apply {
                        text = "新规题"
                        textSize = 4.dp.toFloat()
                        paddingLeft = 5.dp
                        paddingRight = 5.dp
                        textColor = Color.parseColor("#ffffff")
                        bgColor = Color.parseColor("#B620E0")
                        radius = 5.dp.toFloat()
                    }
                    )
                }
            } else {
                db.tvTitle.text = entity.stem ?: ""
                db.tvTitle.d(TagBean(TagType.TEXT).apply {
                    text = f.mViewModel.getQuestionTypeName(entity.question_type)
                    textSize = 4.dp.toFloat()
                    paddingLeft = 5.dp
                    paddingRight = 5.dp
                    textColor = Color.parseColor("#ffffff")
                    bgColor = Color.parseColor("#3D7EFF")
                    radius = 5.dp.toFloat()
                }
                )
                if (entity.is_xingui == 1) {
                    db.tvTitle.d(TagBean(TagType.TEXT).apply {
                        text = "新规题"
                        textSize = 4.dp.toFloat()
                        paddingLeft = 5.dp
                        paddingRight = 5.dp
                        textColor = Color.parseColor("#ffffff")
                        bgColor = Color.parseColor("#B620E0")
                        radius = 5.dp.toFloat()
                    }
                    )
                }
            }
            // A null right_key leaves tvRightAnswer with whatever text it had before.
            val answer = entity.right_key
            if (answer != null) {
                val letterAnswer = f.mViewModel.toLetterAnswer(answer)
                db.tvRightAnswer.text = span {
                    if (ThemeUtils.isStyleB()) {
                        append("正确答案：")
                        appendStyled(letterAnswer.toString(), LianXiGreenSpan)
                    } else {
                        append("答案：")
                        appendStyled(letterAnswer.toString(), LianXiConditionalGreenSpan)
                    }
                }
            }
            // Nothing here sets imageLoaded back to false. The picture therefore loads at most
            // once per fragment instance, and later entity emissions keep the first image.
            if (!f.imageLoaded) {
                Glide.with(db.iv).load(entity.picturt_video_url).into(db.iv)
                f.imageLoaded = true
            }
            db.tvSkill.text = entity.skill ?: ""
        }

        /**
         * Replaces the adapter's data wholesale with the emitted list. Nothing happens while the
         * adapter is still null.
         */
        private fun Companion.updateAnswerList(f: SanLiLianXiAnswerFragment, list: List<AnswerBean>?) {
            f.subjectAdapter?.setList(list)
        }

        /**
         * The selected number goes through its string form before it is converted, so 13 becomes
         * "13". Styles B and C share one prefix, and every other style uses a different one.
         */
        private fun Companion.updateUserAnswer(f: SanLiLianXiAnswerFragment, integer: Int?) {
            val letterAnswer = f.mViewModel.toLetterAnswer(integer.toString())
            f.mDataBinding.tvUserAnswer.text = span {
                when {
                    ThemeUtils.isStyleC() -> append("您的答案：")
                    ThemeUtils.isStyleB() -> append("您的答案：")
                    else -> append("您选择：")
                }
                appendStyled(letterAnswer.toString(), LianXiResultColorSpan(f))
            }
        }

        /**
         * Sets the text, the color and the left icon from the verdict. Styles B and C use the _2
         * icon variants. Style B then overrides the green or red with the same dark gray, so in
         * that style only the text and the icon differ between right and wrong.
         */
        private fun Companion.updateAnswerResult(f: SanLiLianXiAnswerFragment, b: Boolean) {
            if (b) {
                f.mDataBinding.tvAnswerResult.text = "回答正确"
                f.mDataBinding.tvAnswerResult.setTextColor("#21C17C".toColorHelper())
                if (ThemeUtils.isStyleC()) {
                    f.mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_correct_2)
                } else if (ThemeUtils.isStyleB()) {
                    f.mDataBinding.tvAnswerResult.setTextColor("#333333".toColorHelper())
                    f.mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_correct_2)
                } else {
                    f.mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_correct)
                }
            } else {
                f.mDataBinding.tvAnswerResult.text = "回答错误"
                f.mDataBinding.tvAnswerResult.setTextColor("#FF0010".toColorHelper())
                if (ThemeUtils.isStyleC()) {
                    f.mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_error_2)
                } else if (ThemeUtils.isStyleB()) {
                    f.mDataBinding.tvAnswerResult.setTextColor("#333333".toColorHelper())
                    f.mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_error_2)
                } else {
                    f.mDataBinding.tvAnswerResult.setDrawableLeft(R.drawable.icon_answer_error)
                }
            }
        }

        /**
         * The answered flag shows or hides both panels together. Neither panel is ever visible
         * without the other.
         */
        private fun Companion.updateResultVisibility(f: SanLiLianXiAnswerFragment, b: Boolean) {
            val db = f.mDataBinding
            if (b) {
                db.clAnswerResult.show()
                db.clOther.show()
            } else {
                db.clAnswerResult.hide()
                db.clOther.hide()
            }
        }

        /**
         * Runs on changes to the activity loading flag. Being answered wins, so the panels stay up
         * whatever the loading value is. Unanswered: loading true hides both panels and loading
         * false shows both. Example: answered false and loading false leads to the else branch,
         * and both panels are shown.
         */
        private fun Companion.updateResultPanel(f: SanLiLianXiAnswerFragment, b: Boolean) {
            val db = f.mDataBinding
            when {
                f.mViewModel.answered.value == true -> {
                    db.clAnswerResult.show()
                    db.clOther.show()
                }
                b -> {
                    db.clAnswerResult.hide()
                    db.clOther.hide()
                }
                else -> {
                    db.clAnswerResult.show()
                    db.clOther.show()
                }
            }
        }

        /**
         * The adapter data is cast to AnswerBean without a check. A null adapter is treated as
         * answer mode, so a tap submits. In selection mode the tapped item's flag flips, and the
         * same list is set again to redraw the rows.
         */
        private fun Companion.onItemClick(f: SanLiLianXiAnswerFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val items = adapter.data as List<AnswerBean>
            val item = items[position]
            if (f.subjectAdapter?.answerMode ?: true) {
                f.mViewModel.submitAnswer(item.answerNumber)
            } else {
                item.selected = !item.selected
                f.subjectAdapter?.setList(items)
            }
        }

        /**
         * Concatenates the answerNumber of each selected item in adapter order. Example: options 1
         * and 3 selected give "13", which is submitted as 13. Fewer than two characters shows a
         * toast and submits nothing. A string that does not parse as an Int is submitted as 1.
         */
        private fun Companion.onSubmitClick(f: SanLiLianXiAnswerFragment, view: View) {
            val items = f.subjectAdapter?.data
            val sb = StringBuffer()
            items?.forEach { item ->
                if (item.selected) {
                    sb.append(item.answerNumber.toString())
                }
            }
            if (sb.isEmpty() || sb.length < 2) {
                ToastUtil.showShort("请至少选择两项")
                return
            }
            f.mViewModel.submitAnswer(sb.toString().toIntOrNull() ?: 1)
        }
    }

    /**
     * Stays null until initView creates the adapter. Every use goes through a safe call.
     */
    private var subjectAdapter: SubjectItemAdapter? = null
    private var imageLoaded = false
    /**
     * Makes sure loadOptions runs only on the first onResume, not each time the fragment comes
     * back to the foreground.
     */
    private var initialLoaded = false
    internal val viewModel get() = mViewModel

    /**
     * Scoped to the activity, so every fragment in the same activity shares this instance. It is
     * created on first access and needs the fragment to be attached by then.
     */
    private val activityViewModel: AnswerActivityViewModel by lazy {
        ViewModelProvider(requireActivity())[AnswerActivityViewModel::class.java]
    }
    /**
     * Runs on the main looper and is handed to showMemoryQuestion. onDestroyView clears its queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId() = R.layout.fragment_san_li_lian_xi_answer

    override fun initView() {
        // A missing argument or a non-string value falls back to an empty id.
        val sbjId = arguments?.get("sbj_id") as? String ?: ""
        mViewModel.setupQuestion(activityViewModel.getBankId(), activityViewModel.getExamType(), sbjId, activityViewModel.getStage())

        mDataBinding.recycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The 10dp divider has color 0, which is fully transparent, so it acts only as spacing
            // between options.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(10.dp)
                    .color(0)
                    .build()
            )
            subjectAdapter = SubjectItemAdapter()
            adapter = subjectAdapter
        }

        bindListeners()
    }

    private fun bindListeners() {
        // These bindings rely on initView having created subjectAdapter first. Before that, the
        // safe call attaches nothing.
        subjectAdapter?.setOnItemClickListener { adapter, view, pos ->
            onItemClick(this, adapter, view, pos)
        }
        mDataBinding.tvSure.setOnClickListener { onSubmitClick(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops everything still queued on the handler, so delayed work does not reach views that
        // have been destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Left empty. The first data load is triggered from onResume instead.
     */
    override fun lazyLoadData() {
    }

    override fun initDataObserver() {
        mViewModel.questionEntity.observe(this) { entity -> updateQuestion(this, entity) }
        mViewModel.answerList.observe(this) { list -> updateAnswerList(this, list) }
        mViewModel.selectedAnswer.observe(this) { integer -> updateUserAnswer(this, integer) }
        mViewModel.correct.observe(this) { b -> updateAnswerResult(this, b) }
        mViewModel.answered.observe(this) { b -> updateResultVisibility(this, b) }
        // The loading flag comes from the activity view model, so changes made by other fragments
        // in the same activity also reach updateResultPanel here.
        activityViewModel.getLoading().observe(this) { b -> updateResultPanel(this, b) }
    }

    override fun onResume() {
        super.onResume()
        if (!initialLoaded) {
            mViewModel.loadOptions(false)
            initialLoaded = true
        }
    }
}
