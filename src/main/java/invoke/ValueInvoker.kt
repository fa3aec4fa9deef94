/*
 * An Invoker with no members of its own; invoking it yields V.
 */
package invoke

interface ValueInvoker<out V> : Invoker<V>
