/*
 * Immutable image entry (id, type, url) that can travel inside an Intent as a Parcelable, which is
 * how the preview screen receives its list. Equality and hashing cover all three fields.
 */
package com.jallenia.tools.wallpaper

import android.os.Parcel
import android.os.Parcelable

class PreviewImageModel(private val id: Int, val type: Int, val url: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel: id, type, then url.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeInt(type)
            writeString(url)
        }
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PreviewImageModel> {
        override fun createFromParcel(parcel: Parcel): PreviewImageModel {
            // The !! throws if a null string was read; url is a non-null String, so writeToParcel
            // never writes null.
            return PreviewImageModel(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PreviewImageModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewImageModel) return false

        if (id != other.id) return false
        if (type != other.type) return false
        return url == other.url
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // For example, id 1 and type 2 give 1*31+2 = 33, then 33*31 = 1023 plus the url's hash.
        result = 31 * result + type.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreviewImageModel(id=$id, type=$type, url=$url)"
    }
}
