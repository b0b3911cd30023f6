/*
 * Carries one year's list of holiday entries across Android parcels: writeToParcel writes the
 * year, the entry count and then each entry, and Creator reads them back in that same order into a
 * new list.
 */
package com.jallenia.tools.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HolidaysModel(val year: String, val list: List<HolidaysChildModel>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(year)
        // The count tells createFromParcel how many entries to read, so any change to this write
        // order must be matched there.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HolidaysModel> {
        override fun createFromParcel(parcel: Parcel): HolidaysModel {
            return HolidaysModel(parcel.readString()!!, mutableListOf<HolidaysChildModel>().apply {
                repeat(parcel.readInt()) {
                    add(HolidaysChildModel.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<HolidaysModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HolidaysModel> = Creator()
    }

}
