package com.zenrizo.makedecision

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.isRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class ProbeTest {
    @get:Rule(order = 0)
    val setup = AppSetup()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    fun dump(tag: String) { compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEachIndexed { i, _ -> println("== $tag root $i\n" + compose.onAllNodes(isRoot())[i].printToString()) } }

    @Test
    fun probe() {
        ShadowLog.stream = System.out
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        compose.waitForIdle()
        dump("home")
        compose.onNodeWithText("Daily life").performClick()
        repeat(10) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); Thread.sleep(100); compose.waitForIdle() }
        dump("after click")
        compose.onNodeWithText("Yes").performClick()
        repeat(5) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); compose.waitForIdle() }
        compose.onNodeWithText("No").performClick()
        repeat(5) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); compose.waitForIdle() }
        compose.onNodeWithText("Yes").performClick()
        repeat(25) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); compose.waitForIdle() }
        compose.mainClock.advanceTimeBy(4000)
        dump("end")
    }
}
