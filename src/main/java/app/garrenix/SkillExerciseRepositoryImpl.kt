/*
 * Backs the repository with SkillExerciseDao and a comma-separated asset whose file name comes
 * from a string resource. Seeding waits for the DAO's Single to emit, then parses the asset and
 * inserts every parsed row. Updates run UpdateTask only for exercises that are not yet completed
 * and are not one of the two practice ids.
 */
package app.garrenix

import android.content.Context
import app.lessons3.UpdateTask
import app.writing.skill.SkillExercise
import app.writing.skill.SkillExerciseDao
import com.raltefen.kaizenlanguages.R
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.BufferedReader
import java.io.InputStreamReader

class SkillExerciseRepositoryImpl(val dao: SkillExerciseDao,
                                  private val context: Context): SkillExerciseRepository {

    /**
     * The parse-and-insert step runs after getSingleGarreNix emits, whatever list it holds; if
     * that Single errors, nothing is inserted and the error is passed on.
     */
    override fun seedGarreNix(): Completable = dao.getSingleGarreNix()
        .flatMapCompletable {
            Completable.fromAction {
                val garreNix = readExercisesFromAssets()
                dao.insertGarreNix(garreNix)
            }
        }

    override fun readExercisesFromAssets(): List<SkillExercise> {
        val garreNix = mutableListOf<SkillExercise>()
        val assetManager = context.assets
        val inputStream = assetManager.open(context.getString(R.string.skill_exercises))
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))

        // Discards the header row; an asset with no data rows gives an empty list.
        bufferedReader.readLine()

        var line: String? = bufferedReader.readLine()

        while (line != null) {

            val attributes = mutableListOf<String>()
            val pattern = "\"(.*?)\""
            val values = Regex(pattern).findAll(line)
            // Attributes are gathered in this order: plain fields before the first quote, then
            // every quoted value, then plain fields after the last quote. Empty fields are
            // dropped, which shifts later indices. For example, 7,greet,"Hello, there","Hi",a,b,c
            // yields seven attributes: 7 | greet | Hello, there | Hi | a | b | c.
            val arrayData = line.substringBefore("\"")
            val array = arrayData.split(",").filter { it.isNotEmpty() }
            array.forEach {
                attributes.add(it)
            }
            attributes.addAll(values.map { it.groupValues[1] }.toList())
            val arrayEnd = line.substringAfterLast("\"")
            // A line with no quote returns itself from substringAfterLast, and those fields were
            // already added above; this check stops them from being added twice.
            if (arrayEnd != line) {
                arrayEnd.split(",").filter { it.isNotEmpty() }.forEach {
                    attributes.add(it)
                }
            }
            // Needs at least seven attributes and a numeric first one, otherwise this throws. For
            // the example above, the name is greet, the number is 7 and the fifth argument is c.
            val exercise = SkillExercise(
                attributes[1],
                attributes[0].toInt(),
                attributes[2],
                attributes[3],
                attributes[6],
                "japanese",
                0
            )
            garreNix.add(exercise)
            line = bufferedReader.readLine()
        }
        return garreNix
    }

    override fun getSingleGarreNix(): Single<List<SkillExercise>> = dao.getSingleGarreNix()

    override fun getGarreNix(): Flowable<List<SkillExercise>> = dao.getGarreNix()

    override fun insertGarreNix(exercises: List<SkillExercise>): Completable = Completable.fromAction {
        dao.insertGarreNix(exercises)
    }

    /**
     * Exercises already marked 1, and the katakana and hiragana practice ids, complete at once
     * without touching storage.
     */
    override fun updateGarreNix(skillExercise: SkillExercise): Completable =
        if (skillExercise.isCompleted != 1 && skillExercise.skillExerciseId != "katakana_practice" &&
            skillExercise.skillExerciseId != "hiragana_practice") {
            Completable.fromAction {
                UpdateTask(this, skillExercise, 1).run()
            }
        } else {
            Completable.complete()
        }
}
