/*
 * Inserts a list of questions through the repository; the invoke operator lets callers write
 * useCase(list).
 */
package usecase

import com.zenrizo.makedecision.data.model.QuestionLocalModel
import repository.AppRepository

class AddDataRoomUseCase(private val repository: AppRepository) {
    val database get() = repository.dao

    suspend operator fun invoke(list: List<QuestionLocalModel>) = repository.insertAll(list)
}
