package viewmodel.jobs

import data.remote.FlowErrorEmitter
import data.remote.QuestionsClearFlow
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.DeleteDataRoomJob() {
        // The clear runs on Dispatchers.IO. Failures go to FlowErrorEmitter before they reach
        // DeleteDataRoomCollector.
        flow(QuestionsClearFlow(deleteDataRoomUseCase.database))
            .catch(FlowErrorEmitter())
            .flowOn(Dispatchers.IO)
            .collect(DeleteDataRoomCollector())
}
