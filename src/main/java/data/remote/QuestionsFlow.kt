/*
 * Runs the question fetch once under a timeout and emits Success with the list or an Error
 * message.
 */
package data.remote

import com.zenrizo.makedecision.data.model.QuestionRemoteModel
import com.zenrizo.makedecision.data.model.ResultModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

fun questionsFlow(source: FirestoreSource): Flow<ResultModel<List<QuestionRemoteModel>>> = flow<ResultModel<List<QuestionRemoteModel>>> {
    try {
        // A fetch still running after 15000 ms is cancelled and yields null, which is then
        // reported as the connection Error.
        val data = withTimeoutOrNull(15000) {
            questionsFetcher(
                source
            )
        }
        data?.let { emit(ResultModel.Success(it)) } ?: emit(ResultModel.Error("Please check internet connection"))
    } catch (e: Exception) { emit(ResultModel.Error(e.toString())) }
}.catch { questionsErrorEmitter(this, it) }
