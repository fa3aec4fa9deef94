/*
 * An Invoker of R that also implements lm.a_2 with the same R, adding no members.
 */
package invoke

interface Invocable<out R> : Invoker<R>, lm.a_2<R>
