/*
 * Reads the whole question table once, as a cold Flow that emits either Success or Error.
 */
package com.zenrizo.makedecision.data.remote

import com.zenrizo.makedecision.data.AppDao
import com.zenrizo.makedecision.data.model.QuestionLocalModel
import com.zenrizo.makedecision.data.model.ResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun questionsRoomFlow(database: AppDao): Flow<ResultModel<List<QuestionLocalModel>>> = flow<ResultModel<List<QuestionLocalModel>>> {
    // getAll runs on whatever dispatcher the collector uses. Anything thrown that is not an
    // Exception, but still passes upstream, reaches the catch operator and is turned into an
    // Error.
    try {
        emit(ResultModel.Success(database.getAll()))
    } catch (e: Exception) { emit(ResultModel.Error(e.toString())) }
}.catch { roomErrorEmitter(this, it) }
