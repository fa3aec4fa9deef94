package lm

/** kotlin.Pair under its R8 name. */
typealias f_2<A, B> = Pair<A, B>
