package usecase

import com.zenrizo.makedecision.data.model.QuestionLocalModel
import repository.PomodoroTaskRepository

class GetAllDataRoomUseCase(private val repository: PomodoroTaskRepository) {
    val database get() = repository.dao

    suspend operator fun invoke(): List<QuestionLocalModel> = repository.getAll()
}
