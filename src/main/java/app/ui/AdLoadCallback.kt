/*
 * Receives the outcome of an interstitial ad load and writes it into a view model: the loaded ad
 * on success, null on failure. The kind given at construction decides the cast of the held
 * ViewModel. Kind 0 casts it to HomeViewModel, and any other value casts it to
 * QuestionScreenViewModel, so the object passed in must match or the cast throws. Both outcomes
 * then pass false to setLoadIntersAds, the flag that AdNavigationEffect sets to true when it finds
 * no ad ready.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import com.zenrizo.makedecision.presentation.viewmodel.QuestionScreenViewModel

/**
 * Callback for loading interstitial ads.
 * Sets the [InterstitialAd] on the ViewModel once loaded, or clears it on failure.
 *
 * type 0 → operates on [HomeViewModel]
 * default → operates on [QuestionScreenViewModel]
 */
internal class AdLoadCallback(
    // Typed as ViewModel; the kind selects the correct cast.
    private val viewModel: ViewModel,
    private val kind: Int,
) : InterstitialAdLoadCallback() {

    /**
     * Storing null drops any earlier ad, so after a failed load callers see no ready ad.
     */
    override fun onAdFailedToLoad(p0: LoadAdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(p0)
                Log.e("AD_TAG", "Ad load failed: $p0")
                val vm = viewModel as HomeViewModel
                vm.setInterstitialAd(null)
                vm.setLoadIntersAds(false)
            }
            else -> {
                super.onAdFailedToLoad(p0)
                Log.e("AD_TAG", "Ad load failed: $p0")
                val vm = viewModel as QuestionScreenViewModel
                vm.setInterstitialAd(null)
                vm.setLoadIntersAds(false)
            }
        }
    }

    /**
     * The ad is stored first, and the load flag is reset only after that.
     */
    override fun onAdLoaded(p0: InterstitialAd) {
        when (kind) {
            0 -> {
                super.onAdLoaded(p0)
                Log.e("AD_TAG", "Ad loaded: $p0")
                val vm = viewModel as HomeViewModel
                vm.setInterstitialAd(p0)
                vm.setLoadIntersAds(false)
            }
            else -> {
                super.onAdLoaded(p0)
                Log.e("AD_TAG", "Ad loaded: $p0")
                val vm = viewModel as QuestionScreenViewModel
                vm.setInterstitialAd(p0)
                vm.setLoadIntersAds(false)
            }
        }
    }
}
