/*
 * Same question fields as the local model but without an id, all nullable and defaulting to null,
 * so it can be built with no arguments.
 */
package com.zenrizo.makedecision.data.model

data class QuestionRemoteModel(
    val questionTr: String? = null,
    val questionEn: String? = null,
    val questionDe: String? = null,
    val questionPt: String? = null,
    val questionZh: String? = null,
    val questionPositivePoint: Int? = null,
    val questionNegativePoint: Int? = null,
    val questionType: Int? = null
)
