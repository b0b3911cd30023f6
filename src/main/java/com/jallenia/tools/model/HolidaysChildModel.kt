/*
 * Carries one holiday row (date, weekday, name and styled content) and makes it Parcelable by
 * hand. writeToParcel and Creator.createFromParcel must read and write the same four fields in the
 * same order.
 */
package com.jallenia.tools.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.annotation.Keep

@Keep
data class HolidaysChildModel(
    val monthDay: String,//月-日
    val week: String,//星期
    val name: String,//节日名
    val content: SpannableStringBuilder//解析内容
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(monthDay)
        out.writeString(week)
        out.writeString(name)
        // Written with writeValue, so reading needs readValue with a class loader, then a cast
        // back to CharSequence.
        out.writeValue(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HolidaysChildModel> {
        override fun createFromParcel(parcel: Parcel): HolidaysChildModel {
            return HolidaysChildModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SpannableStringBuilder(parcel.readValue(HolidaysChildModel::class.java.classLoader) as CharSequence)
            )
        }

        override fun newArray(size: Int): Array<HolidaysChildModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HolidaysChildModel> = Creator()
    }
}
