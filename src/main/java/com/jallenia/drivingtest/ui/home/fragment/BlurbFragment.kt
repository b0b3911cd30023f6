/*
 * Fragment listing fixed exam-description entries for the subject number passed in its arguments.
 * The texts sit in a static map from subject number to BlurbBean lists. initView attaches the
 * adapter, and lazyLoadData later fills it from the map.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentBlurbBinding
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.BlurbBean
import com.jallenia.drivingtest.ui.home.adapter.BlurbAdapter

/**
 * 考试简介：某一科目的考试内容、形式与合格标准
 */
class BlurbFragment : BaseLazyFragment<BaseViewModel<*>, FragmentBlurbBinding>() {

    companion object {
        /**
         * Stores the subject under the "subject" key that lazyLoadData reads back.
         */
        fun newInstance(subject: Int) = BlurbFragment().apply {
            arguments = Bundle().apply { putInt("subject", subject) }
        }

        /**
         * Keys 1 to 4 are subject numbers. Each value lists contents, format and pass mark, in
         * that order.
         */
        private val blurbs = mapOf(
            1 to listOf(
                BlurbBean(1, "考试内容", "道路交通安全法律、法规和规章，交通信号及其含义，安全行车、文明驾驶知识。"),
                BlurbBean(2, "考试形式", "计算机考试，共100题，判断题和单项选择题，考试时间45分钟。"),
                BlurbBean(3, "合格标准", "满分100分，成绩达到90分为合格。")
            ),
            2 to listOf(
                BlurbBean(1, "考试内容", "倒车入库、坡道定点停车和起步、侧方停车、曲线行驶、直角转弯。"),
                BlurbBean(2, "考试形式", "在考试场地内驾驶，由考试员现场评判或电子设备评判。"),
                BlurbBean(3, "合格标准", "满分100分，成绩达到80分为合格。")
            ),
            3 to listOf(
                BlurbBean(1, "考试内容", "上车准备、起步、直线行驶、变更车道、通过路口、靠边停车、掉头和夜间行驶等。"),
                BlurbBean(2, "考试形式", "在实际道路上驾驶，由考试员随车评判。"),
                BlurbBean(3, "合格标准", "满分100分，成绩达到90分为合格。")
            ),
            4 to listOf(
                BlurbBean(1, "考试内容", "安全文明驾驶要求，恶劣气象和复杂道路条件下的驾驶常识，紧急情况处置和事故救护常识。"),
                BlurbBean(2, "考试形式", "计算机考试，共50题，判断题、单项选择题和多项选择题，考试时间30分钟。"),
                BlurbBean(3, "合格标准", "满分100分，每题2分，成绩达到90分为合格。")
            )
        )
    }

    private val adapter = BlurbAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_blurb

    override fun initView() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {
        // Null arguments fall back to subject 1. A number outside 1 to 4, including the 0 that
        // getInt returns for a missing key, shows an empty list.
        adapter.setList(blurbs[arguments?.getInt("subject") ?: 1].orEmpty())
    }
}
