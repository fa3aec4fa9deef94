package app.reflect

/**
 * Reference to a Java class, used where Kotlin reflection is not available.
 */
class ClassReference(override val jClass: Class<*>, moduleName: String) : ReflectClass {

    /**
     * Equality depends only on jClass. moduleName is ignored here and in hashCode, which keeps the
     * two consistent.
     */
    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
