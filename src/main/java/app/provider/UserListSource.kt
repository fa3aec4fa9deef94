/*
 * Declares reading the list of tutors, separate from UserListWriter's saving.
 */
package app.provider

import ll.t_2
import app.tutor.Tutor

interface UserListSource {
    fun observeUsers(): t_2<List<Tutor>>
}
