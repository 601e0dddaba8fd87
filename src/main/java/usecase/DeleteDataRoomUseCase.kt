package usecase

import repository.PomodoroTaskRepository

class DeleteDataRoomUseCase(private val repository: PomodoroTaskRepository) {
    val database get() = repository.dao

    suspend operator fun invoke() = repository.deleteAll()
}
