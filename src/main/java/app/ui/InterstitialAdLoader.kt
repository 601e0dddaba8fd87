/*
 * Starts an interstitial load for one of the two screens. The result goes to AdLoadCallback, which
 * is told which screen asked.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel

const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

/**
 * Loads an interstitial for the home screen's or the question screen's view model, when asked to.
 */
fun Context.loadInterstitialAd(viewModel: ViewModel, isLoadAdInter: Boolean) {
    // When the flag is false, nothing is requested.
    if (isLoadAdInter) {
        // Only HomeViewModel gives 0. Every other view model, not just QuestionScreenViewModel,
        // gives 1.
        val kind = if (viewModel is HomeViewModel) 0 else 1
        InterstitialAd.load(this, INTERSTITIAL_AD_UNIT_ID, AdRequest.Builder().build(), AdLoadCallback(viewModel, kind))
    }
}
