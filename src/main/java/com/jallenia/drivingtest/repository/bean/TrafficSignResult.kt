/*
 * Immutable record of five nullable fields that can be passed through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads them
 * back in exactly that order, so both must change together.
 */
package com.jallenia.drivingtest.repository.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TrafficSignResult(
    val banner: String?,
    val category_id: Int?,
    val content: String?,
    val id: Int?,
    val title: String?,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(banner)
        // Nullable ints are written as a presence flag followed by the value
        if (category_id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(category_id)
        }
        out.writeString(content)
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(title)
    }

    class Creator : Parcelable.Creator<TrafficSignResult> {
        override fun createFromParcel(parcel: Parcel): TrafficSignResult {
            // Arguments are evaluated left to right, matching the write order; a flag of 0 gives
            // null, otherwise the next int is the value, so the ints 1 then 7 read as 7.
            return TrafficSignResult(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrafficSignResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrafficSignResult> = Creator()
    }
}
