/*
 * Mutable, nullable slot for an ExerciseView; @JvmField exposes it to Java as a plain field.
 */
package app.chat2

class ExerciseViewHolder {
    @JvmField
    var view: ExerciseView? = null
}
