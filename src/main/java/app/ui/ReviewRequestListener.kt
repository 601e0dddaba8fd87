/*
 * Runs when the Play review request finishes. On success it chains a second listener onto
 * launchReviewFlow. On failure it logs and records a failure event. Both paths report back through
 * HomeViewModel.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.zenrizo.makedecision.presentation.viewmodel.HomeViewModel

/**
 * Completion of the review request: on success the review flow is launched and the prompt is not
 * asked for again; either way the outcome is logged as a review event.
 */
class ReviewRequestListener(
    private val reviewManager: ReviewManager,
    private val context: Context,
    private val homeViewModel: HomeViewModel,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // The cast throws if the context is not an Activity, so this listener needs an
            // activity context. The inner listener also runs when the flow completes without the
            // user leaving a review.
            reviewManager.launchReviewFlow(context as Activity, task.result).addOnCompleteListener {
                // Called before the event is recorded, so the prompt is marked as handled even if
                // logging the event fails later.
                homeViewModel.setVisibleReview()
                homeViewModel.setReviewEvent("review_flow_completed")
            }
        } else {
            // task.exception may be null, and then the message shows "null".
            Log.d("Review", "Review request failed: ${task.exception}")
            homeViewModel.setReviewEvent("review_request_failed")
        }
    }
}
