/*
 * Holds two Int values, image and text, describing one ad.
 */
package ads2

data class AdUiData(
    val image: Int,
    val text : Int
)
