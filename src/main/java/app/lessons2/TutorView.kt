/*
 * This is what the lessons panel implements: loading and content states, filling the list and
 * header, premium display, scrolling, and listener registration.
 */
package app.lessons2

import app.languages.HeaderUiData
import app.lesson.TutorItem
import app.user.SharedUser

interface TutorView {
  fun showContent()
  fun showLoading()
  fun clearListener()

  fun setLessons(items: List<TutorItem>)
  fun setListener(listener: TutorListener)
  fun bindTutorInfo(tutorInfo: HeaderUiData)
  fun setPremium(premium: Boolean)
  fun scrollToLastCompleted(lastCompleted: SharedUser?)
}
