/*
 * Bundles an integer category type with a list of local question models.
 */
package com.zenrizo.makedecision.data.model

data class NavigationData(val categoryType:Int,val questionList:List<QuestionLocalModel>)
