package app.reflect

import app.functions.FunctionMarker

/**
 * A function object that reports the number of its parameters.
 */
interface ReflectFunction<out R> : FunctionMarker<R> {
    /**
     * The number of parameters the function takes.
     */
    val arity: Int
}
