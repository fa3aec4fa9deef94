/*
 * Open base whose b does nothing; z_2 calls it with reused view models.
 */
package androidx.lifecycle

open class c0_2 {

    open fun b(viewModel: y_2) {
    }
}
