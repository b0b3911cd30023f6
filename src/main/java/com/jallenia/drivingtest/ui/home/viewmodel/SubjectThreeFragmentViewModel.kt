/*
 * Builds a subject screen's item list and publishes it through LiveData. loadSubjectData runs in
 * viewModelScope and starts the list with a type-2 entry. It then asks the repository for the VIP
 * list and, on success, appends one type-5 entry holding the converted videos.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import kotlinx.coroutines.launch
import unnamed.AppRepository
import unnamed.onFailure
import unnamed.onSuccess

class SubjectThreeFragmentViewModel : BaseViewModel<AppRepository>() {

    private val subjectsLiveData = MutableLiveData<List<HomeSubjectAdapterTypeModel>>()
    fun loadSubjectData(testType: Int, subjectId: Int) {
        viewModelScope.launch {
            val subjectItems = ArrayList<HomeSubjectAdapterTypeModel>()
            // Added before the request, so this entry is present whether or not the request
            // succeeds.
            subjectItems.add(HomeSubjectAdapterTypeModel(2, ""))
            repository.getVipList(testType,subjectId).onSuccess {
                // 收集 sbjOneVideoBeans
                val l: MutableList<SbjOneVideoBean> = ArrayList<SbjOneVideoBean>()
                // Each item becomes one SbjOneVideoBean: id goes through toString, and any null
                // surface, title, info or video_url becomes "".
                it.forEachIndexed { i, _ ->
                    val sbjOneVideoBean = SbjOneVideoBean(
                        it[i].id.toString(),it[i].surface ?: "",
                        it[i].title ?: "",
                        it[i].info ?: "",
                        it[i].video_url ?: ""
                    )
                    l.add(sbjOneVideoBean)
                }
                subjectItems.add(HomeSubjectAdapterTypeModel(5, l))
                subjectsLiveData.value = subjectItems
            }.onFailure()
            // This also runs when the success block did not, and observers then receive only the
            // type-2 entry.
            subjectsLiveData.value = subjectItems

        }
    }

    /**
     * Hands out the mutable LiveData itself, so callers can set values as well as observe.
     */
    fun getSubjectsLiveData(): MutableLiveData<List<HomeSubjectAdapterTypeModel>> {
        return subjectsLiveData
    }

}
