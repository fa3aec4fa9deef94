package autofill

/**
 * Holds no comparable state, so any two instances are equal.
 */
class AutofillState {

    /**
     * Identity is checked first as a shortcut. Any other AutofillState is equal because the class
     * has no fields.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AutofillState -> false
            else -> true
        }

    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
