/*
 * Checks how a category pick loads questions, with analytics events and preference keys as
 * evidence. On first use they come from the remote file, on the same day from Room, and on a later
 * day with a changed cache date from the remote file again. It also covers a failing load and
 * question text with unusual characters.
 */
package com.zenrizo.makedecision

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.analytics.FirebaseAnalytics
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class CategoryTest {
    @get:Rule(order = 0)
    val setup = AppSetup()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun start() {
        scenario = launchHome()
    }

    private fun back() {
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Other is a home-screen category, so its text marks the return home.
        compose.waitForText("Other")
    }

    private fun pick(category: String) {
        compose.onNodeWithText(category).performClick()
        // The 1/3 counter marks the question screen of a three-question category.
        compose.waitFor("the question screen") { compose.shows("1/3") }
    }

    /**
     * Analytics events are read from the FirebaseAnalytics log tag and matched by their
     * content_type parameter.
     */
    private fun analytics(contentType: String) =
        ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).any { it.msg.contains("content_type=$contentType") }

    @Test
    fun pickingACategoryOpensItsQuestionsFromTheRemoteStore() {
        start()
        pick("Emotional")
        // Emotional is type 2 in the data; any of its three questions may come first, and the
        // screen appends a question mark.
        assertTrue(compose.shows("EN 2.1?") || compose.shows("EN 2.2?") || compose.shows("EN 2.3?"))
        assertTrue(analytics("category"))
        assertTrue(analytics("cache_first_request"))
        assertEquals(LocalDate().toString(), prefs().getString("currentDateCacheKey", null))
        // questionCacheKey holds the cache_date from the data file, v1 by default.
        assertEquals("v1", prefs().getString("questionCacheKey", null))
    }

    @Test
    fun aQuestionTextHoldingSlashAndPercentReachesTheQuestionScreen() {
        // EN 1.1 to 1.3 all become the same text, so whichever question shows first matches.
        setup.file.writeText(AppSetup.threeQuestionsPerCategory().replace(Regex("EN 1\\.\\d"), "Fits job/school 100%"))
        start()
        pick("Education / work")
        assertTrue(compose.shows("Fits job/school 100%?"))
    }

    @Test
    fun aFailingLoadShowsTheAlertDialog() {
        // Without the file the remote load fails, which leads through the error path to the alert
        // dialog.
        setup.file.delete()
        start()
        compose.onNodeWithText("Daily life").performClick()
        compose.waitForText("Something went wrong while loading the questions. Please try again.")
        compose.onNodeWithText("Yes").performClick()
        compose.waitFor("the dialog to close") { !compose.shows("Something went wrong while loading the questions. Please try again.") }
        compose.onNodeWithText("Daily life").assertExists()
    }

    @Test
    fun onTheSameDayASecondPickReadsRoomNotTheRemoteStore() {
        start()
        pick("Daily life")
        back()
        setup.file.writeText(AppSetup.threeQuestionsPerCategory().replace("EN ", "NEW "))
        // Clearing the log first limits the checked events to the second pick.
        ShadowLog.clear()
        pick("Other")
        assertTrue(analytics("cache_not_over_one_day"))
        // Seeing the old EN text, not NEW, shows that the questions came from Room.
        assertTrue(compose.shows("EN 3.1?") || compose.shows("EN 3.2?") || compose.shows("EN 3.3?"))
    }

    @Test
    fun onALaterDayAChangedRemoteCacheDateReloadsTheQuestions() {
        start()
        pick("Daily life")
        back()
        // A stored date of yesterday makes the cache older than one day.
        prefs().edit().putString("currentDateCacheKey", LocalDate().minusDays(1).toString()).apply()
        // The reload keeps one question of "Other": its two old ones must be cleared from Room.
        setup.file.writeText(AppSetup.threeQuestionsPerCategory(cacheDate = "v2").replace("EN ", "NEW ")
            .replace(Regex(""",\{[^{}]*NEW 3\.[23][^{}]*\}"""), ""))
        ShadowLog.clear()
        compose.onNodeWithText("Other").performClick()
        // The regex removes the NEW 3.2 and 3.3 objects with their leading commas, so a counter of
        // 1/1 shows Room now holds a single Other question.
        compose.waitForText("1/1")
        assertTrue(analytics("cache_over_one_day"))
        assertTrue(analytics("cache_first_request"))
        assertTrue(compose.shows("NEW 3.1?"))
    }
}
