/*
 * Immutable value pairing a title-and-subtitle string with image and background Ints.
 */
package app.content

data class MotivationModel(val titleAndSubtitle: String, val image : Int, val background: Int)
