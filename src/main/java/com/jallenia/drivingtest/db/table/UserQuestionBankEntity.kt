/*
 * Stores one user answer record in the user_question_bank Room table and lets it travel between
 * Android components as a Parcelable. The record holds a question id, subject, car type, optional
 * chosen answer and result. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, and the nullable answer is sent as a presence flag followed by its value.
 */
package com.jallenia.drivingtest.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "user_question_bank")
data class UserQuestionBankEntity(
        // 问题ID
        @ColumnInfo(name = "question_bank_id")
        var questionBankId: String,
        // 科目
        @ColumnInfo(name = "sbjId")
        var sbjId: Int,
        // 用户选择的车型
        @ColumnInfo(name = "carType")
        var carType: Int,
        // 用户选择的答案[null:未选择]
        @ColumnInfo(name = "select_answer")
        var selectAnswer: Int?,
        // 答案结果
        @ColumnInfo(name = "answer_result")
        var answerResult: Int,
) : Parcelable {
        /**
         * Declared outside the constructor, so the parcel neither writes nor restores it and a
         * recreated object has 0; with autoGenerate, 0 lets Room assign a new key on insert.
         */
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var id: Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(questionBankId)
                parcel.writeInt(sbjId)
                parcel.writeInt(carType)
                // The local copy allows a smart cast to Int, which the mutable property does not
                // permit.
                val answer = selectAnswer
                // Example: null writes just 0, while answer 2 writes 1 then 2, matching the flag
                // that createFromParcel reads.
                if (answer == null) {
                        parcel.writeInt(0) // 如果 selectAnswer 为 null，则写入 0
                } else {
                        parcel.writeInt(1) // 如果不为 null，则先写入 1 再写入值
                        parcel.writeInt(answer)
                }
                parcel.writeInt(answerResult)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<UserQuestionBankEntity> {
                        override fun createFromParcel(parcel: Parcel): UserQuestionBankEntity {
                                return UserQuestionBankEntity(
                                        parcel.readString()!!,
                                        parcel.readInt(),
                                        parcel.readInt(),
                                        if (parcel.readInt() == 0) null else parcel.readInt(),
                                        parcel.readInt()
                                )
                        }

                        override fun newArray(size: Int): Array<UserQuestionBankEntity?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
