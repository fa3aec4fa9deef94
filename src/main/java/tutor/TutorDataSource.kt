/*
 * Declares storing a list of tutors and loading the tutor list.
 */
package tutor

import app.tutor.Tutor

import ll.a_2
import ll.t_2

interface TutorDataSource {
    fun insertTutors(tutors: List<Tutor>?): a_2
    fun loadTutors(): t_2<List<Tutor>>
}
