// Stand-in for Play In-App Review (not served here): a granted request to show the review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
