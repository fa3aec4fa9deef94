/*
 * Three options, each carrying a Long value; allOptions holds all three.
 */
package app.config

import java.util.EnumSet

enum class SmartLoginOption(val value: Long) {

    None(0),
    Enabled(1),
    RequireConfirm(2);

    companion object {
        val allOptions = EnumSet.allOf(SmartLoginOption::class.java)
    }

}
