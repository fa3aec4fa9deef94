package functions

/** Kotlin's one-argument function type under the name the adapters and handlers import. */
typealias Function1<P, R> = kotlin.Function1<P, R>
