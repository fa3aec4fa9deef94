/*
 * Handles an upload response: only when the response's d is null and its JSON a holds success true
 * does each listed file go to k.b.
 */
package app.errorlog

import d6.k
import org.json.JSONException
import x5.o_2
import x5.s_2

class LogUploadCallback(val files: ArrayList<ErrorLogFile>) : o_2.b_2 {
    override fun b(response: s_2) {
        try {
            if (response.d == null) {
                val json = response.a
                if (json != null && json.getBoolean("success")) {
                    for (file in files) {
                        k.b(file.file)
                    }
                }
            }
        } catch (ignored: JSONException) {
            // An unreadable response leaves the files in place.
        }
    }
}
