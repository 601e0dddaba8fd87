/*
 * Decides whether to show the stored interstitial ad and updates the view model's ad flags to
 * match. Nothing happens unless ads are enabled. Below the count threshold, only the show flag is
 * cleared. If an ad is ready, a callback is attached and the ad is shown; otherwise a new load is
 * requested. The callback later clears the stored ad, resets the counter on an impression and logs
 * events through the view model.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.State
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel

fun InterstitialAdShower(
        appContext: Context,
        viewModel: QuestionScreenViewModel,
        showAds: State<Boolean>,
        adsCount: State<Int>,
        adsThreshold: State<Int>,
        interstitialAdState: State<InterstitialAd?>
) {
    if (showAds.value) {
        // Equal values qualify, so a count of 3 with a threshold of 3 shows an ad.
        if (adsCount.value >= adsThreshold.value) {
            if (interstitialAdState.value != null) {
                // The callback is attached before show so that events from this showing reach the
                // view model.
                interstitialAdState.value?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                Log.d("AD_TAG", "Ad was clicked.")
                                viewModel.setFirebaseEvent("onAdClicked")
                            }
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                Log.d("AD_TAG", "Ad dismissed fullscreen content.")
                                // After dismissal the used ad is dropped and a fresh load is
                                // requested.
                                viewModel.setInterstitialAd(null)
                                viewModel.setLoadIntersAds(true)
                            }
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                Log.e("AD_TAG", "Ad failed to show fullscreen content.")
                                // A failed show drops the ad and logs the event but does not
                                // request a new load here.
                                viewModel.setInterstitialAd(null)
                                viewModel.setFirebaseEvent("onAdFailedToShowFullScreenContent")
                            }

                            override fun onAdImpression() {
                                Log.d("AD_TAG", "Ad recorded an impression.")
                                // Each impression restarts the counter so the threshold is counted
                                // again from zero.
                                viewModel.resetAdsCount()
                                viewModel.setFirebaseEvent("onAdImpression")
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                Log.d("AD_TAG", "Ad showed fullscreen content.")
                                viewModel.setInterstitialAd(null)
                                viewModel.setFirebaseEvent("onAdShowedFullScreenContent")
                            }
                        }
                // appContext must be an Activity, or this cast throws.
                interstitialAdState.value?.show(appContext as Activity)
                viewModel.setShowIntersAds(false)
            }else {
                Log.d("AD_TAG", "Ad wasn't ready yet.")
                viewModel.setFirebaseEvent("Ad wasn't ready yet.")
                viewModel.setLoadIntersAds(true)
                viewModel.setShowIntersAds(false)
            }

        } else {
            viewModel.setShowIntersAds(false)

        }
    }
}
