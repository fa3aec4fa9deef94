/*
 * Renders a laid-out view into a bitmap, writes it as a PNG file and returns the bitmap.
 */
package com.raltefen.kaizenlanguages

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File

object Screenshots {
    /** Draws the view (with Robolectric's native graphics) into a bitmap and writes it as PNG. */
    fun save(view: View, file: File): Bitmap {
        // The view must already be measured and laid out; a width or height of zero makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Missing parent directories are created; absoluteFile gives even a bare file name a
        // parent.
        file.absoluteFile.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }
}
