package ll

/** RxJava's Scheduler under its R8 name (the chat view model). */
typealias s_2 = io.reactivex.Scheduler
