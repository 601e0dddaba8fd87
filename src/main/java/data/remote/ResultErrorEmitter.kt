/*
 * Turns a throwable caught by a Unit-result flow, such as the clear and insert flows, into an
 * Error holding its string form.
 */
package data.remote

import com.zenrizo.makedecision.data.model.ResultModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun resultErrorEmitter(collector: FlowCollector<ResultModel<Unit>>, error: Throwable) = collector.emit(ResultModel.Error(error.toString()))
