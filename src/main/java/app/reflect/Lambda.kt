package app.reflect

import java.io.Serializable

/**
 * Base class for lambdas, carrying the number of their parameters.
 */
abstract class Lambda<out R>(
    override val arity: Int
) : ReflectFunction<R>, Serializable {

    /**
     * Rendering is delegated to ReflectionSupport.factory, so the text depends on that factory.
     */
    override fun toString(): String {
        return ReflectionSupport.factory.renderLambda(this)
    }
}
