/*
 * Raises the loading flag and reads the cache dates from Firestore on Dispatchers.IO. Failures go
 * through cacheDatesErrorEmitter, and CacheCheckJob checks each emitted result along with date,
 * which it stores as the current date.
 */
package viewmodel.jobs

import data.remote.cacheDatesErrorEmitter
import data.remote.cacheDatesFlow
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.LoadCacheFirestoreJob(date: String, questionType: Int) {

        _isLoading.value = true
        cacheDatesFlow(getCacheDataFirestoreUseCase.firestore)
            .catch { cacheDatesErrorEmitter(this, it) }
            .flowOn(Dispatchers.IO)
            .collect { CacheCheckJob(it, date, questionType) }
}
