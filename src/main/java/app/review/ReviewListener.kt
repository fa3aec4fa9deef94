/*
 * Implementers write only onReviewComplete. The default onComplete hands each finished review-info
 * task to it unchanged, whether it succeeded or failed.
 */
package app.review

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/** Play services' OnCompleteListener of the review request, with onComplete as onReviewComplete. */
interface ReviewListener : OnCompleteListener<ReviewInfo> {
    fun onReviewComplete(response: Task<ReviewInfo>)

    override fun onComplete(task: Task<ReviewInfo>) = onReviewComplete(task)
}
