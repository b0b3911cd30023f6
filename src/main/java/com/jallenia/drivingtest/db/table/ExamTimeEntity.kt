/*
 * Maps one row of exam_time_table, a question bank id with a time value and a generated id, and
 * lets the row be passed as a Parcelable.
 */
package com.jallenia.drivingtest.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 答题时间
 */
@Keep
@Entity(tableName = "exam_time_table")
data class ExamTimeEntity(
    @ColumnInfo(name = "question_bank_id")
    var questionBankId: String,
    @ColumnInfo(name = "time")
    var time: Long,

    ) : Parcelable {
    /**
     * This field sits outside the constructor, so equals, hashCode and copy ignore it, and it is
     * not written to the parcel. A value of 0 means Room assigns the id on insert.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)//@PrimaryKey表名它是主键，autoGenerate属性表示主键自增否
    var id: Int = 0


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(questionBankId)
        out.writeLong(time)
    }

    companion object CREATOR : Parcelable.Creator<ExamTimeEntity> {
        /**
         * Reads the values back in write order, the string first and then the long.
         */
        override fun createFromParcel(parcel: Parcel): ExamTimeEntity =
            ExamTimeEntity(
                parcel.readString()!!,
                parcel.readLong(),
            )

        override fun newArray(size: Int): Array<ExamTimeEntity?> = arrayOfNulls(size)
    }
}
