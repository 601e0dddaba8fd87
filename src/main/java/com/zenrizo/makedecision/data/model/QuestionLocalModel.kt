/*
 * Room row in table question, keyed by id, holding question text in five languages, positive and
 * negative points, and an integer type.
 */
package com.zenrizo.makedecision.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "question")
data class QuestionLocalModel(
    @PrimaryKey val id: Int,
    val questionTr: String,
    val questionEn: String,
    val questionDe: String,
    val questionPt: String,
    val questionZh: String,
    val questionPositivePoint: Int,
    val questionNegativePoint: Int,
    val questionType: Int
)
