/*
 * Builds this screen's multi-type list from HomeSubjectAdapterTypeModel items. It reuses the
 * SubjectTwo top and list providers and puts SubjectThreeCenterProvider in the middle slot, whose
 * tab clicks go to tabClickListener. Each item's type field picks the provider for its row.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.ui.home.provider.SubjectThreeCenterProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoCenterProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoListProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoTopProvider
import unnamed.ThemeUtils

class SubjectThreeAdapter(private val tabClickListener: SubjectTwoCenterProvider.TabClickListener) :
    BaseProviderMultiAdapter<HomeSubjectAdapterTypeModel>() {

    init {
        // Under style D the top provider is built with 3, and other styles use its no-argument
        // constructor.
        if (ThemeUtils.isStyleD()){
            addItemProvider(SubjectTwoTopProvider(3))
        }else{
            addItemProvider(SubjectTwoTopProvider())
        }
        addItemProvider(SubjectThreeCenterProvider(tabClickListener))
        addItemProvider(SubjectTwoListProvider())
    }

    override fun getItemType(data: List<HomeSubjectAdapterTypeModel>, position: Int): Int {
        return data[position].type
    }
}
