/*
 * Builds a multi-type list from HomeSubjectAdapterTypeModel items, where each item's type field
 * picks the registered provider that inflates and binds its row. The top provider is tied to
 * StageEnum.STAGE4 and passes actions to the given listener, and the list rows come from
 * SubjectFourListProvider.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.provider.SubjectFourListProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectOneTopProvider

class SubjectFourAdapter(fragment: BaseLazyFragment<*, *>, listener: SubjectOneTopProvider.ActionListener) :
    BaseProviderMultiAdapter<HomeSubjectAdapterTypeModel>() {

    init {
        addItemProvider(SubjectOneTopProvider(fragment, StageEnum.STAGE4,listener))
        addItemProvider(SubjectFourListProvider())
    }

    override fun getItemType(data: List<HomeSubjectAdapterTypeModel>, position: Int): Int {
        return data[position].type
    }
}
