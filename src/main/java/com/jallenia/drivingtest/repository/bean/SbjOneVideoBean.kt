/*
 * Video item that can travel through an Android Parcel. writeToParcel and Creator.createFromParcel
 * must handle the five fields in the same order, or the values land in the wrong properties.
 */
package com.jallenia.drivingtest.repository.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SbjOneVideoBean(
    val id: String,
    val url: String,
    val title: String,
    val content:String,
    val data: Any
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
        out.writeString(title)
        out.writeString(content)
        // writeValue records the runtime type, so data must be a type Parcel supports.
        out.writeValue(data)
    }

    class Creator : Parcelable.Creator<SbjOneVideoBean> {
        override fun createFromParcel(parcel: Parcel): SbjOneVideoBean {
            // Reads back in write order, with this class's loader for data.
            return SbjOneVideoBean(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readValue(SbjOneVideoBean::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<SbjOneVideoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SbjOneVideoBean> = Creator()
    }

}
