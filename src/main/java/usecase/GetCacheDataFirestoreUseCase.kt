/*
 * Performs the same fetch as GetAllDataFireStoreUseCase, questionsFetcher over the firestore
 * source; only the class differs.
 */
package usecase

import com.zenrizo.makedecision.data.model.QuestionRemoteModel
import data.remote.FirestoreSource
import data.remote.questionsFetcher

/**
 * Reloads the questions after a cache check; firestore also serves the cache dates.
 */
class GetCacheDataFirestoreUseCase(val firestore: FirestoreSource) {
    suspend operator fun invoke(): List<QuestionRemoteModel> = questionsFetcher(firestore)
}
