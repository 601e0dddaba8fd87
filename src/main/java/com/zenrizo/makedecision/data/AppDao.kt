/*
 * Room access to the question table: bulk insert, read everything, and clear.
 */
package com.zenrizo.makedecision.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenrizo.makedecision.data.model.QuestionLocalModel

@Dao
interface AppDao {
    /** Rows with an id already stored replace it, since a reload reuses ids 1..n. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(questions: List<QuestionLocalModel>)

    /**
     * There is no ORDER BY, so row order is not guaranteed. These are plain blocking calls that
     * run on the calling thread.
     */
    @Query("SELECT * FROM question")
    fun getAll(): List<QuestionLocalModel>

    /**
     * Removes every row. An insertAll afterwards refills the table from scratch.
     */
    @Query("DELETE FROM question")
    fun deleteAll()
}
