/*
 * Reads every stored question row through the repository; database exposes the repository's DAO.
 */
package usecase

import com.zenrizo.makedecision.data.model.QuestionLocalModel
import repository.AppRepository

class GetAllDataRoomUseCase(private val repository: AppRepository) {
    val database get() = repository.dao

    suspend operator fun invoke(): List<QuestionLocalModel> = repository.getAll()
}
