/*
 * Pairs a layout type with its data, so one list can hold several item kinds.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

/**
 * data is untyped and reassignable, so readers must cast it according to type.
 */
@Keep
data class HomeSubjectAdapterTypeModel(
    val type:Int,
    var data:Any
){
    /**
     * Values for type, numbered from 0 to 6.
     */
    companion object {
        const val TEMPLATE_SBJ1_TOP = 0
        const val TEMPLATE_SBJ1_LIST = 1
        const val TEMPLATE_SBJ2_TOP = 2
        const val TEMPLATE_SBJ2_CENTER = 3
        const val TEMPLATE_SBJ2_BOTTOM = 4
        const val TEMPLATE_SBJ3_CENTER = 5
        const val TEMPLATE_TOOLS_DRIVING_SECCRET = 6
    }
}
