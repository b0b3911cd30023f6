package com.jallenia.drivingtest.db.table

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "search_history_table")
data class SearchHistoryEntity(
    @ColumnInfo(name = "name")
    var name: String,
) {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
