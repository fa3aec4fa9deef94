/*
 * Pairs an Android drawing Path with an optional fill colour.
 */
package app.kana2

import android.graphics.Path

data class KanaPath(val path: Path, val fillColor: Int?)
