/*
 * Handles a pending navigation request from the home screen by consuming it and opening the
 * question screen with the argument in routeState. From the third counted click on, a stored
 * interstitial is shown first and navigation is left to InterstitialAdCallback. Without a stored
 * ad, the screen opens at once and a new ad load is requested.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.State
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.zenrizo.makedecision.data.model.ScreenRoutes
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel
import androidx.navigation.NavHostController

/**
 * Handles navigation from the home screen to the question screen. Once the
 * click count reaches three, an interstitial ad is shown first if one is ready.
 */
internal suspend fun AdNavigationEffect(
    homeViewModel: HomeViewModel,
    context: Context,
    navController: NavHostController,
    navigateRequested: State<Boolean>,
    clickCount: State<Int>,
    interstitialAdState: State<InterstitialAd?>,
    routeState: State<String>,
) {
    val navigateValue = navigateRequested.value
    if (navigateValue) {
        // Cleared first so the same request is not handled twice.
        homeViewModel.setNavigateKey(false)
        // For example, counts 0 to 2 navigate directly, while 3 or more try the ad.
        val isIncrease = clickCount.value >= 3
        if (isIncrease) {
            val ad = interstitialAdState.value
            if (ad != null) {
                interstitialAdState.value?.fullScreenContentCallback =
                    InterstitialAdCallback(homeViewModel, navController, routeState)
                // The context must be an Activity here or the cast throws.
                interstitialAdState.value?.show(context as Activity)
            } else {
                Log.d("AD_TAG", "Ad wasn't ready yet.")
                homeViewModel.setLoadIntersAds(true)
                navController.navigate(route = ScreenRoutes.QuestionScreen.withArgs(routeState.value))
            }
        } else {
            navController.navigate(route = ScreenRoutes.QuestionScreen.withArgs(routeState.value))
        }
    }
}
