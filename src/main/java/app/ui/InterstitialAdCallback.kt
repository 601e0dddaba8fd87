/*
 * Handles an interstitial ad's full-screen events by updating HomeViewModel and navigating to the
 * question screen. The route argument is read from questionArgs.value only when navigation
 * happens, so it always uses the State's current value. Navigation runs when the ad shows or fails
 * to show, not when it is dismissed.
 */
package app.ui

import android.util.Log
import androidx.compose.runtime.State
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.zenrizo.makedecision.data.model.ScreenRoutes
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import androidx.navigation.NavHostController

// Full-screen content callback for the interstitial ad
class InterstitialAdCallback(
    private val viewModel: HomeViewModel,
    private val navigator: NavHostController,
    private val questionArgs: State<String>
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        Log.d("AD_TAG", "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        Log.d("AD_TAG", "Ad dismissed fullscreen content.")
        // The ad has already led to navigation, so dismissal only clears it and sets the load flag
        // to true.
        viewModel.setInterstitialAd(null)
        viewModel.setLoadIntersAds(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        Log.e("AD_TAG", "Ad failed to show fullscreen content.")
        // Clear the ad and navigate
        viewModel.setInterstitialAd(null)
        navigator.navigate(ScreenRoutes.QuestionScreen.withArgs(questionArgs.value))
    }

    override fun onAdImpression() {
        Log.d("AD_TAG", "Ad recorded an impression.")
        // Each recorded impression resets the view model's ad counter.
        viewModel.resetAdsCount()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Log.d("AD_TAG", "Ad showed fullscreen content.")
        // An interstitial can be shown only once, so the stored reference is cleared as soon as it
        // appears.
        viewModel.setInterstitialAd(null)
        navigator.navigate(ScreenRoutes.QuestionScreen.withArgs(questionArgs.value))
    }
}
