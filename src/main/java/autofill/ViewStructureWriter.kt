/*
 * Each function makes one ViewStructure call with its arguments in the order received and returns
 * the result unchanged. Child counts, new children, bounds with scroll offsets, and id parts
 * therefore behave exactly as the platform defines them.
 */
package autofill

import android.view.ViewStructure

/**
 * Thin wrappers around [ViewStructure] calls.
 */
object ViewStructureWriter {
    fun addChildCount(
        structure: ViewStructure,
        count: Int
    ): Int = structure.addChildCount(count)

    fun newChild(structure: ViewStructure, index: Int): ViewStructure =
        structure.newChild(index)

    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height)
    }

    fun setId(
        structure: ViewStructure,
        parent: Int,
        idPackage: String?,
        idType: String?,
        idEntry: String?
    ) {
        structure.setId(parent, idPackage, idType, idEntry)
    }
}
