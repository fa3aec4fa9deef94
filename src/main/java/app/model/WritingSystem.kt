/*
 * Holds a title and subtitle as two Int values.
 */
package app.model

data class WritingSystem(val title: Int, val subTitle: Int)
