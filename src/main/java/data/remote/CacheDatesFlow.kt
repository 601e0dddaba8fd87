/*
 * Builds a flow that fetches cache dates once and emits either Success with the list or an Error
 * message.
 */
package data.remote

import com.zenrizo.makedecision.data.model.CacheModel
import com.zenrizo.makedecision.data.model.ResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

fun cacheDatesFlow(source: FirestoreSource): Flow<ResultModel<List<CacheModel>>> = flow<ResultModel<List<CacheModel>>> {
    try {
        // withTimeoutOrNull gives null after 15000 ms, so a slow fetch becomes the connection
        // Error rather than an exception.
        val data = withTimeoutOrNull(15000) { cacheDatesFetcher(source) }
        data?.let { emit(ResultModel.Success(it)) } ?: emit(ResultModel.Error("Please check internet connection"))
    } catch (e: Exception) { emit(ResultModel.Error(e.toString())) }
}.catch { cacheDatesErrorEmitter(this, it) }
