/*
 * Passes question inserts, reads and deletes straight to the DAO with no logic of its own; the use
 * cases expose that DAO as database.
 */
package repository

import com.zenrizo.makedecision.data.AppDao
import com.zenrizo.makedecision.data.model.QuestionLocalModel

/**
 * The Room side of the questions.
 */
class AppRepository(val dao: AppDao) {
    fun insertAll(questions: List<QuestionLocalModel>) = dao.insertAll(questions)

    fun getAll(): List<QuestionLocalModel> = dao.getAll()

    fun deleteAll() = dao.deleteAll()
}
