/*
 * Holds one video entry that Gson fills from JSON using the SerializedName keys, and parcels it by
 * hand so it can pass between Android components. listencount has no annotation, so Gson matches
 * it by its own name.
 */
package com.jallenia.drivingtest.repository.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoBean(
    @SerializedName("id")
    val id: String,
    @SerializedName("nm")
    val title: String,
    @SerializedName("pvurl")
    val coverImgUrl: String,
    @SerializedName("url")
    val videoUrl: String,
    var listencount: String?,
    @SerializedName("collect_count")
    var collectCount: String?,
    @SerializedName("is_collect")
    var isCollect: String?

) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order; createFromParcel must read them back in exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(coverImgUrl)
        out.writeString(videoUrl)
        out.writeString(listencount)
        out.writeString(collectCount)
        out.writeString(isCollect)


    }

    class Creator : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean {
            // A null in any of the first four slots throws NullPointerException, while the three
            // counts and flags stay nullable.
            return VideoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoBean> = Creator()
    }
}
