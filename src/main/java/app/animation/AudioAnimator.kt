package app.animation

/** The word sheet's speaker animation (animation.AudioAnimator) under the name its presenter uses. */
typealias AudioAnimator = animation.AudioAnimator
