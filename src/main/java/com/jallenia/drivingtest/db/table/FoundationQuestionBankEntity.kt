package com.jallenia.drivingtest.db.table

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 基础题库（questions_bank_all 的副本）
 */
@Keep
@Entity(tableName = "questions_bank_copy")
data class FoundationQuestionBankEntity(
    @PrimaryKey
    var id: Int,
    var qid: Int,
    var is_memory: Int,
    var external_qid: Int,
    var category_id: Int,
    var category_name: String,
    var city_id: Int,
    var city_province: String?,
    var subject: Int,
    var question_type: Int,
    var stem: String,
    var an_one: String?,
    var an_two: String?,
    var an_three: String?,
    var an_four: String?,
    var right_key: String,
    var picturt_video_url: String,
    var stem_voice: String,
    var analysis: String?,
    var error_rate: Float,
    var skill: String,
    var skill_voice: String,
    var skill_kword: String,
    var skill_gif: String,
    var skill_sort: Int,
    var chapter: String?,
    var chapter_sort: Int,
    var is_xingui: Int,
    var is_secretPaper: Int,
    var is_choice: Int,
    var is_zhenxuan: Int,
    var is_three_force: Int,
    var zhenxuan_sort: Int,
    var high_exam: Int,
    var new_or_falliblerefine: Int,
    var picturt_size: String,
    var create_time: String?,
    var delete_time: String?,
    var update_time: String?,
    var special_sort: Int,
    var special_type: String?,
    var difficulty_star: Int,
)
