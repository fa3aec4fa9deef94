/*
 * The operator invoke lets any implementation be called like a function with any arguments,
 * returning R.
 */
package invoke

interface Invoker<out R> {
  operator fun invoke(vararg args: Any?): R
}
