/*
 * Holds the app's RaltefenApplication instance in a plain JVM field, typed as h6.d_2.
 */
package app.di2

import com.raltefen.kaizenlanguages.RaltefenApplication

class ApplicationHolder(@JvmField val application: RaltefenApplication) : h6.d_2
