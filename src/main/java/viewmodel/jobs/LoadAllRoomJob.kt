/*
 * Raises the loading flag and reads the questions from the use case's database on Dispatchers.IO,
 * routing failures through roomErrorEmitter.
 */
package viewmodel.jobs

import com.zenrizo.makedecision.data.remote.questionsRoomFlow
import com.zenrizo.makedecision.data.remote.roomErrorEmitter
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.LoadAllRoomJob(questionType: Int) {

        _isLoading.value = true
        questionsRoomFlow(getAllDataRoomUseCase.database)
            .catch { roomErrorEmitter(this, it) }
            .flowOn(Dispatchers.IO)
            .collect { NavigationDataJob(it, questionType) }
}
