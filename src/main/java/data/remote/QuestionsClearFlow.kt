package data.remote

import com.zenrizo.makedecision.data.AppDao
import com.zenrizo.makedecision.data.model.ResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun questionsClearFlow(database: AppDao): Flow<ResultModel<Unit>> = flow<ResultModel<Unit>> {
    try {
        // Empties the question table. Success wraps its result, and an exception emits Error.
        emit(ResultModel.Success(database.deleteAll()))
    } catch (e: Exception) { emit(ResultModel.Error(e.toString())) }
}.catch { resultErrorEmitter(this, it) }
