/*
 * Suspends the caller 1.5 seconds, then marks the shared view model ready.
 */
package app.di

import com.zenrizo.makedecision.MainSharedViewModel
import kotlinx.coroutines.delay

class ReadyDelayCoroutine(private val viewModel: MainSharedViewModel) {
    suspend fun markReady() {
        delay(1500)
        viewModel._isReady.value = true
    }
}
