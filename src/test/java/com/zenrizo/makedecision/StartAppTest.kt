package com.zenrizo.makedecision

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class StartAppTest {
    @get:Rule(order = 0)
    val setup = AppSetup()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun homeScreenShowsTheFourCategories() {
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        compose.onNodeWithText("Daily life").assertExists()
        compose.onNodeWithText("Education / work").assertExists()
        compose.onNodeWithText("Emotional").assertExists()
        compose.onNodeWithText("Other").assertExists()
    }
}
