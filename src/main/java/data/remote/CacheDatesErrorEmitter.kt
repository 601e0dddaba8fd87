/*
 * Emits a throwable's string form as an Error result into a cache-date list flow collector.
 */
package data.remote

import com.zenrizo.makedecision.data.model.CacheModel
import com.zenrizo.makedecision.data.model.ResultModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun cacheDatesErrorEmitter(collector: FlowCollector<ResultModel<List<CacheModel>>>, error: Throwable) = collector.emit(ResultModel.Error(error.toString()))
