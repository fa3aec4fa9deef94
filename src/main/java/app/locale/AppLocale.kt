/*
 * Wraps a PlatformLocale so locales compare, hash and print by their language tag alone; two
 * wrappers over different platform objects with equal tags are equal.
 */
package app.locale

class AppLocale(
    val platformLocale: PlatformLocale
) {
    fun languageTag(): String {
        return platformLocale.languageTag()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is AppLocale) return false
        if (this === other) return true
        return languageTag() == other.languageTag()
    }

    /**
     * Hashes the same tag equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return languageTag().hashCode()
    }

    override fun toString(): String {
        return languageTag()
    }
}
