package rxoperators

/** RxJava's CompletableFromAction under the name that the tutor repository imports. */
typealias CompletableFromAction = tl.f_2
