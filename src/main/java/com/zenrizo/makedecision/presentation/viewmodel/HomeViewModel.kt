/*
 * Backs a home screen that, when a category is picked, decides whether to refresh questions from
 * Firestore or reuse the Room copy, then publishes that category's questions as a JSON string for
 * navigation. UI state is exposed as StateFlows, while the ad counter, review flag, info flag,
 * language and cache keys persist in SharedPreferences across restarts. Question data moves from a
 * Firestore use case through toRoomModel into cacheRoom, which inserts rows and then calls
 * getAllDataRoom to filter, serialize and clear the loading flag. For language changes,
 * setShowingSettingsDialog, switchLanguage and saveSettingsClick share the selected index and the
 * language code.
 */
package com.zenrizo.makedecision.presentation.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.zenrizo.makedecision.MainActivity
import com.zenrizo.makedecision.data.model.LanguageEnum
import com.zenrizo.makedecision.data.model.QuestionLocalModel
import com.zenrizo.makedecision.data.model.QuestionRemoteModel
import converter.JsonConverter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.di.LocaleHelper
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import usecase.AddDataRoomUseCase
import usecase.DeleteDataRoomUseCase
import usecase.GetAllDataFireStoreUseCase
import usecase.GetAllDataRoomUseCase
import usecase.GetCacheDataFirestoreUseCase
import viewmodel.jobs.LoadAllRoomJob
import viewmodel.jobs.LoadCacheFirestoreJob
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val getAllDataFireStore: GetAllDataFireStoreUseCase,
    internal val addDataRoomUseCase: AddDataRoomUseCase,
    internal val getAllDataRoomUseCase: GetAllDataRoomUseCase,
    internal val deleteDataRoomUseCase: DeleteDataRoomUseCase,
    private val sharedPrefManager: SharedPreferences,
    internal val jsonConverter: JsonConverter,
    internal val firebaseAnalytics: FirebaseAnalytics,
    internal val getCacheDataFirestoreUseCase: GetCacheDataFirestoreUseCase,
    private val localeHelper: LocaleHelper
) : ViewModel() {

    /**
     * Starts as an empty string, not null, and holds that value until getAllDataRoom writes
     * serialized questions.
     */
    internal val _questionListNavigationData = MutableStateFlow<String?>("")
    val questionListNavigationData: StateFlow<String?> = _questionListNavigationData

    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _isNavigate = MutableStateFlow(false)
    val isNavigate: StateFlow<Boolean> = _isNavigate

    private val _isShowDialog = MutableStateFlow(false)
    val isShowDialog: StateFlow<Boolean> = _isShowDialog

    private val _isShowSettingsDialog = MutableStateFlow(false)
    val isShowSettingsDialog: StateFlow<Boolean> = _isShowSettingsDialog

    private val _isShowInfoDialog = MutableStateFlow(false)
    val isShowInfoDialog: StateFlow<Boolean> = _isShowInfoDialog

    /**
     * Position in languageCodes; the same positions are decoded by switchLanguage, so both must
     * keep one order.
     */
    private val _isSelectedItemIndex = MutableStateFlow(0)
    val isSelectedItemIndex: StateFlow<Int> = _isSelectedItemIndex

    private val _isloadAdsInters = MutableStateFlow(false)
    val isloadAdsInters: StateFlow<Boolean> = _isloadAdsInters

    private val _ishShowAdsInters = MutableStateFlow(false)
    val ishShowAdsInters: StateFlow<Boolean> = _ishShowAdsInters

    private val _interstitialAd = MutableStateFlow<InterstitialAd?>(null)
    val interstitialAd: StateFlow<InterstitialAd?> = _interstitialAd

    /**
     * Mirrored to the AD_COUNT preference by increaseAdCount and resetAdsCount so the count
     * outlives the process.
     */
    private val _adCountState = MutableStateFlow(0)  // Start with 0
    val adCountState: StateFlow<Int> = _adCountState

    private val _isVisibleReview = MutableStateFlow(false)
    val isVisibleReview: StateFlow<Boolean> = _isVisibleReview

    /**
     * Order matters: setShowingSettingsDialog turns a code into its index here, and switchLanguage
     * turns index 0..4 back into these same codes.
     */
    private val languageCodes = listOf(
        LanguageEnum.TR.code,
        LanguageEnum.EN.code,
        LanguageEnum.DE.code,
        LanguageEnum.PT.code,
        LanguageEnum.ZH.code
    )

    /**
     * Starts as EN and is replaced in init by the stored "lang" value; it may become null only if
     * that preference holds no string and the default is ignored.
     */
    private val _selectedLanguage = MutableStateFlow<String?>(LanguageEnum.EN.code)

    init {
        _adCountState.value = sharedPrefManager.getInt("AD_COUNT", 0)  // Load saved ad count

        val reviewCount = sharedPrefManager.getInt("REVIEW_COUNT", 0)
        val reviewVisible = sharedPrefManager.getBoolean("REVIEW_VISIBLE", true)
        // The review prompt appears on creation once REVIEW_COUNT reaches 7, unless
        // setVisibleReview has already stored REVIEW_VISIBLE as false.
        if (reviewCount >= 7 && reviewVisible) {
            openReview(true)
        }
        // Requests an interstitial load on every creation of this view model.
        setLoadIntersAds(true)

        _selectedLanguage.value = getData("lang", LanguageEnum.EN.code)
        // "info" defaults to true, and setShowingInfoDialog(true) writes false, so the info dialog
        // shows on the first launch and not afterwards.
        setShowingInfoDialog(sharedPrefManager.getBoolean("info", true))
    }

    /**
     * Inserts first, then reads back in the same coroutine, so getAllDataRoom only runs after
     * addDataRoomUseCase has returned.
     */
    fun cacheRoom(list: List<QuestionLocalModel>, categoryType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            addDataRoomUseCase(list)
            getAllDataRoom(categoryType)
        }
    }

    /**
     * Emptying both keys makes the next setCacheControl call take the fresh-fetch branch.
     */
    fun clearPref() {
        saveData("questionCacheKey", "")
        saveData("currentDateCacheKey", "")
    }

    fun deleteAllDataRoom() {
        viewModelScope.launch(Dispatchers.IO) {
            deleteDataRoomUseCase()
        }
    }

    /**
     * Unlike getCacheDataFireStore, this neither clears existing rows nor records a cache date
     * before inserting.
     */
    fun getAllDataFireStore(categoryType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val remoteList = getAllDataFireStore.invoke()
            cacheRoom(remoteList.toRoomModel(), categoryType)
        }
    }

    fun getAllDataRoom(categoryType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Filters in memory after loading every row; for example categoryType 2 keeps only
            // rows whose questionType is 2.
            val questions = getAllDataRoomUseCase().filter { it.questionType == categoryType }
            _questionListNavigationData.value = jsonConverter.toJson(questions)
            _isLoading.value = false
        }
    }

    /**
     * Order is fetch, delete all rows, store the date, then insert, so Room holds only the new
     * list and the stored date marks it as today's cache.
     */
    private fun getCacheDataFireStore(categoryType: Int,currentDate: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            val remoteList = getCacheDataFirestoreUseCase()
            deleteDataRoomUseCase()
            saveData("currentDateCacheKey", currentDate)
            cacheRoom(remoteList.toRoomModel(), categoryType)
        }
    }

    /**
     * Used only as the analytics item name; any index outside 0..3 gets the fallback label.
     */
    private fun getCategoryName(categoryType: Int): String {
        return when (categoryType) {
            0 -> "Günlük Hayat"
            1 -> "Eğitim/iş"
            2 -> "DuygusaL"
            3 -> "Diğer"
            else -> "Hata oldu"
        }
    }

    internal fun getData(key: String, default: String? = null): String? {
        return sharedPrefManager.getString(key, default)
    }

    /**
     * Increments and writes in one step so the stored count matches the flow value.
     */
    private fun increaseAdCount() {
        _adCountState.value += 1
        sharedPrefManager.edit().putInt("AD_COUNT", _adCountState.value).apply()
    }

    fun saveData(key: String, value: String) {
        sharedPrefManager.edit().putString(key, value).apply()
    }

    private fun setCacheControl(categoryType: Int) {
        try {
            // True when both keys are missing or empty, i.e. no cache day has been recorded yet.
            val hasUserQuestionCacheKey =
                getData("questionCacheKey").isNullOrEmpty() && getData("currentDateCacheKey").isNullOrEmpty()
            if (hasUserQuestionCacheKey) {
                // Today's date as a yyyy-MM-dd string, later stored as the cache day.
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault())
                val date = formatter.print(LocalDate())
                viewModelScope.launch { LoadCacheFirestoreJob(date, categoryType) }
            } else {
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault())
                val date = formatter.print(LocalDate())
                // If questionCacheKey is set but the date key is empty, parsing throws here and
                // the catch below only logs it.
                val currentDate = LocalDate.parse(getData("currentDateCacheKey"), formatter)
                // Whole days from the stored cache day to today: one day apart gives 1 and a
                // refetch, the same day gives 0 and a Room read, and a stored day later than today
                // gives a negative value and also reads Room.
                val daysDifference = Days.daysBetween(
                    currentDate, LocalDate.parse(date, formatter)
                ).days
                if (daysDifference >= 1) {
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
                        param(FirebaseAnalytics.Param.ITEM_ID, "cacheType")
                        param(FirebaseAnalytics.Param.ITEM_NAME, "1 gün geçti tekrar cache isteği atıldı")
                        param(FirebaseAnalytics.Param.CONTENT_TYPE, "cache_over_one_day")
                    }
                    viewModelScope.launch { LoadCacheFirestoreJob(date, categoryType) }
                } else {
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
                        param(FirebaseAnalytics.Param.ITEM_ID, "cacheType")
                        param(FirebaseAnalytics.Param.ITEM_NAME, "1 gün geçmedi cacheden devam edildi")
                        param(FirebaseAnalytics.Param.CONTENT_TYPE, "cache_not_over_one_day")
                    }
                    viewModelScope.launch { LoadAllRoomJob(categoryType) }
                }
            }
        } catch (ex: Exception) {
            // Any failure in the cache decision is logged and otherwise swallowed.
            Log.d("cacheException", ex.toString())
        }
    }

    /**
     * Ids come from list position starting at 1, so the third remote item gets id 3; null texts
     * become empty strings and null points or type become 0.
     */
    fun List<QuestionRemoteModel>.toRoomModel(): List<QuestionLocalModel> =
        mapIndexed { index, remote ->
            QuestionLocalModel(
                id = index + 1,
                questionTr = remote.questionTr.orEmpty(),
                questionEn = remote.questionEn.orEmpty(),
                questionDe = remote.questionDe.orEmpty(),
                questionPt = remote.questionPt.orEmpty(),
                questionZh = remote.questionZh.orEmpty(),
                questionPositivePoint = remote.questionPositivePoint ?: 0,
                questionNegativePoint = remote.questionNegativePoint ?: 0,
                questionType = remote.questionType ?: 0,
            )
        }

    /**
     * Turns loading on, counts one ad step and logs the category, then leaves the cache decision
     * to setCacheControl.
     */
    fun navigationQuestionScreen(categoryType: Int) {
        _isLoading.value = true
        increaseAdCount()

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_ID, "categoryType")
            param(FirebaseAnalytics.Param.ITEM_NAME, getCategoryName(categoryType))
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "category")
        }
        setCacheControl(categoryType)
    }

    fun openReview(isShowing: Boolean) {
        _isVisibleReview.value = isShowing
    }

    /**
     * Writes the zero back so the persisted count restarts too.
     */
    fun resetAdsCount() {
        _adCountState.value = 0
        sharedPrefManager.edit().putInt("AD_COUNT", _adCountState.value).apply()
    }

    /**
     * switchLanguage runs first so the selected code reflects the dialog index before it is
     * compared with the stored "lang"; a differing code sets the locale and restarts MainActivity
     * in a cleared task, and context must be an Activity for the finish call.
     */
    fun saveSettingsClick(context: Context) {
        switchLanguage()
        if (_selectedLanguage.value != getData("lang", LanguageEnum.EN.code)) {
            localeHelper.setLocale(context, _selectedLanguage.value ?: LanguageEnum.EN.code)
            setShowingSettingsDialog(false)

            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            (context as Activity).finish()
        } else {
            setShowingSettingsDialog(false)
        }
    }

    /**
     * Stores the loaded ad, or null, in the interstitialAd flow.
     */
    fun setInterstitialAd(interstitialAd: InterstitialAd?) {
        _interstitialAd.value = interstitialAd
    }

    fun setLoadIntersAds(isLoad: Boolean) {
        _isloadAdsInters.value = isLoad
    }

    fun setNavigateKey(isNavigate: Boolean) {
        _isNavigate.value = isNavigate
    }

    /**
     * Logs a review action under a fixed item id and content type, with the caller's event name as
     * the item name.
     */
    fun setReviewEvent(eventName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_ID, "review")
            param(FirebaseAnalytics.Param.ITEM_NAME, eventName)
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "reviewType")
        }
    }

    fun setSelectedItem(index: Int) {
        _isSelectedItemIndex.value = index
    }

    fun setShowingDialog(isShowing: Boolean) {
        _isShowDialog.value = isShowing
    }

    /**
     * Showing the dialog also stores "info" as false, so later launches start with it hidden.
     */
    fun setShowingInfoDialog(isShowing: Boolean) {
        if (isShowing) {
            sharedPrefManager.edit().putBoolean("info", false).apply()
        }
        _isShowInfoDialog.value = isShowing
    }

    /**
     * Moves the index to the current language before showing, so the dialog opens on it; a code
     * missing from languageCodes leaves the index unchanged.
     */
    fun setShowingSettingsDialog(isShowing: Boolean) {
        val index = languageCodes.indexOf(_selectedLanguage.value)
        if (index != -1) {
            _isSelectedItemIndex.value = index
        }
        _isShowSettingsDialog.value = isShowing
    }

    /**
     * Persists the flag that stops init from opening the review prompt again.
     */
    fun setVisibleReview() {
        sharedPrefManager.edit().putBoolean("REVIEW_VISIBLE", false).apply()
    }

    /**
     * Any index outside 0..4 falls back to English.
     */
    fun switchLanguage() {
        _selectedLanguage.value = when (_isSelectedItemIndex.value) {
            0 -> LanguageEnum.TR.code
            1 -> LanguageEnum.EN.code
            2 -> LanguageEnum.DE.code
            3 -> LanguageEnum.PT.code
            4 -> LanguageEnum.ZH.code
            else -> LanguageEnum.EN.code
        }
    }
}
