/*
 * Declares reading, inserting and deleting stored user progress records.
 */
package progress

import ll.g
import ll.t_2

interface ProgressDao {

    fun getUserProgress(): g<UserProgress>

    fun getSingleUserProgress(): t_2<UserProgress>

    fun insertUserProgress(userProgress: UserProgress)

    fun deleteDb()

}
