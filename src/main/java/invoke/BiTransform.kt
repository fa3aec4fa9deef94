/*
 * A Transform that is also a ValueInvoker returning V; it declares no members of its own.
 */
package invoke

interface BiTransform<T, out V> : Transform<T, V>,
  ValueInvoker<V>
