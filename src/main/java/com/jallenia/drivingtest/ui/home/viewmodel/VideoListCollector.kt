/*
 * Acts as a suspend function over a video list: each call copies the videos, appends them as a
 * type-1 entry to the shared models list, and publishes that list to the view model's
 * subjectItems.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.SkillVideoBean

/**
 * 视频数据收集器：把视频列表加入首页条目并刷新
 */
class VideoListCollector(private val models : MutableList<HomeSubjectAdapterTypeModel>,private val viewModel : SubjectOneFragmentViewModel) : suspend (List<SkillVideoBean>) -> Unit {



    override suspend operator fun invoke(videos: List<SkillVideoBean>) {



        val videoList: MutableList<SkillVideoBean> = ArrayList<SkillVideoBean>()
        videoList.addAll(videos)
        // models is changed in place, so every call adds one more type-1 entry.
        models.let {
            it.add(HomeSubjectAdapterTypeModel(1, videoList))
            viewModel.subjectItems.value = it
        }
    }
}
