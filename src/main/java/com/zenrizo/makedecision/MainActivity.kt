/*
 * The launcher activity. Order matters in onCreate: the splash is installed before super.onCreate,
 * and the saved locale is applied before any content is set, so the first strings shown are
 * already in that language. The splash's pre-draw condition reads the shared view model's ready
 * flag, and a coroutine scoped to the lifecycle sets that flag. The composed content is the
 * navigation graph with the connection dialog over it.
 */
package com.zenrizo.makedecision

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import app.di.AdInitListener
import app.di.AlertDialog
import app.di.ComposableSingletons
import app.di.HiltActivityBase
import app.di.ReadyDelayCoroutine
import app.splash.SplashScreenCompat
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.launch

/**
 * The launcher. The splash stays until the shared view model is ready; the content is the
 * navigation graph with the connection warning over it.
 */
class MainActivity : HiltActivityBase() {
    private val sharedViewModel: MainSharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = SplashScreenCompat(this)
        splashScreen.install()
        super.onCreate(savedInstanceState)
        ((application as MyApplication).generatedComponent() as GeneratedApplicationBase)
            .getLocaleHelper().applyStoredLocale(this)
        // Returns true while isReady is false, and PreDrawListener holds back drawing for as long
        // as that is true.
        splashScreen.installPreDrawTask { !sharedViewModel.isReady.value }
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch { ReadyDelayCoroutine(sharedViewModel).markReady() }
        MobileAds.initialize(this, AdInitListener())

        setContent {
            // Passes 0 as the changed flags, so NavigationContent never takes its skip branch.
            ComposableSingletons.navigationContent.invoke(currentComposer, 0)
            val isConnected by sharedViewModel.isConnected.collectAsState()
            // hidden follows isConnected, so the dialog shows when the connection drops. A click
            // forces the state back to connected. Dismiss does nothing, so an outside tap cannot
            // close it.
            AlertDialog(
                hidden = isConnected,
                onDismissRequest = {},
                onClick = { sharedViewModel.updateConnectionStatus(true) }
            )
        }
    }
}
