/*
 * Maps one row of achievement_table: a question bank id, the total, correct and error counts and a
 * time value, plus a generated id. writeToParcel and createFromParcel must handle the five
 * constructor fields in the same order. The id is not written to the parcel, so an object read
 * back has id 0.
 */
package com.jallenia.drivingtest.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "achievement_table")
data class AchievementEntity(
    @ColumnInfo(name = "question_bank_id")
    var questionBankId: String,
    @ColumnInfo(name = "total")
    var total: Int,
    @ColumnInfo(name = "correct_count")
    var correctCount: Int,
    @ColumnInfo(name = "error_count")
    var errorCount: Int,
    @ColumnInfo(name = "time")
    var time: Long,

) : Parcelable {
    /**
     * This field sits outside the constructor, so the data class's equals, hashCode and copy
     * ignore it. The default 0 lets Room assign the id on insert.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)//@PrimaryKey表名它是主键，autoGenerate属性表示主键自增否
    var id: Int = 0


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(questionBankId)
        out.writeInt(total)
        out.writeInt(correctCount)
        out.writeInt(errorCount)
        out.writeLong(time)
    }

    companion object CREATOR : Parcelable.Creator<AchievementEntity> {
        override fun createFromParcel(parcel: Parcel): AchievementEntity =
            AchievementEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
            )

        override fun newArray(size: Int): Array<AchievementEntity?> = arrayOfNulls(size)
    }
}
