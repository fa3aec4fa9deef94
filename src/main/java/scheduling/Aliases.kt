package scheduling

/** RxJava's Scheduler under the name that the Kotlin view models import. */
typealias Scheduler = io.reactivex.Scheduler
