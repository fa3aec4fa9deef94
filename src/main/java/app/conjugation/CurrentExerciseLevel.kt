/*
 * Pairs two non-null strings, name and level, with value-based equality and copy.
 */
package app.conjugation

data class CurrentExerciseLevel(val name:String, val level: String)
