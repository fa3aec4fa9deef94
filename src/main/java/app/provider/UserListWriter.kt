/*
 * Declares saving a tutor list; the list parameter accepts null.
 */
package app.provider

import ll.a_2
import app.tutor.Tutor

interface UserListWriter {
    fun saveUsers(tutors: List<Tutor>?): a_2
}
