/*
 * Chooses where questions load from by comparing the remote cache value with the stored one: a
 * changed value is saved and triggers a Firestore reload, and an unchanged one loads from Room.
 * Error results and any other result show the dialog, and the loading flag is cleared in every
 * case.
 */
package viewmodel.jobs

import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.zenrizo.makedecision.data.model.CacheModel
import com.zenrizo.makedecision.data.model.ResultModel
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel

suspend fun HomeViewModel.CacheCheckJob(
        it: ResultModel<List<CacheModel>>,
        currentDate: String,
        questionType: Int
    ) {
        when (it) {
            is ResultModel.Success -> {
                // Only the first entry counts, so an empty list or a null cacheData loads nothing.
                // Example: with A stored and B incoming, B is saved and Firestore reloads; a later
                // run with B loads from Room.
                it.data.firstOrNull()?.cacheData?.let { data ->
                    saveData("currentDateCacheKey", currentDate)
                    if (getData("questionCacheKey") != data) {

                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
                            param(FirebaseAnalytics.Param.ITEM_ID, "cacheType")
                            param(FirebaseAnalytics.Param.ITEM_NAME, "cache değişti")
                            param(FirebaseAnalytics.Param.CONTENT_TYPE, "cache_first_request")
                        }
                        saveData("questionCacheKey", data)
                        LoadAllFirestoreJob(questionType)
                    } else {
                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
                            param(FirebaseAnalytics.Param.ITEM_ID, "cacheType")
                            param(FirebaseAnalytics.Param.ITEM_NAME, "cache değişmedi")
                            param(FirebaseAnalytics.Param.CONTENT_TYPE, "cache_not_request")
                        }
                        LoadAllRoomJob(questionType)
                    }
                }
            }

            is ResultModel.Error -> {
                Log.d("Veritabanı", "Hata: ${it.message}")
                setShowingDialog(true)
            }

            else -> setShowingDialog(true)
        }
        // Both load jobs suspend until their flows complete, so this line runs after them.
        _isLoading.value = false
    }
