/*
 * Gson target for a list of postal-code records. Each ZipCodeBean reads PostNumber, Province,
 * City, District and Address from capitalised JSON keys. The field: target puts each annotation on
 * the backing field, where Gson reads it.
 */
package com.jallenia.tools.model

import com.google.gson.annotations.SerializedName

class ZipCodeModel {
    @SerializedName("list")
    var list: List<ZipCodeBean> = ArrayList()

    class ZipCodeBean(
        @field:SerializedName("PostNumber") val PostNumber: String,
        @field:SerializedName("Province") val Province: String,
        @field:SerializedName("City") val City: String,
        @field:SerializedName("District") val District: String,
        @field:SerializedName("Address") val Address: String
    )
}
