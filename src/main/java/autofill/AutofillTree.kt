package autofill

/**
 * All autofill data within an application window.
 */
class AutofillTree {
    /**
     * Autofill nodes keyed by their id.
     */
    val nodes: MutableMap<Int, AutofillState> = mutableMapOf()
}
