/*
 * A closed set of two documents, so a when over it needs no else branch.
 */
package app.lesson.text

sealed class LegalDocument {
    object Privacy : LegalDocument()
    object Terms : LegalDocument()
}
