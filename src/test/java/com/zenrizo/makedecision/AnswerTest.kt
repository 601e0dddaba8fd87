/*
 * Plays the three Daily life questions through Compose and checks the result screen: the verdict
 * text, the yes and no shares and where they sit, and the way back home.
 */
package com.zenrizo.makedecision

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Each question counts +2 for yes and -1 for no. */
@RunWith(AndroidJUnit4::class)
class AnswerTest {
    @get:Rule(order = 0)
    val setup = AppSetup()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun openCategory() {
        launchHome()
        compose.onNodeWithText("Daily life").performClick()
        compose.waitForText("1/3")
    }

    private fun finish() {
        // Advances the looper 3100 ms after the last answer, then waits for Back, which marks the
        // result screen.
        idle(3100)
        compose.waitForText("Back")
    }

    @Test
    fun yesNoYesGivesThePositiveResultWithItsShares() {
        openCategory()
        compose.answer("Yes")
        // Each answer waits for the next counter, so the following tap reaches the next question.
        compose.waitForText("2/3")
        compose.answer("No")
        compose.waitForText("3/3")
        compose.answer("Yes")
        finish()
        compose.onNodeWithText("Go for it!").assertExists()
        // Yes points 4 of 5, no points 1 of 5: the numbers stand under their labels. The shares are
        // set 300 ms of real time after the last answer, so the clock moves on until they show.
        compose.waitFor("the shares") { compose.mainClock.advanceTimeBy(3500); compose.shows("20") && compose.shows("80") }
        val left = { text: String -> compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.left }
        // Horizontal order ties each share to its label: 20 must sit on the No side and 80 on the
        // Yes side.
        assertTrue(left("No") < left("Yes"))
        assertTrue(left("20") < left("80"))
        // The question counter is gone once the result shows.
        assertFalse(compose.shows("1/3"))
    }

    @Test
    fun noAnswersGiveTheNegativeResultAndBackReturnsHome() {
        openCategory()
        compose.answer("No")
        compose.answer("No")
        compose.answer("No")
        finish()
        compose.onNodeWithText("Better not to do it.").assertExists()
        compose.onNodeWithText("Back").performClick()
        compose.waitForText("Daily life")
    }
}
