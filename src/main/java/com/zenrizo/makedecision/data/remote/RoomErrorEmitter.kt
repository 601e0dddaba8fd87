/*
 * Reports a failure by emitting an error result to a collector of question-list results.
 */
package com.zenrizo.makedecision.data.remote

import com.zenrizo.makedecision.data.model.QuestionLocalModel
import com.zenrizo.makedecision.data.model.ResultModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The text comes from toString, so it holds the exception's class name and any message.
 */
suspend fun roomErrorEmitter(collector: FlowCollector<ResultModel<List<QuestionLocalModel>>>, error: Throwable) = collector.emit(ResultModel.Error(error.toString()))
