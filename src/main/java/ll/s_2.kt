package ll

/** RxJava's Scheduler under its R8 name (Kotlin callers). */
typealias s_2 = io.reactivex.Scheduler
