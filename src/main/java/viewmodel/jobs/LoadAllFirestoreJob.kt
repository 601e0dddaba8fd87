/*
 * Raises the loading flag, then fetches all questions from Firestore on Dispatchers.IO. Failures
 * go through questionsErrorEmitter, and every emission reaches LoadAllFirestoreCollector for
 * questionType. Nothing here lowers the flag again.
 */
package viewmodel.jobs

import data.remote.questionsErrorEmitter
import data.remote.questionsFlow
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.LoadAllFirestoreJob(questionType: Int) {

        _isLoading.value = true
        questionsFlow(getAllDataFireStore.firestore)
            .catch { questionsErrorEmitter(this, it) }
            .flowOn(Dispatchers.IO)
            .collect(LoadAllFirestoreCollector(questionType))
}
