/*
 * Checks when interstitial ads and the review request happen. The tests drive MainActivity through
 * Compose, read counters from the app's preferences, and count shown ads from log lines. AppSetup
 * runs first (rule order 0), so the data file is ready before the compose rule acts.
 */
package com.zenrizo.makedecision

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class AdsAndReviewTest {
    @get:Rule(order = 0)
    val setup = AppSetup()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun start() {
        scenario = launchHome()
    }

    /**
     * An interstitial counts as shown when the Ads tag has logged a line starting with
     * "interstitial shown".
     */
    private fun interstitialsShown() = ShadowLog.getLogsForTag("Ads").count { it.msg.startsWith("interstitial shown") }

    private fun showsBanner(): Boolean {
        var found = false
        fun walk(view: View) {
            // isShown also requires every ancestor to be visible, so a banner inside a hidden
            // container does not count.
            if (view is AdView && view.isShown) found = true
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        scenario.onActivity { walk(it.window.decorView) }
        return found
    }

    private fun pickDailyLife() {
        compose.onNodeWithText("Daily life").performClick()
        compose.waitForText("1/3")
    }

    @Test
    fun theThirdCategoryPickShowsALoadedInterstitialBeforeTheQuestions() {
        start()
        repeat(2) {
            pickDailyLife()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForText("Daily life")
            idle(900)
        }
        assertEquals(0, interstitialsShown())
        assertTrue(showsBanner())
        pickDailyLife()
        assertEquals(1, interstitialsShown())
        assertTrue(showsBanner())
        // The impression restarts the home screen's count.
        assertEquals(0, prefs().getInt("AD_COUNT", -1))
    }

    @Test
    fun theSeventhLaunchRequestsAReview() {
        // Starting at 6 makes this launch the seventh, which the next assertion checks through the
        // stored count of 7.
        prefs().edit().putInt("REVIEW_COUNT", 6).apply()
        start()
        assertEquals(7, prefs().getInt("REVIEW_COUNT", 0))
        // Robolectric has no Play Store, so the request takes the failure path.
        compose.waitFor("the review event") {
            ShadowLog.getLogsForTag(FirebaseAnalytics.TAG).any { it.msg.contains("item_name=review_request_failed") }
        }
    }

    @Test
    fun anImpressionOnTheQuestionScreenResetsItsCount() {
        // The count is preset to 6, so two answers on the question screen are enough to bring up
        // an interstitial.
        prefs().edit().putInt("AD_COUNT_SECOND", 6).apply()
        start()
        pickDailyLife()
        repeat(2) { compose.answer("Yes") }
        compose.waitFor("the interstitial") { interstitialsShown() == 1 }
        // The default of -1 tells a reset to 0 apart from a key that was never written.
        assertEquals(0, prefs().getInt("AD_COUNT_SECOND", -1))
    }
}
