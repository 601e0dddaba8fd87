// Stand-in for Google Mobile Ads (not served here): the members this app calls. The banner is a
// plain labelled strip of the ad size, every load answers with an ad, and an interstitial's show()
// runs its full-screen callbacks in their order (showed, impression, dismissed). Nothing is fetched.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        listener.onInitializationComplete(InitializationStatus())
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /**
         * The height is fixed at 50 here, where the real SDK picks the adaptive height from the
         * width and the device.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String) {
    override fun toString() = "AdError($code, $message)"
}

class LoadAdError(code: Int, message: String) : AdError(code, message)

open class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

class AdView(context: Context) : TextView(context) {
    var adSize: AdSize? = null
    var adUnitId: String = ""

    init {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.LTGRAY)
    }

    fun loadAd(request: AdRequest) {
        // Nothing is requested or reported, unlike the real AdView, which fetches an ad.
        height = ((adSize?.height ?: 50) * resources.displayMetrics.density).toInt()
        Log.i("Ads", "banner loaded: $adUnitId")
    }
}
