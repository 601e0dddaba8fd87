/*
 * Inserts a list of local questions through the DAO inside a flow and emits Success with the
 * insert's result or an Error.
 */
package data.remote

import com.zenrizo.makedecision.data.AppDao
import com.zenrizo.makedecision.data.model.QuestionLocalModel
import com.zenrizo.makedecision.data.model.ResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun questionsInsertFlow(database: AppDao, questions: List<QuestionLocalModel> ): Flow<ResultModel<Unit>> = flow<ResultModel<Unit>> {
    try {
        // Any exception from insertAll becomes an Error that carries the exception's string form.
        emit(ResultModel.Success(database.insertAll(questions)))
    } catch (e: Exception) { emit(ResultModel.Error(e.toString())) }
}.catch { resultErrorEmitter(this, it) }
