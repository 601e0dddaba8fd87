/*
 * Asserts nothing: it idles the main looper 1600 ms, lets Compose settle, then walks each compose
 * root's semantics tree depth first and prints one line per root, labelling the first as the
 * screen and the others as dialogs.
 */
package com.zenrizo.makedecision

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: Robolectric launches MainActivity with the remote store read from
 * stubs/firestore-data.json, and this prints the texts on screen once the splash is gone.
 */
@RunWith(AndroidJUnit4::class)
class StartApp {
    /**
     * A relative path, so the run must start in the directory that holds stubs/.
     */
    @get:Rule(order = 0)
    val setup = AppSetup(File("stubs/firestore-data.json").readText())

    /**
     * Unlike the empty rules in the tests, this one launches MainActivity before start() runs.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        compose.waitForIdle()
        println("MainActivity is showing:")
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEachIndexed { window, root ->
            val texts = mutableListOf<String>()
            fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
                // Text holds a list of strings, so a node can add several; nodes without text add
                // none.
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                node.children.forEach(::walk)
            }
            walk(root)
            println((if (window == 0) "  screen: " else "  dialog: ") + texts.joinToString(" | "))
        }
    }
}
