/*
 * Runs questionsClearFlow against the delete use case's database and passes each emission to
 * DeleteDataRoomCollector, suspending the caller until that flow completes.
 */
package viewmodel.jobs

import data.remote.resultErrorEmitter
import data.remote.questionsClearFlow
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.DeleteDataRoomJob() {
        // The clear runs on Dispatchers.IO. Failures go to resultErrorEmitter before they reach
        // DeleteDataRoomCollector.
        questionsClearFlow(deleteDataRoomUseCase.database)
            .catch { resultErrorEmitter(this, it) }
            .flowOn(Dispatchers.IO)
            .collect(DeleteDataRoomCollector())
}
