/*
 * Fetches the remote question list by handing the firestore source to questionsFetcher.
 */
package usecase

import com.zenrizo.makedecision.data.model.QuestionRemoteModel
import data.remote.FirestoreSource
import data.remote.questionsFetcher

class GetAllDataFireStoreUseCase(val firestore: FirestoreSource) {
    suspend operator fun invoke(): List<QuestionRemoteModel> = questionsFetcher(firestore)
}
