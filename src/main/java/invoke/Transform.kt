/*
 * A ValueInvoker that can hand out a TransformCall, a nested Invocable over the same T and V.
 */
package invoke

interface Transform<T, out V> : ValueInvoker<V>, vm.l_2<T, V> {

  fun toCall(): TransformCall<T, V>
  interface TransformCall<T, out V> :
    Invocable<Any?>, vm.l_2<T, V>
}
