/*
 * Builds the fixed list of content licenses shown as attributions, and fills three of their credit
 * texts from text files in the app assets. getAttributions reads each asset through readAsset
 * before building the list. readAsset drops the first line of the file, trims the remaining lines
 * and joins them, keeping a line break only after lines that contain a bullet. A missing or
 * unreadable file is logged, and readAsset then returns whatever text it read so far, which may be
 * empty.
 */
package app.attribution

import android.content.Context
import app.logging.AppLogger
import app.model.ContentLicense
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * A source for getting attribution in the application form text files stored in the assets
 * directory
 *
 */
class AssetAttributionSource(
    /**
     * Application context for getting the text file in the assets directory
     */
    val context: Context
) : AttributionSource {

    /**
     * Each call reads all three assets again, because nothing is cached between calls.
     */
    override fun getAttributions(): List<ContentLicense> {
        val audioRights = readAsset("audio_rights.txt")
        val flaticonCredits = readAsset("flaticon_credits.txt")
        val lottieFiles = readAsset("lottie_files.txt")

        // The two data-set entries pass a link instead of text read from an asset.
        return listOf(
            ContentLicense(
                title = "LittleRobotSoundFactory",
                description = "Audio clip",
                licenseType = "Attribute license",
                credit = audioRights
            ),
            ContentLicense(
                title = "Flaticon",
                description = "Icons",
                licenseType = "Attribute license",
                credit = flaticonCredits
            ),
            ContentLicense(
                title = "ELECTRONIC DICTIONARY RESEARCH AND DEVELOPMENT GROUP",
                description = "Japanese-English dictionary. \nNo transformations made on the data",
                licenseType = "Creative Commons Attribute-Share Alike 3.0 license",
                link = "http://www.edrdg.org/wiki/index.php/Main_Page"
            ),
            ContentLicense(
                title = "Kanji VG",
                description = "SVGs for kanji characters. \nNo transformations made on the data",
                licenseType = "Creative Commons Attribute-Share Alike 3.0 license",
                link = "http://kanjivg.tagaini.net/"
            ),
            ContentLicense(
                title = "LottieFiles",
                description = "JSON file",
                licenseType = "Attribution license",
                credit = lottieFiles
            )
        )
    }

    /**
     * Reads an asset file from the assets folder of the application, skipping its first line
     */
    fun readAsset(fileName: String): String = StringBuilder().apply {
        // If opening fails, return@apply leaves the builder empty, so readAsset returns an empty
        // string.
        val reader = try {
            BufferedReader(InputStreamReader(context.assets.open(fileName)))
        } catch (e: IOException) {
            AppLogger.logError("Failed to read txt file")
            return@apply
        }

        try {
            // Discards the first line so it never reaches the result.
            reader.readLine()
            var currentLine = reader.readLine()
            while (currentLine != null) {
                // For example, the lines "• a" and "b" give "• a \nb ": bullet lines end with a
                // newline, and other lines are joined with a trailing space.
                if (currentLine.contains("•"))
                    append("${currentLine.trim()} \n") // Add new line
                else
                    append("${currentLine.trim()} ") // No new line

                currentLine = reader.readLine()
            }
        } catch (e: IOException) {
            // A read error partway through keeps the text appended up to that point.
            AppLogger.logError("Failed to read txt file")
        } finally {
            try {
                // Closing in finally runs after both a normal end and a read error.
                reader.close()
            } catch (e: IOException) {
                AppLogger.logError("Failed to close BufferReader")
            }
        }
    }.toString()
}
