package com.zenrizo.makedecision.data.model

/**
 * Every field is non-null, unlike the remote model, so each value must exist first.
 */
data class QuestionLocalModel(
    val id: Int,
    val questionTr: String,
    val questionEn: String,
    val questionDe: String,
    val questionPt: String,
    val questionZh: String,
    val questionPositivePoint: Int,
    val questionNegativePoint: Int,
    val questionType: Int
)
