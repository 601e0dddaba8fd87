/*
 * Checks the connection warning on the home screen by calling the app's registered network
 * callbacks by hand: a loss brings the warning up, the return of the same network takes it away,
 * and a second loss can instead be closed with its Ok button.
 */
package com.zenrizo.makedecision

import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ConnectionTest {
    @get:Rule(order = 0)
    val setup = AppSetup()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val warning = "Please check your internet connection."

    @Test
    fun losingTheNetworkShowsTheWarningUntilItIsBack() {
        launchHome()
        val manager = ApplicationProvider.getApplicationContext<MyApplication>().getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork!!
        // Robolectric lists the callbacks the app registered; invoking them stands in for the
        // system, and the shadow's own network state never changes.
        val callbacks = shadowOf(manager).networkCallbacks
        compose.waitForText("Daily life")
        check(!compose.shows(warning))

        callbacks.forEach { it.onLost(network) }
        compose.waitForText(warning)
        callbacks.forEach { it.onAvailable(network) }
        compose.waitFor("the warning to go") { !compose.shows(warning) }

        callbacks.forEach { it.onLost(network) }
        compose.waitForText(warning)
        compose.onNodeWithText("Ok").performClick()
        compose.waitFor("the warning to close") { !compose.shows(warning) }
    }
}
