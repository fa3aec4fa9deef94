package lambdas

/** Kotlin's base class of lambdas under the name the referral handlers extend. */
typealias Lambda<R> = kotlin.jvm.internal.Lambda<R>
