/*
 * When showReviewState is true, resets it with openReview(false) before anything else. Then
 * creates a review manager, requests the in-app review flow and leaves the result to
 * ReviewRequestListener.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.State
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel

internal suspend fun ReviewRequestEffect(
    homeViewModel: HomeViewModel,
    context: Context,
    showReviewState: State<Boolean>,
) {
    if (showReviewState.value) {
        homeViewModel.openReview(false)
        val reviewManager = ReviewManagerFactory.create(context)
        reviewManager.requestReviewFlow()
            .addOnCompleteListener(ReviewRequestListener(reviewManager, context, homeViewModel))
    }
}
