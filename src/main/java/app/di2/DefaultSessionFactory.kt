/*
 * Builds a new e_2 for each parameters object, passing a fresh w_2 from the provider and false.
 */
package app.di2

import on.d_2
import on.w_2
import on.y_2
import sn.e_2

class DefaultSessionFactory(
    private val sessionProvider: al.a_2<w_2>
) : d_2.a_2 {
    override fun a(parameters: y_2): d_2 {
        return e_2(sessionProvider.get(), parameters, false)
    }
}
