/*
 * Four outcomes for a question result: loading, negative, positive or equal.
 */
package com.zenrizo.makedecision.data.model

enum class QuestionResultEnum{
    RESULT_LOADING,NEGATIVE,POSITIVE,EQUAL
}
