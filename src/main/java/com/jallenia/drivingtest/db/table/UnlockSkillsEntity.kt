/*
 * Maps one row of unlock_skills_table, linking a question bank id to an sbjId with a generated id.
 * It is Parcelable with the same two-field layout as AnswerProgressEntity.
 */
package com.jallenia.drivingtest.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "unlock_skills_table")
data class UnlockSkillsEntity(
    @ColumnInfo(name = "question_bank_id")
    var questionBankId: String,
    @ColumnInfo(name = "sbjId")
    var sbjId: Int,

) : Parcelable {
    /**
     * This field is not in the constructor, so equals, hashCode and the parcel all skip it. A
     * value of 0 lets Room generate the id on insert.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)//@PrimaryKey表名它是主键，autoGenerate属性表示主键自增否
    var id: Int = 0


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(questionBankId)
        out.writeInt(sbjId)
    }

    companion object CREATOR : Parcelable.Creator<UnlockSkillsEntity> {
        override fun createFromParcel(parcel: Parcel): UnlockSkillsEntity =
            UnlockSkillsEntity(
                parcel.readString()!!,
                parcel.readInt(),
            )

        override fun newArray(size: Int): Array<UnlockSkillsEntity?> = arrayOfNulls(size)
    }
}
