/*
 * Room database for the single question entity.
 */
package com.zenrizo.makedecision.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zenrizo.makedecision.data.model.QuestionLocalModel

/**
 * With exportSchema false, no schema JSON is written. Any change to the entity needs a version
 * bump and a migration.
 */
@Database(entities = [QuestionLocalModel::class], version = 1, exportSchema = false)
abstract class AppRoomDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao
}
