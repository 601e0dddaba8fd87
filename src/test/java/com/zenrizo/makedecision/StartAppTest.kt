/*
 * Launches MainActivity twice in one test: the first run checks that the splash stops holding back
 * drawing after its delay, that the four categories and the info dialog are shown, and closes the
 * dialog with Yes; the second run must reach the home screen with no dialog.
 */
package com.zenrizo.makedecision

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartAppTest {
    @get:Rule(order = 0)
    val setup = AppSetup()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun splashGivesWayToTheHomeScreenAndTheInfoDialogShowsOncePerInstall() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                // The splash holds drawing back until the shared view model is ready (1.5 s).
                val observer = activity.findViewById<android.view.View>(android.R.id.content).viewTreeObserver
                // dispatchOnPreDraw returns true when a listener cancels the draw, so true before
                // the wait and false after it show the hold lifting.
                assertTrue(observer.dispatchOnPreDraw())
                idle(1600)
                assertFalse(observer.dispatchOnPreDraw())
            }
            listOf("Daily life", "Education / work", "Emotional", "Other").forEach { compose.onNodeWithText(it).assertExists() }
            compose.onNodeWithText("Answer each question with yes or no.").assertExists()
            compose.onNodeWithText("Yes").performClick()
            compose.waitFor("info dialog closed") { !compose.shows("Answer each question with yes or no.") }
        }
        // Still inside the same test, so whatever the first run stored is there for the second.
        ActivityScenario.launch(MainActivity::class.java).use {
            idle(1600)
            compose.onNodeWithText("Daily life").assertExists()
            assertTrue(compose.onAllNodes(androidx.compose.ui.test.hasText("Answer each question with yes or no.")).fetchSemanticsNodes().isEmpty())
        }
    }
}
