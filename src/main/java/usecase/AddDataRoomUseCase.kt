package usecase

import com.zenrizo.makedecision.data.model.QuestionLocalModel
import repository.PomodoroTaskRepository

class AddDataRoomUseCase(private val repository: PomodoroTaskRepository) {
    val database get() = repository.dao

    suspend operator fun invoke(list: List<QuestionLocalModel>) = repository.insertAll(list)
}
