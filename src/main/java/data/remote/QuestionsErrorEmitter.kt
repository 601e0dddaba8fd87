/*
 * Turns any throwable that reaches a question-list flow's catch into an Error result holding its
 * string form.
 */
package data.remote

import com.zenrizo.makedecision.data.model.QuestionRemoteModel
import com.zenrizo.makedecision.data.model.ResultModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun questionsErrorEmitter(collector: FlowCollector<ResultModel<List<QuestionRemoteModel>>>, error: Throwable) = collector.emit(ResultModel.Error(error.toString()))
