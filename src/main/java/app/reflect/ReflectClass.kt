package app.reflect

import app.declarations.DeclarationContainer

/**
 * A declaration container backed by a Java class.
 */
interface ReflectClass : DeclarationContainer {
    /**
     * The Java class this container is backed by.
     */
    val jClass: Class<*>
}
