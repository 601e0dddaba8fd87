/*
 * Prepares app state for each Robolectric test and offers helpers that read the app's preferences,
 * advance the main looper, wait for Compose text and tap answers. The rule writes data into a temp
 * file, or deletes the file so loading fails. It then points the remote store at that file through
 * a system property.
 */
package com.zenrizo.makedecision

import android.content.SharedPreferences
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponentImpl
import com.google.firebase.firestore.FirebaseFirestore
import keystore.AndroidKeyStoreStandIn
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * What a Robolectric run of the app needs before MainActivity starts: the device keystore
 * stand-in, and the remote store's data file (none when data is null).
 */
class AppSetup(private val data: String? = threeQuestionsPerCategory()) : ExternalResource() {
    /**
     * JUnit builds a test instance per method, so each test gets its own file, which a test may
     * rewrite or delete while it runs.
     */
    val file: File = File.createTempFile("firestore", ".json").apply { deleteOnExit() }

    override fun before() {
        AndroidKeyStoreStandIn.register()
        if (data == null) file.delete() else file.writeText(data)
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, file.path)
    }

    /**
     * Types 0 to 3 with questions 1 to 3 each give twelve questions, each worth 2 for yes and -1
     * for no, under cache date v1 unless one is given.
     */
    companion object {
        fun question(type: Int, n: Int, yes: Int, no: Int) =
            """{"question_tr":"TR $type.$n","question_en":"EN $type.$n","question_de":"DE $type.$n","question_pt":"PT $type.$n","question_zh":"ZH $type.$n","question_positive_point":$yes,"question_negative_point":$no,"question_type":$type}"""

        /** Three questions in each category; yes counts +2, no -1. */
        fun threeQuestionsPerCategory(cacheDate: String = "v1") =
            """{"cache_date_collection":[{"cache_date":"$cacheDate"}],"question_collection":[""" +
                (0..3).flatMap { type -> (1..3).map { question(type, it, 2, -1) } }.joinToString(",") + "]}"
    }
}

/** The app's one SharedPreferences, as the DI graph hands it out. */
fun prefs(): SharedPreferences =
    (ApplicationProvider.getApplicationContext<MyApplication>().generatedComponent() as ApplicationComponentImpl)
        .sharedPreferencesProvider.get() as SharedPreferences

/** Runs the main looper ms further, as time passing on the device. */
fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

/** Lets the app work (main looper and background threads) until condition holds, 20 s at most. */
fun ComposeTestRule.waitFor(what: String, condition: () -> Boolean) {
    // The 20 s deadline is wall-clock time, not looper time.
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        waitForIdle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        // Each round moves the main looper 50 ms and sleeps 20 ms of real time, so background
        // threads can progress before the next check.
        idle(50)
        Thread.sleep(20)
    }
}

/** Launches MainActivity past its splash, with the once-per-install info dialog already seen. */
fun launchHome(): ActivityScenario<MainActivity> {
    // Written before launch so the app reads it at start; apply updates the in-memory preferences
    // at once.
    prefs().edit().putBoolean("info", false).apply()
    return ActivityScenario.launch(MainActivity::class.java).also { idle(1600) }
}

/** Taps a question screen answer once the buttons take taps again (and past the tap debounce). */
fun ComposeTestRule.answer(button: String) {
    // Waits for an enabled node with this label, since a tap on a disabled button would do
    // nothing.
    waitFor("$button enabled") { onAllNodes(hasText(button) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText(button).performClick()
    idle(900)
}

/**
 * True when at least one node shows exactly this text; unlike onNodeWithText, several matches do
 * not fail it.
 */
fun ComposeTestRule.shows(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

fun ComposeTestRule.waitForText(text: String) = waitFor(text) { shows(text) }
