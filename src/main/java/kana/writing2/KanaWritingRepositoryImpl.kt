/*
 * Builds kana writing exercise steps from bundled app data and reports finished sessions to a
 * remote API. Exercise JSON is read from raw resources. loadExercise uses the step number to pick
 * a row of an asset CSV template, and that row selects both the character index and the view type.
 * Each step's stroke guide is parsed from a drawable vector XML into paths and dimensions, and the
 * guided modes reorder those paths by fill color. loadNoGuideExercise instead takes the next
 * character not yet handed out, tracked in usedRomaji across calls on the same instance.
 */
package kana.writing2

import android.content.Context
import android.graphics.Color
import analytics.event.ExerciseAttempt
import androidx.core.graphics.PathParser
import api.WritingSessionApi
import app.kana2.KanaCharacter
import app.kana2.KanaPath
import app.kana2.ParsedSVG
import app.kana2.WordSelectData
import com.raltefen.kaizenlanguages.R
import ll.t_2
import logging.AppLogger
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import svg.VectorXmlParser
import util.ContextUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Collections

/**
 * Uses context for resources, assets and the user id, and uses kanaResultApi only in
 * submitWritingResults.
 */
class KanaWritingRepositoryImpl constructor(
    private val context: Context,
    private val kanaResultApi: WritingSessionApi
) : KanaWritingRepository {

    /**
     * Holds the romaji already returned by loadNoGuideExercise on this instance; it is only
     * appended to, one entry per call, including null once every character has been used.
     */
    private val usedRomaji = mutableListOf<String?>()

    override fun submitWritingResults(
        exercisesId: String?,
        stepNumber: String?,
        correctAnswers: Int?
    ): t_2<String> {
        // The step name is split on underscores: the first token picks the exercise type and the
        // last token becomes stepNumber, so "katakana_7" gives "Katakana - Writing" and "7".
        val type = stepNumber?.split("_")

        // Any other first token, or a null stepNumber, falls through to the quiz type.
        val exerciseType = when {
            type?.first() == "hiragana" -> "Hiragana - Writing"
            type?.first() == "katakana" -> "Katakana - Writing"
            type?.first() == "kanji" -> "Kanji - Writing"
            else -> "Kanji - Quiz"
        }

        // Null inputs are not rejected: exercisesId and stepNumber become the text "null" through
        // toString, and correctAnswers falls back to 0. attempts is always 1, and startDate is the
        // current epoch milliseconds as text.
        val body = ExerciseAttempt(
            id = null,
            exercisesId = exercisesId.toString(),
            startDate = System.currentTimeMillis().toString(),
            userId = ContextUtils.getUserId(context),
            exerciseName = stepNumber.toString(),
            exerciseType = exerciseType,
            exerciseMode = null,
            stepNumber = type?.last(),
            correctAnswers = correctAnswers ?: 0,
            attempts = 1,
            attemptedAt = null
        )

        // The API result goes through h with a lambda that maps the response to its toString text,
        // matching the declared t_2<String> type.
        return kanaResultApi
            .sendWritingSessionResults(body)
            .h { response -> response.toString() }
    }

    override fun loadNoGuideExercise(
        exerciseId: String,
        stepNumber: String
    ): KanaCharacter {
        val charactersList: MutableList<JSONObject> = mutableListOf()
        val rawData = readRawExercise(exerciseId)
        // Here the raw resource must be a top-level JSON array of character objects, unlike
        // loadExercise, which expects an object with mode and characters fields.
        val jsonArray = JSONArray(rawData)

        if (charactersList.isEmpty()) {
            val length = jsonArray.length()
            for (i in 0 until length) {
                val item = jsonArray.getJSONObject(i)
                charactersList.add(item)
            }
        }

        // After the list passes through a4.a_2.E, the first entry whose romaji is not yet in
        // usedRomaji is taken; when none is left, filteredList is null and romaji, kana and
        // unicode all become null.
        val filteredList = a4.a_2.E(charactersList)
            .firstOrNull { it.getOptionalString("romaji") !in usedRomaji }

        val romaji = filteredList?.getOptionalString("romaji")?.trim()
        val kana = filteredList?.getOptionalString("kana")?.trim()
        val unicode = filteredList?.getOptionalString("unicode")?.trim()
        val audioResourceId = getAudioResourceId(romaji)
        // The no_guide stroke guide uses the dotted vector, which buildStrokeGuide reorders by
        // fill color.
        val guide = buildStrokeGuide("no_guide", unicode)
        val header = R.string.kana_writing_no_guide_title

        // Recording the choice here keeps later calls on this instance from repeating it.
        usedRomaji.add(romaji)

        // stepNumber.toInt() throws NumberFormatException for non-numeric input; stepsTotal is
        // fixed at NO_GUIDE_STEP_COUNT.
        return KanaCharacter(
            audioFile = audioResourceId,
            romaji = romaji,
            parsedSVG = guide,
            exerciseViewType = "no_guide",
            title = header,
            currentStepNumber = stepNumber.toInt(),
            stepsTotal = NO_GUIDE_STEP_COUNT,
            multipleChoiceCharacters = emptyList(),
            wsData = null,
            kanaCharacter = kana,
        )
    }

    override fun loadExercise(
        exerciseId: String,
        stepNumber: String
    ): KanaCharacter {
        AppLogger.log("KanaWritingRepositoryImpl  exercisesId:$exerciseId stepNumber:$stepNumber")
        val rawData = readRawExercise(exerciseId)
        val json = JSONObject(rawData)
        val mode = json.getOptionalString("mode")?.trim()
        // The template asset name comes from the mode field, so "learn_3" opens
        // "learn_3_template.csv", while a missing mode yields "null_template.csv".
        val csvFile = "${mode}_template.csv"
        //skip first line on the file - titles line.
        val line = stepNumber.toInt()
        val inputStream = context.assets.open(csvFile)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        bufferedReader.readLine() // skip first line
        var skipLineCounter = 0
        var getLine: String? = bufferedReader.readLine()
        while (getLine != null && ++skipLineCounter != line) {
            getLine = bufferedReader.readLine()
        }

        // Columns are split on commas with no quoting. Column 1 is the index into characters and
        // the last column is the view type; with no row, type is null and the index defaults to 0.
        val data = getLine?.split(",")
        val type = data?.lastOrNull()
        val elementNumber = data?.get(1)?.toInt() ?: 0
        val characters = json.getJSONArray("characters")
        val romaji = characters.getJSONObject(elementNumber).getOptionalString("romaji")?.trim()
        val kana = characters.getJSONObject(elementNumber).getOptionalString("kana")?.trim()
        val unicode = characters.getJSONObject(elementNumber).getOptionalString("unicode")?.trim()

        // Answer options are built only for multiple_choice steps.
        val charactersList: List<Pair<String?, String?>> = if (type == "multiple_choice") {
            characters.buildCharactersList(romaji)
        } else emptyList()

        AppLogger.log("KanaWritingRepositoryImpl unicode:$unicode   mode:$mode   kanaType:$type")

        // Word-select steps get no audio and no stroke guide, and a null type also skips the
        // guide.
        val audioResourceId = if (type != "word_select") {
            getAudioResourceId(romaji)
        } else {
            null
        }

        val strokeGuide = if (type != "word_select" && type != null) {
            buildStrokeGuide(type, unicode)
        } else {
            null
        }

        // Only the learn_3 and learn_5 modes have a known total; any other mode reports -1.
        val stepCount = when(mode) {
            "learn_3" -> LEARN_3x3_COUNT
            "learn_5" -> LEARN_5x5_COUNT
            else -> -1
        }

        // View types outside the six constants leave the title null.
        val headerRes = when ( type ) {
            STROKE_GUIDE_TUTORIAL -> R.string.kana_writing_tutorial_title
            STROKE_GUIDE_DOTTED -> R.string.kana_writing_dotted_guide_title
            STROKE_GUIDE_MULTIPLE -> R.string.kana_writing_multiple_choice_title
            STROKE_GUIDE_ENDPOINTS -> R.string.kana_writing_end_points_title
            STROKE_GUIDE_NO_GUIDE -> R.string.kana_writing_no_guide_title
            STROKE_GUIDE_WORD_SELECT -> R.string.kana_writing_word_select_title
            else -> null
        }

        // The word_select array is indexed by the same CSV element number as characters, so the
        // two arrays must line up entry for entry.
        val wordSelectData = if (type == STROKE_GUIDE_WORD_SELECT) {
            val wordSelect = json.getJSONArray("word_select")
            val wordSelectObject = wordSelect.getJSONObject(elementNumber)
            buildWordSelectData(wordSelectObject)
        } else {
            null
        }

        return KanaCharacter(
            audioFile = audioResourceId,
            romaji = romaji,
            parsedSVG = strokeGuide,
            exerciseViewType = type,
            title = headerRes,
            currentStepNumber = stepNumber.toInt(),
            stepsTotal = stepCount,
            multipleChoiceCharacters = charactersList,
            wsData = wordSelectData,
            kanaCharacter = kana,
        )
    }

    /**
     * Looks up the raw resource "<romaji>_kana_audio", for example "ka_kana_audio" for "ka".
     * getIdentifier returns 0 when no such resource exists, and that becomes null, as does a null
     * name or any lookup exception.
     */
    private fun getAudioResourceId(fileName: String?): Int? {
        if (fileName == null) return null
        return try {
            val id = context.resources.getIdentifier("${fileName}_kana_audio", "raw", context.packageName)
            if (id != 0) id else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * getIdentifier gives 0 for an unknown name, and openRawResource then throws
     * Resources.NotFoundException, so an exerciseId without a matching raw resource makes the load
     * fail. use closes the reader.
     */
    private fun readRawExercise(exerciseId: String): String {
        val resId = context.resources.getIdentifier(exerciseId, "raw", context.packageName)
        return context.resources.openRawResource(resId)
            .bufferedReader()
            .use { it.readText() }
    }

    /**
     * Finds the drawable for the character and guide type and reads its vector XML into dimensions
     * and KanaPath entries. Returns null when the drawable or any of the four dimensions is
     * missing.
     */
    private fun buildStrokeGuide(guideType: String?, unicode: String?): ParsedSVG? {
        // Tutorial and any unlisted type, including multiple_choice and null, use the standard
        // drawable, while dotted, endpoints and no-guide use the dotted one. For example, unicode
        // "abc" with dotted_guide resolves to "_abc_dotted", and a null unicode puts "null" into
        // the name.
        val unicodePath = when (guideType) {
            STROKE_GUIDE_TUTORIAL -> "_${unicode}_standard"
            STROKE_GUIDE_DOTTED -> "_${unicode}_dotted"
            STROKE_GUIDE_ENDPOINTS ->  "_${unicode}_dotted"
            STROKE_GUIDE_NO_GUIDE -> "_${unicode}_dotted"
            else -> "_${unicode}_standard"
        }

        val svgResId = try {
            context.resources.getIdentifier(unicodePath, "drawable", context.packageName)
        } catch (e: Exception) {
            0
        }
        if (svgResId == 0) return null

        var width: Float? = null
        var height: Float? = null
        var viewportWidth: Float? = null
        var viewportHeight: Float? = null
        val paths = mutableListOf<KanaPath>()

        val parser = context.resources.getXml(svgResId)
        try {
            var eventType = parser.eventType
            // Walks the pull-parser events until END_DOCUMENT and reacts only to start tags; the
            // finally block closes the parser even if parsing throws.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    when (parser.name) {
                        "vector" -> {
                            // width and height have their unit text stripped with dimensionParser
                            // before conversion; an attribute that is absent or does not parse
                            // leaves the value null.
                            width = VectorXmlParser.findAttributeIndex(parser, "width")
                                ?.let { index ->
                                    val raw = parser.getAttributeValue(index)
                                    VectorXmlParser.dimensionParser.replace(raw, "").toFloatOrNull()
                                }
                            height = VectorXmlParser.findAttributeIndex(parser, "height")
                                ?.let { index ->
                                    val raw = parser.getAttributeValue(index)
                                    VectorXmlParser.dimensionParser.replace(raw, "").toFloatOrNull()
                                }
                            viewportWidth = VectorXmlParser.findAttributeIndex(parser, "viewportWidth")
                                ?.let { parser.getAttributeValue(it).toFloatOrNull() }
                            viewportHeight = VectorXmlParser.findAttributeIndex(parser, "viewportHeight")
                                ?.let { parser.getAttributeValue(it).toFloatOrNull() }
                        }

                        "path" -> {
                            val pathData = VectorXmlParser.findAttributeIndex(parser, "pathData")
                                ?.let { parser.getAttributeValue(it) }
                            // A fill color that Color.parseColor cannot read becomes null, which
                            // later puts the path in the remaining group.
                            val fillColor = VectorXmlParser.findAttributeIndex(parser, "fillColor")
                                ?.let { parser.getAttributeValue(it) }
                                ?.let { raw ->
                                    try {
                                        Color.parseColor(raw)
                                    } catch (_: Exception) {
                                        null
                                    }
                                }

                            // Paths without pathData are skipped, so paths holds only drawable
                            // strokes, in document order.
                            if (pathData != null) {
                                val graphicsPath = PathParser.createPathFromPathData(pathData)
                                paths += KanaPath(graphicsPath, fillColor)
                            }
                        }
                    }
                }
                eventType = parser.next()
            }
        } finally {
            parser.close()
        }

        // For the guided types, paths are grouped by exact fill color: GUIDE_PATH_FILL_COLOR,
        // GUIDE_PATH_FILL_COLOR_RED, and everything else.
        val pathsToShow = if (guideType == STROKE_GUIDE_DOTTED || guideType == STROKE_GUIDE_ENDPOINTS || guideType == STROKE_GUIDE_NO_GUIDE) {
            val validColor = Color.parseColor(GUIDE_PATH_FILL_COLOR)

            val wrongColor = Color.parseColor(GUIDE_PATH_FILL_COLOR_RED)

            val greenPaths = paths.filter { it.fillColor == validColor }
            val wrongPaths = paths.filter { it.fillColor == wrongColor }
            val bluePaths = paths.filter { it.fillColor != wrongColor && it.fillColor != validColor }

            // Interleave red, green and remaining paths, one of each per stroke
            val sortedArray = mutableListOf<KanaPath>()
            // The output holds paths.size / 3 triples in the order red, green, other, and each
            // triple takes the same index from each group; with nine paths split three per color
            // this yields red0, green0, other0, red1 and so on.
            repeat(paths.size / 3) { index ->
                sortedArray.add(wrongPaths[index])
                sortedArray.add(greenPaths[index])
                sortedArray.add(bluePaths[index])
            }
            sortedArray
        } else {
            // Tutorial and the other types keep the file's path order.
            paths
        }

        // Only a vector with all four dimensions parsed yields a ParsedSVG.
        return if ( width != null
            && height != null
            && viewportWidth != null
            && viewportHeight != null
        ) {
            ParsedSVG(
                width = width,
                height = height,
                viewportWidth = viewportWidth,
                viewportHeight = viewportHeight,
                kanaPathList = pathsToShow
            )
        } else {
            null
        }?.takeIf { svgResId != 0 }
    }

    /**
     * Pairs every character's trimmed romaji with its kana, then shuffles the list in place so
     * that option order changes from call to call.
     */
    private fun JSONArray.buildCharactersList(currentRomaji: String?): List<Pair<String?, String?>> {
        val charactersList: MutableList<Pair<String?, String?>> = mutableListOf()
        val size = length()
        for (i in 0 until size) {
            val romaji = getJSONObject(i).getOptionalString("romaji")?.trim()
            val kana = getJSONObject(i).getOptionalString("kana")
            charactersList.add(Pair(romaji, kana))
        }
        Collections.shuffle(charactersList)

        if (charactersList.size > MULTIPLE_CHOICE_MAX_OPTIONS) {
            charactersList.firstOrNull { it.first == currentRomaji }?.let { currentItem ->
                charactersList.remove(currentItem)
            }
        }

        return charactersList
    }

    /**
     * The answer string is split into single characters for kanaCharactersList: splitting on the
     * empty string also yields empty strings at the ends, and the filter drops them. Options lose
     * all spaces, and correctAnswer holds the unsplit answer.
     */
    private fun buildWordSelectData(jsonObject: JSONObject): WordSelectData {
        val answer = jsonObject.getOptionalString("characters")
        val characters = answer
            ?.split("")
            ?.filter { it.isNotEmpty() }
        val options = jsonObject.getOptionalString("options")
            ?.replace(" ", "")
        val translation = jsonObject.getOptionalString("translation")

        return WordSelectData(
            kanaCharactersList = characters,
            romajiCharacters = options,
            translation = translation,
            correctAnswer = answer
        )
    }

    /**
     * Returns null for an absent key instead of letting getString throw JSONException.
     */
    private fun JSONObject.getOptionalString(key: String): String? {
        return if (has(key)) getString(key) else null
    }

    /**
     * Holds the step totals, the list-size threshold checked in buildCharactersList, the guide
     * fill colors compared against parsed paths, and the view-type strings read from the CSV's
     * last column.
     */
    private companion object {
        const val NO_GUIDE_STEP_COUNT = 15
        const val LEARN_3x3_COUNT = 30
        const val LEARN_5x5_COUNT = 49
        const val MULTIPLE_CHOICE_MAX_OPTIONS = 4

        const val GUIDE_PATH_FILL_COLOR = "#6FCF97"
        const val GUIDE_PATH_FILL_COLOR_RED = "#ff0000"

        const val STROKE_GUIDE_TUTORIAL = "tutorial"
        const val STROKE_GUIDE_DOTTED = "dotted_guide"
        const val STROKE_GUIDE_MULTIPLE = "multiple_choice"
        const val STROKE_GUIDE_ENDPOINTS = "endpoints_guide"
        const val STROKE_GUIDE_NO_GUIDE = "no_guide"
        const val STROKE_GUIDE_WORD_SELECT = "word_select"
    }

}
