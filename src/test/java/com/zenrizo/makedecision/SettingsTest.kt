/*
 * Tests the language setting: choosing another language must store its code under the "lang"
 * preference and start MainActivity afresh in a new, cleared task that then shows German text,
 * while choosing the language already in use stores nothing, starts nothing and only closes the
 * dialog.
 */
package com.zenrizo.makedecision

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule(order = 0)
    val setup = AppSetup()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val application get() = shadowOf(ApplicationProvider.getApplicationContext<MyApplication>())

    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * The index follows the dialog order noted below: 2 is de, and 1 is en, which the second test
     * treats as the language in use.
     */
    private fun chooseLanguage(language: Int) {
        scenario = launchHome()
        // The settings icon is the screen's first clickable element.
        compose.onAllNodes(hasClickAction()).onFirst().performClick()
        compose.waitForText("Language")
        // Each language row's radio button, in the dialog's order: tr, en, de, pt, zh.
        compose.onAllNodes(isSelectable())[language].performClick()
        compose.onNodeWithText("Save").performClick()
        compose.waitForIdle()
    }

    @Test
    fun anotherLanguageIsStoredAndTheAppRestartsInIt() {
        chooseLanguage(2)
        assertEquals("de", prefs().getString("lang", null))
        // Robolectric records started activities instead of launching them, so the restart is read
        // back as an intent and launched by hand.
        val restart = application.nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        // Closing the old scenario first keeps its screen out of what the compose rule finds after
        // the relaunch.
        scenario.close()
        ActivityScenario.launch<MainActivity>(restart)
        idle(1600)
        compose.waitForText("Worüber entscheidest du?")
        compose.onNodeWithText("Gefühle").performClick()
        // Which question appears after Gefühle is not fixed, so any of the three counts.
        compose.waitFor("a German question") { listOf(1, 2, 3).any { compose.shows("DE 2.$it?") } }
    }

    @Test
    fun theCurrentLanguageOnlyClosesTheDialog() {
        chooseLanguage(1)
        assertNull(prefs().getString("lang", null))
        assertNull(application.nextStartedActivity)
        compose.waitFor("the dialog to close") { !compose.shows("Language") }
    }
}
