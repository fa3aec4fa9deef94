/*
 * Parsed vector glyph: its size, viewport size and list of coloured paths.
 */
package app.kana2

data class ParsedSVG(
    val width: Float,
    val height: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val kanaPathList: List<KanaPath>
)
