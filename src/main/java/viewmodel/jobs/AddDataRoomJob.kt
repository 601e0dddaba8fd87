/*
 * Inserts the given questions into the use case's database on Dispatchers.IO, and
 * AddDataRoomCollector, built with questionType, receives each emission.
 */
package viewmodel.jobs

import com.zenrizo.makedecision.data.model.QuestionLocalModel
import data.remote.questionsInsertFlow
import data.remote.resultErrorEmitter
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.AddDataRoomJob(
    list: List<QuestionLocalModel>,
    questionType: Int
) {

        val db = addDataRoomUseCase.database

        // Because catch sits upstream of flowOn, its handler also runs on IO.
        questionsInsertFlow(db, list)
            .catch { resultErrorEmitter(this, it) }
            .flowOn(Dispatchers.IO)
            .collect(AddDataRoomCollector(questionType))

}
