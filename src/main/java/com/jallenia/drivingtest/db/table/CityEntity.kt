/*
 * Maps one row of the area table: a supplied id with parentId, code, level, name, first letter and
 * optional create and update times. Here id is a constructor field, so it is written to the parcel
 * and counts in equals.
 */
package com.jallenia.drivingtest.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "area")
data class CityEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int,
    @ColumnInfo(name = "parent_id")
    var parentId: Int,
    @ColumnInfo(name = "code")
    var code: String,
    @ColumnInfo(name = "level")
    var level: Int,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "first_letter")
    var firstLetter: String,
    @ColumnInfo(name = "create_time")
    var createTime: String?,
    @ColumnInfo(name = "update_time")
    var updateTime: String?
) : Parcelable {

    /**
     * The field order here must match the reads in createFromParcel, and the two nullable times
     * may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(parentId)
        dest.writeString(code)
        dest.writeInt(level)
        dest.writeString(name)
        dest.writeString(firstLetter)
        dest.writeString(createTime)
        dest.writeString(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityEntity> {
        /**
         * The three !! reads throw if code, name or firstLetter came through as null. The two time
         * fields are read without !!, so a null value survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): CityEntity =
            CityEntity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<CityEntity?> = arrayOfNulls(size)
    }
}
