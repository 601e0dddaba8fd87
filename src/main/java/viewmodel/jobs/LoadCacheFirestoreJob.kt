package viewmodel.jobs

import data.remote.CacheDatesErrorEmitter
import data.remote.CacheDatesFlow
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.LoadCacheFirestoreJob(date: String, questionType: Int) {

        _isLoading.value = true
        // Each cache-date result goes to CacheCheckJob, which chooses between a Firestore reload
        // and local Room data.
        flow(CacheDatesFlow(getCacheDataFirestoreUseCase.firestore))
            .catch(CacheDatesErrorEmitter())
            .flowOn(Dispatchers.IO)
            .collect { CacheCheckJob(it, date, questionType) }
}
