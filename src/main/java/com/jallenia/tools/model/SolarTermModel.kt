/*
 * Carries a solar term name, date and selection flag through Android Parcels, writing and reading
 * the fields in one fixed order.
 */
package com.jallenia.tools.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SolarTermModel(val solarTerm: String, val date: String, val isSelect: Boolean) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(solarTerm)
        out.writeString(date)
        // Stored as 1 or 0; createFromParcel treats any nonzero int as true.
        out.writeInt(if (isSelect) 1 else 0)
    }

    class Creator : Parcelable.Creator<SolarTermModel> {
        /**
         * Reads two strings then the int; a null string throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): SolarTermModel {
            return SolarTermModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SolarTermModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolarTermModel> = Creator()
    }
}
