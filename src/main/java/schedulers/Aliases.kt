package schedulers

/** RxJava's Scheduler under the name that the Kotlin syncers and view models import. */
typealias Scheduler = io.reactivex.Scheduler
