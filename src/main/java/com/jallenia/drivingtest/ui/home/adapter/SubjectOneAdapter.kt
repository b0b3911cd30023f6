/*
 * Builds the multi-type list for the STAGE1 screen, where each HomeSubjectAdapterTypeModel's type
 * selects one of three providers. These are the top provider (given the fragment and the action
 * listener), SubjectOneListProvider, and ToolsDrivingSeccretProvider, which also gets the
 * fragment. getItemType returns the model's own type unchanged.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.provider.SubjectOneListProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectOneTopProvider
import com.jallenia.drivingtest.ui.home.provider.ToolsDrivingSeccretProvider

class SubjectOneAdapter(
    fragment: BaseLazyFragment<*, *>,
    listener: SubjectOneTopProvider.ActionListener
) : BaseProviderMultiAdapter<HomeSubjectAdapterTypeModel>() {

    init {
        addItemProvider(SubjectOneTopProvider(fragment,StageEnum.STAGE1,listener))
        addItemProvider(SubjectOneListProvider())
        addItemProvider(ToolsDrivingSeccretProvider(fragment))
    }

    override fun getItemType(data: List<HomeSubjectAdapterTypeModel>, position: Int): Int {
        return data[position].type
    }

}
