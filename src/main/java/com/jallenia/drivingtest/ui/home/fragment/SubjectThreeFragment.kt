/*
 * Shows the stage-three subject list in a vertical RecyclerView and reloads it when either of the
 * adapter's two tabs is clicked. The tab listener built into the lazily created adapter and
 * lazyLoadData each call mViewModel.loadSubjectData with StageEnum.STAGE3.subject and a subjectId
 * of 1 or 2, and none of them touches the adapter's items directly. Results come back only through
 * getSubjectsLiveData, whose observer set up in initDataObserver passes each emitted value to
 * adapter.setList.
 */
package com.jallenia.drivingtest.ui.home.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSubjectBinding
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.SubjectThreeAdapter
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoCenterProvider
import com.jallenia.drivingtest.ui.home.viewmodel.SubjectThreeFragmentViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ColorHelper
import unnamed.dp

/**
 * 科目三
 */
class SubjectThreeFragment :
    BaseLazyFragment<SubjectThreeFragmentViewModel, FragmentSubjectBinding>() {


    companion object {
        fun createInstance(): SubjectThreeFragment {
            val fragment = SubjectThreeFragment()
            return fragment
        }

    }

    /**
     * Built on first access, which is the assignment in initView; the listener captures this
     * fragment's mViewModel, so tab clicks go to the same view model whose LiveData feeds this
     * adapter.
     */
    private val adapter by lazy {
        SubjectThreeAdapter(object : SubjectTwoCenterProvider.TabClickListener {
            // The first tab maps to subjectId 1 and the second to subjectId 2, both under the
            // stage-three subject.
            override fun onFirstTabSelected() {
                mViewModel.loadSubjectData(
                    StageEnum.STAGE3.subject, subjectId = 1
                )
            }

            override fun onSecondTabSelected() {
                mViewModel.loadSubjectData(
                    StageEnum.STAGE3.subject, subjectId = 2
                )
            }

        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_subject

    override fun initView() {
        mDataBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        // No divider above the first item, 10dp between the others
        mDataBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .sizeProvider { position, _ ->
                    return@sizeProvider if (position == 0) 0.dp else 10.dp
                }.color(ColorHelper.parseColor("#F7F7F7"))
                .build()
        )

        mDataBinding.recyclerView.adapter  = adapter
    }

    override fun initDataObserver() {
        // The fragment itself is the lifecycle owner here.
        mViewModel.getSubjectsLiveData().observe(this) {
            adapter.setList(it)
        }
    }

    override fun lazyLoadData() {
        // Same request as onFirstTabSelected, so the first list loaded is subjectId 1.
        mViewModel.loadSubjectData(StageEnum.STAGE3.subject, subjectId = 1)
    }


}
