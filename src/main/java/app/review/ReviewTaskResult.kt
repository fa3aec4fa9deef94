package app.review

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/** The in-app review request's task under the name the decompiled code uses. */
typealias ReviewTaskResult = Task<ReviewInfo>
