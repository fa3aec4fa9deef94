/*
 * Declares two issue-report calls that take the same item, lesson, exercise and comment fields and
 * return t_2<String>.
 */
package reportissue

import ll.t_2

interface ReportIssueRepository {
    fun reportIssue(itemId: String, lessonId: String, exercise: String, exerciseType: String, comments: String?): t_2<String>
    fun reportIssueWithTranslation(itemId: String, lessonId: String, exercise: String, exerciseType: String, comments: String?): t_2<String>
}
