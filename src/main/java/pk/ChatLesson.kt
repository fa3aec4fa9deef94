/*
 * Builds the name by appending the number: option 2 gives subscribe_preview_option_2.
 */
package pk

/** The drawable names the subscribe-preview options show until Remote Config names others. */
object ChatLesson {
    fun subscribePreviewOptionImage(option: Int): String = "subscribe_preview_option_$option"
}
