/*
 * Loads tutors from CSV files in the app assets and stores tutors through the DAO. loadTutors
 * picks the file by the target language variant kept in preferences and wraps the parsing in a
 * single-result source. readTutorCsv turns each data row into a Tutor by splitting unquoted parts
 * on commas and taking quoted parts whole.
 */
package tutor

import android.content.Context

import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.tutor.Tutor
import app.tutor.TutorDao

import java.io.BufferedReader
import java.io.InputStreamReader

import io.reactivex.Completable
import ll.a_2
import ll.t_2

import language.LanguageVariant

class TutorRepository(
    @JvmField val context: Context,
    val tutorDb: TutorDao,
    val sharedPrefs: AppPreferences
) : TutorDataSource {
    override fun insertTutors(tutors: List<Tutor>?): a_2 {
        // A null list makes tutors!! throw; Completable.fromAction defers both the insert and that
        // error until the completable is subscribed.
        return a_2(Completable.fromAction { tutorDb.insertTutor(tutors!!) })
    }

    override fun loadTutors(): t_2<List<Tutor>> {
        // The variant is read through the LessonTextHelper extension on the preferences; any
        // variant other than the four listed falls back to the American file with tag am.
        return when (with(LessonTextHelper) { sharedPrefs.getTargetLanguageVariant() }) {
            LanguageVariant.American -> {
                xl.a_2<List<Tutor>> {
                    it.onSuccess(readTutorCsv("tutors/female_am_tutors.csv", "am"))
                }
            }

            LanguageVariant.British -> {
                xl.a_2<List<Tutor>> {
                    it.onSuccess(readTutorCsv("tutors/female_en_tutors.csv", "en"))
                }
            }

            LanguageVariant.Castilian -> {
                xl.a_2<List<Tutor>> {
                    it.onSuccess(readTutorCsv("tutors/female_hi_tutors.csv", "hi"))
                }
            }

            LanguageVariant.Mexican -> {
                xl.a_2<List<Tutor>> {
                    it.onSuccess(readTutorCsv("tutors/female_rw_tutors.csv", "rw"))
                }
            }

            else -> xl.a_2<List<Tutor>> {
                it.onSuccess(readTutorCsv("tutors/female_am_tutors.csv", "am"))
            }
        }
    }

    /**
     * Parses one asset CSV into tutors in file order; variant only decides whether column 7 is
     * read as a variant, and its own value is not stored.
     */
    fun readTutorCsv(
        fileName: String,
        variant: String?
    ): List<Tutor> {
        val tutors = mutableListOf<Tutor>()
        context.assets.open(fileName).let { inputStream ->
            val reader = BufferedReader(InputStreamReader(inputStream))
            // Skip the header line
            reader.readLine()
            // Read each line from the CSV file
            var line: String? = reader.readLine()
            // The loop ends at end of file; a blank line yields no columns and fails on the first
            // index lookup.
            while (line != null) {
                // Split the part before the first quote by commas to get the individual columns
                val columns = mutableListOf<String>()
                // Empty pieces are dropped, so an empty unquoted field shifts every later index.
                // Unquoted text between two quoted fields is not collected by any of the three
                // steps.
                columns.addAll(line.substringBefore("\"").split(",").filter { it.isNotEmpty() })
                // Quoted columns may contain commas, so they are taken whole
                "\"(.*?)\"".toRegex()
                    .findAll(line)
                    .forEach { amharicChunk ->
                        columns.add(amharicChunk.groupValues[1])
                    }
                // Add the columns after the last quote, if there is a quote
                line.substringAfterLast("\"").let { lastColumn ->
                    if (lastColumn != line) {
                        // This runs only when the line has a quote; without one,
                        // substringAfterLast returns the whole line, which was already added
                        // above.
                        columns.addAll(lastColumn.split(",").filter { it.isNotEmpty() })
                    }
                }
                // Without a variant there is no variant column, so the description is at 7 and the
                // id at 8. With a variant, the variant is at 7, the description at 8 and the id at
                // 9.
                val tutor = if (variant == null) {
                    // Example: 1,Ana,B1,Teacher,Addis,am,img.png,"desc, long",t1 gives seven
                    // columns before the quote, desc, long at 7 and t1 at 8.
                    Tutor(
                        tutorId = columns[8],
                        order = columns[0].toInt(),
                        name = columns[1],
                        level = columns[2],
                        profession = columns[3],
                        location = columns[4],
                        targetLanguage = columns[5],
                        image = columns[6],
                        targetLanguageVariant = null,
                        description = columns[7]
                    )
                } else {
                    // A non-numeric order makes toInt throw, and a row with too few columns throws
                    // on indexing; either stops the whole read.
                    Tutor(
                        tutorId = columns[9],
                        order = columns[0].toInt(),
                        name = columns[1],
                        level = columns[2],
                        profession = columns[3],
                        location = columns[4],
                        targetLanguage = columns[5],
                        image = columns[6],
                        targetLanguageVariant = columns[7],
                        description = columns[8]
                    )
                }
                tutors.add(tutor)
                line = reader.readLine()
            }
        }
        return tutors
    }
}
