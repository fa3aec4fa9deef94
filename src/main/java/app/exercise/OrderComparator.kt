/*
 * Orders ExercisesProgressEntity items by their order field and throws ClassCastException for any
 * other type.
 */
package app.exercise

import app.exercises.ExercisesProgressEntity

class OrderComparator<T>() : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val progress1 = o1 as ExercisesProgressEntity
        val progress2 = o2 as ExercisesProgressEntity
        return compareValues(progress1.order, progress2.order)
    }
}
