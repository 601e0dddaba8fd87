/*
 * Deletes every question row through the repository when invoked.
 */
package usecase

import repository.AppRepository

class DeleteDataRoomUseCase(private val repository: AppRepository) {
    val database get() = repository.dao

    suspend operator fun invoke() = repository.deleteAll()
}
