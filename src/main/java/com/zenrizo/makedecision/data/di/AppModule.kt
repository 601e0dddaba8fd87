/*
 * Provider functions for the data layer's shared objects. Each call makes a new object, except
 * Firestore, Analytics and ConnectivityManager, which come from platform or library singletons.
 * Providers that take parameters are fed by other providers here, as with the DAO from the
 * database and JsonConverter from Moshi.
 */
package com.zenrizo.makedecision.data.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zenrizo.makedecision.data.AppDao
import com.zenrizo.makedecision.data.AppRoomDatabase
import converter.JsonConverter
import data.remote.FirestoreSource
import repository.AppRepository

object AppModule {
    fun provideQuestionFirestoreDb(): FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Room opens the file "question_database" on first use, not at build().
     */
    fun provideQuestionRoomDb(context: Context): AppRoomDatabase =
        Room.databaseBuilder(context, AppRoomDatabase::class.java, "question_database").build()

    fun provideQuestionDao(database: AppRoomDatabase): AppDao = database.appDao()

    /**
     * The repository works only with the local DAO.
     */
    fun provideAppRepository(dao: AppDao) = AppRepository(dao)

    /**
     * This provider and the one below each build their own FirestoreSource on the same Firestore
     * instance.
     */
    fun provideFireStoreRepository(firestore: FirebaseFirestore) = FirestoreSource(firestore)

    fun provideFireStoreCacheRepository(firestore: FirebaseFirestore) = FirestoreSource(firestore)

    /**
     * KotlinJsonAdapterFactory maps Kotlin classes by reflection, so classes need no generated
     * adapters.
     */
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun provideJsonConverter(moshi: Moshi) = JsonConverter(moshi)

    fun provideFirebaseAnalytics(context: Context) = FirebaseAnalytics.getInstance(context)

    /**
     * The cast fails if the service is not available.
     */
    fun provideConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
