/*
 * Turns a question-list result into a navigation payload. On success it keeps the questions of the
 * requested type, picks up to three at random, stores them as JSON and, after a short pause, sets
 * the navigate key. Failures clear preferences and show the dialog, and the loading flag is
 * cleared afterwards in every branch.
 */
package viewmodel.jobs

import android.util.Log
import com.zenrizo.makedecision.data.model.NavigationData
import com.zenrizo.makedecision.data.model.QuestionLocalModel
import com.zenrizo.makedecision.data.model.ResultModel
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.delay
import java.util.Collections

suspend fun HomeViewModel.NavigationDataJob(
        it: ResultModel<List<QuestionLocalModel>>,
        questionType: Int
    ) {
        when (it) {
            is ResultModel.Success -> {

                // Types 0 to 3 keep their matching questions; any other value yields an empty
                // list, which is still serialized and navigated to.
                val filteredList = when (questionType) {
                    0 -> it.data.filter { question -> question.questionType == 0 }
                    1 -> it.data.filter { question -> question.questionType == 1 }
                    2 -> it.data.filter { question -> question.questionType == 2 }
                    3 -> it.data.filter { question -> question.questionType == 3 }
                    else -> emptyList()
                }

                val shuffledQuestions = filteredList.toMutableList()
                Collections.shuffle(shuffledQuestions)
                // Example: ten matching questions give three random ones, and two give both.
                val limitedQuestions = shuffledQuestions.take(3)

                val navigationData = NavigationData(questionType, limitedQuestions)

                // If Moshi fails, the payload is left null, but navigation still goes ahead.
                _questionListNavigationData.value = try {
                    jsonConverter.moshi.adapter(NavigationData::class.java).toJson(navigationData)
                } catch (e: Exception) {
                    Log.d("Moshi", e.toString())
                    null
                }

                delay(500)
                setNavigateKey(true)
            }
            is ResultModel.Error -> {
                clearPref()
                setShowingDialog(true)
                Log.d("Veritabanı", "Veritabanı: bilinmeyen hata : $it")
            }
            else -> {
                clearPref()
                setShowingDialog(true)
                Log.d("Veritabanı", "Veritabanı: bilinmeyen hata")
            }
        }
        _isLoading.value = false
    }
