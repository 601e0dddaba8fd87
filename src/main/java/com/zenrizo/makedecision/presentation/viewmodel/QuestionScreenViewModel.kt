/*
 * Runs a yes/no question screen. The question list arrives as JSON in the saved-state entry
 * "data", each answer adds its point value to a positive or a negative sum, and after the last
 * question a result code and a percentage split are published. A tap goes to onClickPositive or
 * onClickNegative, which lock the buttons, score the answer, flip the card, count the answer
 * toward ads and advance the index. 300 ms later, setAnswer shows the next text and unlocks the
 * buttons. The ad counter persists in SharedPreferences under "AD_COUNT_SECOND", and the UI reads
 * all state through read-only StateFlows.
 */
package com.zenrizo.makedecision.presentation.viewmodel

import converter.JsonConverter

import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.zenrizo.makedecision.data.model.LanguageEnum
import com.zenrizo.makedecision.data.model.NavigationData
import com.zenrizo.makedecision.data.model.QuestionLocalModel
import com.zenrizo.makedecision.data.model.QuestionResultEnum

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuestionScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val jsonConverter: JsonConverter,
    private val sharedPreferences: SharedPreferences,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    /**
     * Sum of both point totals, assigned only when the last question is answered. setResult reads
     * it, so it must be set before setResult is called.
     */
    var totalPoint = 0

    //nav  dataclass
    private val navData = savedStateHandle.get<String>("data")
        ?.let {
            // Malformed JSON is logged and yields null, so init falls back to an empty question
            // list and category 0.
            try {
                jsonConverter.moshi.adapter(NavigationData::class.java).fromJson(it)
            } catch (e: Exception) {
                Log.d("Moshi", e.toString())
                null
            }
        }

    private val _questionList = MutableStateFlow(emptyList<QuestionLocalModel>())
    val questionList: StateFlow<List<QuestionLocalModel>> = _questionList

    /**
     * Placeholder until init calls setAnswer. It becomes null when the index has no question in
     * the list.
     */
    internal val _question = MutableStateFlow<String?>("Sorry")
    val question: StateFlow<String?> = _question

    private val _categoryType = MutableStateFlow(0)
    val categoryType: StateFlow<Int> = _categoryType

    private val _resultText = MutableStateFlow("")
    val resultText: StateFlow<String> = _resultText

    private val _isFinish = MutableStateFlow(false)
    val isFinish: StateFlow<Boolean> = _isFinish

    private val _positivePoint = MutableStateFlow(0)
    val positivePoint: StateFlow<Int> = _positivePoint

    private val _negativePoint = MutableStateFlow(0)
    val negativePoint: StateFlow<Int> = _negativePoint

    /**
     * Index of the question on screen. It is incremented after every answer, so it equals the list
     * size once all questions are answered.
     */
    internal val _questionNumber = MutableStateFlow(0)
    val questionNumber: StateFlow<Int> = _questionNumber

    private val _questionCount = MutableStateFlow(0)
    val questionCount: StateFlow<Int> = _questionCount

    private val _positivePointPercentage = MutableStateFlow(0.0)
    val positivePointPercentage: StateFlow<Double> = _positivePointPercentage

    private val _positivePointPercentageAnimText = MutableStateFlow(0f)
    val positivePointPercentageAnimText: StateFlow<Float> = _positivePointPercentageAnimText

    private val _negativePointPercentageAnimText = MutableStateFlow(0f)
    val negativePointPercentageAnimText: StateFlow<Float> = _negativePointPercentageAnimText

    private val _negativePointPercentage = MutableStateFlow(0.0)

    private val _flippedState = MutableStateFlow(false)
    val flippedState: StateFlow<Boolean> = _flippedState

    /**
     * Rotation target for the card animation, raised to 1080 by either answer handler on the final
     * question.
     */
    private val _animationTargetValue = MutableStateFlow(180f)
    val animationTargetValue: StateFlow<Float> = _animationTargetValue

    /**
     * Cleared at the start of each answer and set again only by setAnswer, so taps during the 300
     * ms pause are ignored.
     */
    private val _isButtonEnabled = MutableStateFlow(true)
    val isButtonEnabled: StateFlow<Boolean> = _isButtonEnabled

    private val _isFinishAnim = MutableStateFlow(false)
    val isFinishAnim: StateFlow<Boolean> = _isFinishAnim

    private val _backButtonVisible = MutableStateFlow(false)
    val backButtonVisible: StateFlow<Boolean> = _backButtonVisible

    private val _isloadAdsInters = MutableStateFlow(false)
    val isloadAdsInters: StateFlow<Boolean> = _isloadAdsInters

    private val _ishShowAdsInters = MutableStateFlow(false)
    val ishShowAdsInters: StateFlow<Boolean> = _ishShowAdsInters

    private val _interstitialAd = MutableStateFlow<InterstitialAd?>(null)
    val interstitialAd: StateFlow<InterstitialAd?> = _interstitialAd

    private val _adCountState = MutableStateFlow(0)
    val adCountState: StateFlow<Int> = _adCountState

    private val _adEnoughCount = MutableStateFlow(7)
    val adEnoughCount: StateFlow<Int> = _adEnoughCount

    private val _selectedLanguage = MutableStateFlow<String?>(LanguageEnum.EN.code)

    /**
     * Holds RESULT_LOADING until setResult publishes the ordinal of the final outcome.
     */
    private val _resultTextNumber =
        MutableStateFlow(QuestionResultEnum.RESULT_LOADING.ordinal)

    val resultTextNumber: StateFlow<Int> = _resultTextNumber

    init {
        // Read back from preferences so the answer count carries over from earlier screens.
        val adCountSecond = sharedPreferences.getInt("AD_COUNT_SECOND", 0)
        _adCountState.value = adCountSecond
        val language = sharedPreferences.getString("lang", LanguageEnum.EN.code)
        _selectedLanguage.value = language
        // Asks the UI to load an interstitial as soon as the screen opens.
        setLoadIntersAds(true)

        //doldur
        _questionList.value = navData?.questionList ?: emptyList()
        _categoryType.value = navData?.categoryType ?: 0
        _questionCount.value = _questionList.value.size
        // Shows question 0. With an empty list, setAnswer takes its else branch and runs
        // calculatePoints instead.
        setAnswer(_questionNumber.value)
        Log.d("normalData:", navData.toString())

    }

    // Shows the next question after a short pause, which enables the buttons again
    private fun buttonDelay() {
        // By the time this runs, the index has already been advanced, so setAnswer shows the next
        // question or, after the last one, computes the percentages.
        viewModelScope.launch(Dispatchers.IO) {
            delay(300)
            setAnswer(_questionNumber.value)

        }

    }

    private fun calculatePoints() {
        // The negative sum only ever holds zero or less, so abs turns both sums into magnitudes.
        // For example, 6 and -2 give 6/8 = 0.75 (75f) and 2/8 = 0.25 (25f).
        val yesPoints = abs(_positivePoint.value)
        val noPoints = abs(_negativePoint.value)
        val totalPoints = yesPoints + noPoints

        _positivePointPercentage.value = yesPoints.toDouble() / totalPoints
        _positivePointPercentageAnimText.value =
            (_positivePointPercentage.value * 100).toFloat()

        _negativePointPercentage.value = noPoints.toDouble() / totalPoints
        _negativePointPercentageAnimText.value = (_negativePointPercentage.value * 100).toFloat()

        Log.d("Puan", "Evet=${_positivePoint.value}, Hayır= ${_negativePoint.value}, Toplam puan:${totalPoint} ")
    }

    private fun increaseAdCount() {
        // Counts every answer and saves the new value with apply, which writes to disk
        // asynchronously.
        _adCountState.value++
        sharedPreferences.edit().putInt("AD_COUNT_SECOND", _adCountState.value).apply()

    }

    fun setAnswer(questionNumber: Int) {
        // The bound is tested on the stored index while the text uses the argument; every caller
        // passes the stored index. With 5 questions, indices 0 to 4 show text and 5 runs
        // calculatePoints.
        if (_questionNumber.value <= _questionList.value.size - 1) {
            _question.value = when (_selectedLanguage.value) {
                // An unknown language code falls to the English branch, and getOrNull yields null
                // rather than throwing for a missing index.
                LanguageEnum.TR.code -> _questionList.value.getOrNull(questionNumber)?.questionTr
                LanguageEnum.EN.code -> _questionList.value.getOrNull(questionNumber)?.questionEn
                LanguageEnum.DE.code -> _questionList.value.getOrNull(questionNumber)?.questionDe
                LanguageEnum.PT.code -> _questionList.value.getOrNull(questionNumber)?.questionPt
                LanguageEnum.ZH.code -> _questionList.value.getOrNull(questionNumber)?.questionZh
                else -> _questionList.value.getOrNull(questionNumber)?.questionEn
            }
            _isButtonEnabled.value = true

        } else {
            calculatePoints()

        }
    }

    fun onClickNegative() {
        if (_isButtonEnabled.value) {
            _isButtonEnabled.value = false

            // A missing question scores 0, which the else branch adds to the negative sum without
            // changing it.
            val number = questionList.value.getOrNull(_questionNumber.value)?.questionNegativePoint ?: 0

            Log.d("Puan", "Hayır=$number ")
            // The sum is chosen by the sign of the value, not by the button pressed. A "no" worth
            // +2 raises the positive sum, while -3 moves the negative sum from 0 to -3.
            if (number > 0) {
                _positivePoint.value += number
            } else {
                _negativePoint.value += number
            }

            // With an empty list, size - 1 is -1, so the first tap already finishes.
            if (_questionNumber.value >= _questionList.value.size - 1) {
                _animationTargetValue.value = +1080f
                _isFinish.value = true
                totalPoint = _positivePoint.value + _negativePoint.value
                setResult()

            }
            _flippedState.value = !_flippedState.value

            increaseAdCount()
            // No interstitial is requested on the first answer; from the second answer on, every
            // answer requests one.
            if (_questionNumber.value != 0) {
                setShowIntersAds(true)
            }

            // Incremented only after the finish and ad checks, which need the index of the
            // question just answered.
            _questionNumber.value++
            buttonDelay()
        }
    }

    /**
     * Mirrors onClickNegative but scores with questionPositivePoint, using the same sign rule.
     */
    fun onClickPositive() {
        if (_isButtonEnabled.value) {
            _isButtonEnabled.value = false

            val number =
                _questionList.value.getOrNull(_questionNumber.value)?.questionPositivePoint ?: 0

            Log.d("Puan", "Evet=$number ")
            if (number > 0) {
                _positivePoint.value += number

            } else {
                _negativePoint.value += number

            }

            // totalPoint is assigned before setResult because the coroutine reads it immediately.
            if (_questionNumber.value >= _questionList.value.size - 1) {
                totalPoint = _positivePoint.value + _negativePoint.value

                _animationTargetValue.value = +1080f
                _isFinish.value = true
                setResult()

            }
            _flippedState.value = !_flippedState.value
            increaseAdCount()
            if (_questionNumber.value != 0) {
                setShowIntersAds(true)
            }

            _questionNumber.value++
            buttonDelay()
        }
    }

    private fun setResult() {
        // Runs in viewModelScope, so the pause below does not block the caller and is cancelled
        // when the view model is cleared.
        viewModelScope.launch {

            // The result follows the sign of the points: a negative total, a positive total, or
            // equal when they cancel out.
            val resultPageText: Int? = when {
                // For example, a positive sum of 6 and a negative sum of -8 give -2, which selects
                // NEGATIVE.
                totalPoint < 0 -> QuestionResultEnum.NEGATIVE.ordinal
                totalPoint > 0 -> QuestionResultEnum.POSITIVE.ordinal
                else -> QuestionResultEnum.EQUAL.ordinal
            }

             if (resultPageText != null)
                 _resultTextNumber.update { resultPageText }

            // The bar, the numbers and the back button follow once the final spin has run.
            delay(3000)
            _isFinishAnim.value = true
            _backButtonVisible.value = true

        }
    }

    /**
     * Zeroes the answer counter and persists it, so the next ad threshold is counted from scratch.
     */
    fun resetAdsCount() {
        _adCountState.value = 0
        sharedPreferences.edit().putInt("AD_COUNT_SECOND", _adCountState.value).apply()
    }

    fun setFirebaseEvent(itemName: String) {
        // Logs a SELECT_ITEM event with a fixed item id and content type; only the item name comes
        // from the caller.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(
                FirebaseAnalytics.Param.ITEM_ID, "adsType"
            )
            param(
                FirebaseAnalytics.Param.ITEM_NAME, itemName
            )
            param(
                FirebaseAnalytics.Param.CONTENT_TYPE, "ads"
            )
        }
    }

    /**
     * Holds the loaded interstitial for the UI to show, or null to drop it.
     */
    fun setInterstitialAd(interstitialAd: InterstitialAd?) {
        _interstitialAd.value = interstitialAd
    }


    fun setLoadIntersAds(isLoad: Boolean) {
        _isloadAdsInters.value = isLoad
    }

    fun setShowIntersAds(isShowing: Boolean) {
        _ishShowAdsInters.value = isShowing
    }

}
