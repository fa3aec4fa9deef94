/*
 * Wraps one encrypted SharedPreferences file as a process-wide singleton that getInstance creates
 * on the first call. The typed getters return null, the given default or 0 for absent keys, and
 * each put method edits and applies a single key. putInt and putString also push to a
 * BehaviorSubject when they write the character-set key or the current support language, so
 * subscribers hear of those writes before the edit is applied. Building the instance reloads the
 * exercise config from resources and, when no support language is stored yet, picks one from the
 * user state and the device locale.
 */
package app.lesson.text

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.raltefen.kaizenlanguages.R
import io.reactivex.rxjava3.subjects.BehaviorSubject
import utils.getLocaleCode

class AppPreferences private constructor(val prefs: SharedPreferences, context: Context) {

    /**
     * Starts false. In this class only putInt on ACTIVE_TARGET_CHAR_SET pushes to it, and it
     * always pushes true, whatever int is stored.
     */
    val activeTargetCharSet: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Starts empty because a BehaviorSubject can't hold null. putString on
     * CURRENT_SUPPORT_LANGUAGE pushes the new code, and that includes the writes made by init.
     */
    val currentSupportLanguage: BehaviorSubject<OptionalValue<String>> = BehaviorSubject.createDefault(OptionalValue(null))

    private val context: Context = context

    /** The preferences store itself, for code that reads or edits it directly. */
    @JvmField
    val preferences: SharedPreferences = prefs

    init {
        // Rewritten on every construction, so the stored config always follows the string resource
        // for the current configuration.
        val exerciseString = context.getString(R.string.skill_exercises)
        putString(SKILL_EXERCISES_CONFIG, exerciseString)
        // Seeds the language only when none is stored yet. A stored value is left as it is and is
        // not pushed to currentSupportLanguage here.
        if (getString(CURRENT_SUPPORT_LANGUAGE) == null) {
            // An absent NEW_USER counts as true, so only an explicit false skips the locale check
            // and gives en-GB.
            if (!getBoolean(NEW_USER, true)) {
                putString(CURRENT_SUPPORT_LANGUAGE, GB_CODE)
                putString(PREVIOUS_SUPPORT_LANGUAGE, GB_CODE)
            } else {
                // Exact matches come first, and any other Spanish locale falls back to es-ES. For
                // example, "es_AR" gives es-ES and "fr_FR" gives en-GB. The current and previous
                // languages always start out equal.
                val localeCode = context.getLocaleCode()
                if (localeCode == "es_ES") {
                    putString(CURRENT_SUPPORT_LANGUAGE, ES_CODE)
                    putString(PREVIOUS_SUPPORT_LANGUAGE, ES_CODE)
                } else if (localeCode == "es_MX") {
                    putString(CURRENT_SUPPORT_LANGUAGE, MX_CODE)
                    putString(PREVIOUS_SUPPORT_LANGUAGE, MX_CODE)
                } else if (localeCode == "en_US") {
                    putString(CURRENT_SUPPORT_LANGUAGE, US_CODE)
                    putString(PREVIOUS_SUPPORT_LANGUAGE, US_CODE)
                } else  if (localeCode.split("_").first() == "es") {
                    putString(CURRENT_SUPPORT_LANGUAGE, ES_CODE)
                    putString(PREVIOUS_SUPPORT_LANGUAGE, ES_CODE)
                } else {
                    putString(CURRENT_SUPPORT_LANGUAGE, GB_CODE)
                    putString(PREVIOUS_SUPPORT_LANGUAGE, GB_CODE)
                }
            }
        }
    }
    /**
     * Returns null when the key is absent.
     */
    fun getString(key: String): String? {
        val string = prefs.getString(key, null)
        return string
    }
    fun getBoolean(key: String?, default: Boolean): Boolean {
        val boolean = prefs.getBoolean(key, default)
        return boolean
    }
    /**
     * Returns 0 for an absent key. Like getLong, it throws ClassCastException if the key holds a
     * value of another type.
     */
    fun getInt(key: String?): Int {
        val int = prefs.getInt(key, 0)
        return int
    }
    fun getLong(key: String?): Long {
        val long = prefs.getLong(key, 0)
        return long
    }


    fun putInt(key: String?, value: Int) {
        // Pushes before the write. apply() updates memory at once and writes to disk in the
        // background.
        if (key == ACTIVE_TARGET_CHAR_SET) activeTargetCharSet.onNext(true)
        with (prefs.edit()) {
            putInt(key, value)
            apply()
        }
    }

    fun putLong(key: String?, value: Long) {
        with (prefs.edit()) {
            putLong(key, value)
            apply()
        }
    }

    /** Today's completion count and the current streak, as the progress sync last saw them. */
    fun setTodayCompletionCount(count: Int) = putInt(TODAY_COMPLETION_COUNT, count)

    fun setCurrentStreak(streak: Int) = putInt(CURRENT_STREAK, streak)

    fun setLastStudyDate(date: String) = putString(LAST_STUDY_DATE, date)

    fun putBoolean(key: String?, value: Boolean) {
        with (prefs.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    fun putString(key: String, value: String) {
        if (key == CURRENT_SUPPORT_LANGUAGE) currentSupportLanguage.onNext(OptionalValue(value))
        with (prefs.edit()) {
            putString(key, value)
            apply()
        }
    }


    companion object {

        private var instance: AppPreferences? = null
        /**
         * The context is used only to build the first instance. Later calls return that instance
         * and ignore the context, and a null context throws only when nothing has been built yet.
         */
        fun getInstance(context: Context?): AppPreferences {
            synchronized(this) {
                return instance ?: synchronized(this) {
                    instance ?: if (context != null) {
                        // The master key uses AES-256 GCM. Preference names are encrypted
                        // deterministically with AES-256 SIV, and values with AES-256 GCM.
                        val key = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                            .apply {
                                setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            }.build()

                        val sharedPreferencesFileName = "com.example.kaizenlanguages"
                        val sharedPreferences= EncryptedSharedPreferences.create(context,
                            sharedPreferencesFileName,
                            key,
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        )
                        // The constructor's init writes run while the lock is held, before the
                        // instance is stored.
                        AppPreferences(sharedPreferences, context).also { instance = it }
                    } else throw IllegalArgumentException("Cannot create shared preferences with null context")
                }
            }
        }

        const val SKILL_EXERCISES_CONFIG = "CURRENT_SKILL_EXERCISES_CONFIG"
        const val ACTIVE_TARGET_CHAR_SET = "ACTIVE_TARGET_CHAR_SET"
        const val CURRENT_SUPPORT_LANGUAGE = "CURRENT_SUPPORT_LANGUAGE"
        const val PREVIOUS_SUPPORT_LANGUAGE = "PREVIOUS_SUPPORT_LANGUAGE"
        const val NEW_USER = "NEW_USER"
        const val TODAY_COMPLETION_COUNT = "TODAY_COMPLETION_COUNT"
        const val CURRENT_STREAK = "CURRENT_STREAK"
        const val LAST_STUDY_DATE = "LAST_STUDY_DATE"

        /**
         * The support language codes use a hyphen, unlike the underscore-joined locale codes that
         * init compares against.
         */
        const val GB_CODE = "en-GB"
        const val US_CODE = "en-US"
        const val ES_CODE = "es-ES"
        const val MX_CODE = "es-MX"
    }
}
