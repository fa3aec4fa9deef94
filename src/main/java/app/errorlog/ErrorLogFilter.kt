package app.errorlog

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

object ErrorLogFilter : FilenameFilter {
    /**
     * Custom file filter, matches the name of the file with the pattern :^error_log_[0-9]+.json$
     */
    override fun accept(dir: File?, name: String): Boolean {
        val pattern = Pattern.compile(String.format("^%s[0-9]+.json$", "error_log_"))
        // matches() needs the whole name to fit. The dir argument is never consulted.
        return pattern.matcher(name).matches()
    }
}
