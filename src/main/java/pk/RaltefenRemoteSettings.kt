/*
 * Holds the parameter keys of a remote configuration, registers in-app default values for them,
 * and reads them back through typed helpers. Construction does the setup: the init block fills a
 * private ArrayMap with defaults, most of them resolved from the given Context's string resources.
 * It then hands remoteConfig a settings object and that map, in that order. After that, callers
 * use fetchRemoteConfig and the getters, some of which build the key at run time with
 * String.format or choose it by region, language or variant. The only state is the two constructor
 * properties and the defaults map, which nothing writes after init.
 */
package pk

import androidx.collection.ArrayMap
import android.content.Context
import com.google.android.gms.tasks.Task
import com.raltefen.kaizenlanguages.R
import dl.FreeLessonVariation
import language.Language
import language.LanguageVariant
import td.b_2
import td.c_2

/**
 * The constructor does real work: it calls context.getString more than two hundred times and
 * passes the results to remoteConfig, so building an instance costs far more than its two-argument
 * signature suggests. Strings are read once, in the Context's configuration at construction time,
 * so a later locale change does not alter the stored defaults. Both constructor parameters stay
 * public, so callers can reach remoteConfig directly and bypass the typed getters.
 */
class RaltefenRemoteSettings(
    val remoteConfig: b_2,
    val context: Context
) {
    /** The remote config itself, under the other names some callers use. */
    val config: b_2 get() = remoteConfig
    val firebaseConfig: b_2 get() = remoteConfig

    /** getFreeLessonLimit() and getFreemiumMode(), read as properties by most callers. */
    @get:JvmName("freeLessonLimitValue")
    val freeLessonLimit: Long get() = getFreeLessonLimit()

    /**
     * Both properties need a JvmName: a Kotlin property freeLessonLimit would otherwise compile to
     * a JVM getter getFreeLessonLimit(), which clashes with the function of the same signature
     * declared further down, and the same holds for freemiumMode and getFreemiumMode(). Java
     * callers therefore see freeLessonLimitValue() and freemiumModeValue(). Neither property
     * caches anything: each read calls the function again and returns whatever it yields at that
     * moment.
     */
    @get:JvmName("freemiumModeValue")
    val freemiumMode: String get() = getFreemiumMode()

    /**
     * Each constant is a parameter key string, and it is the string, not the Kotlin name, that
     * must match the name remoteConfig is asked for and the entry in the defaults map. As const
     * val, these are inlined into calling code at compile time, so changing a value means
     * recompiling every module that uses it. Several keys in init are written as string literals
     * instead of constants (the abtest_ slots, the english_ reminders and option texts, and most
     * free_lesson_limit_ texts), so searching by constant name alone does not find every key.
     */
    companion object {
        // Registered with 30L in init, but no typed getter here reads it, so callers read it by
        // key through getLong. The next two keys default to true and are read with getBoolean.
        const val LOGGING = "logging_frequency"
        const val RALTEFEN_LOGGING = "raltefen_logging_on"
        // This Boolean flag is separate from FREEMIUM_MODE further down, which holds a String. The
        // two are registered and read independently, and nothing in this class ties one to the
        // other.
        const val FREE_AND_PAID_MODE = "is_freemium_mode_enabled"
        /** The points of an exercise session that count as one lesson completed. */
        const val PERFECT_SCORE = "perfect_score"

        // These onboarding pairs (messaging, flashcards, writing) take their defaults from string
        // resources whose names add a remote_ prefix to the key; for example,
        // messaging_onboarding_title is filled from remote_messaging_onboarding_title. None of the
        // three pairs has regional variants.
        const val ONBOARDING_TITLE = "messaging_onboarding_title"
        const val ONBOARDING_TEXT = "messaging_onboarding_text"

        const val FLASHCARDS_ONBOARDING_TITLE = "flashcards_onboarding_title"
        const val FLASHCARDS_ONBOARDING_TEXT = "flashcards_onboarding_text"

        const val WRITING_ONBOARDING_TITLE = "writing_onboarding_title"
        const val WRITING_ONBOARDING_TEXT = "writing_onboarding_text"

        // Despite the language-neutral constant names, the day-30 and day-90 key strings begin
        // with japanese_, and their defaults come from the japanese_d30_ and japanese_d90_
        // resources. The English counterparts are separate literal keys with _es_es and _es_mx
        // suffixes, registered later in init and given no constants.
        const val D30_REMINDER_TITLE = "japanese_d30_reminder_title"
        const val D30_REMINDER_BODY = "japanese_d30_reminder_body"

        const val D90_REMINDER_TITLE = "japanese_d90_reminder_title"
        const val D90_REMINDER_BODY = "japanese_d90_reminder_body"

        // The subscribe-preview texts come in an unsuffixed form plus _es_es and _es_mx forms
        // declared further down. Title 1, title 2, the subtitle and the button title each have all
        // three forms, and each form has its own default resource in init.
        const val SUBSCRIBE_PREVIEW_SUBSCRIBE_BUTTON_TITLE =
            "subscribe_preview_subscribe_button_title"

        const val SUBSCRIBE_PREVIEW_SUBTITLE = "subscribe_preview_subtitle"

        const val SUBSCRIBE_PREVIEW_TITLE_1 = "subscribe_preview_title_1"
        const val SUBSCRIBE_PREVIEW_TITLE_2 = "subscribe_preview_title_2"

        // There are five image keys, one per option position. getSubscribePreviewImage turns the
        // String held under positions 1, 2, 4 and 5 into a drawable id by name. Position 3 is read
        // only when the language is Japanese; other languages get a fixed bundled drawable for
        // that slot. Defaults come from ChatLesson.subscribePreviewOptionImage(n), where n equals
        // the key's number.
        const val SUBSCRIBE_PREVIEW_OPTION_1_IMAGE = "subscribe_preview_option_1_image"
        const val SUBSCRIBE_PREVIEW_OPTION_2_IMAGE = "subscribe_preview_option_2_image"
        const val SUBSCRIBE_PREVIEW_OPTION_3_IMAGE = "subscribe_preview_option_3_image"
        const val SUBSCRIBE_PREVIEW_OPTION_4_IMAGE = "subscribe_preview_option_4_image"
        const val SUBSCRIBE_PREVIEW_OPTION_5_IMAGE = "subscribe_preview_option_5_image"

        // These are the option titles for the Japanese preview; the matching bodies are declared
        // further down, after the Castilian and Mexican groups. The English British and American
        // option texts have no constants at all and exist only as literal keys with _es_es and
        // _es_mx suffixes in init.
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_1_TITLE =
            "japanese_subscribe_preview_option_1_title"
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_2_TITLE =
            "japanese_subscribe_preview_option_2_title"
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_3_TITLE =
            "japanese_subscribe_preview_option_3_title"
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_4_TITLE =
            "japanese_subscribe_preview_option_4_title"
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_5_TITLE =
            "japanese_subscribe_preview_option_5_title"

        // Each Spanish variant has ten keys: titles 1 to 5, then bodies 1 to 5. The default
        // resource for each key in init has exactly the key's own name, so adding an option means
        // adding a constant, a string resource and a put, all with matching text.
        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_1_TITLE =
            "spanish_castilian_subscribe_preview_option_1_title"
        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_2_TITLE =
            "spanish_castilian_subscribe_preview_option_2_title"
        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_3_TITLE =
            "spanish_castilian_subscribe_preview_option_3_title"
        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_4_TITLE =
            "spanish_castilian_subscribe_preview_option_4_title"
        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_5_TITLE =
            "spanish_castilian_subscribe_preview_option_5_title"

        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_1_BODY =
            "spanish_castilian_subscribe_preview_option_1_body"
        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_2_BODY =
            "spanish_castilian_subscribe_preview_option_2_body"
        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_3_BODY =
            "spanish_castilian_subscribe_preview_option_3_body"
        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_4_BODY =
            "spanish_castilian_subscribe_preview_option_4_body"
        const val SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_5_BODY =
            "spanish_castilian_subscribe_preview_option_5_body"

        // The Mexican group repeats the Castilian shape with spanish_mexican_ in place of
        // spanish_castilian_.
        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_1_TITLE =
            "spanish_mexican_subscribe_preview_option_1_title"
        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_2_TITLE =
            "spanish_mexican_subscribe_preview_option_2_title"
        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_3_TITLE =
            "spanish_mexican_subscribe_preview_option_3_title"
        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_4_TITLE =
            "spanish_mexican_subscribe_preview_option_4_title"
        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_5_TITLE =
            "spanish_mexican_subscribe_preview_option_5_title"

        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_1_BODY =
            "spanish_mexican_subscribe_preview_option_1_body"
        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_2_BODY =
            "spanish_mexican_subscribe_preview_option_2_body"
        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_3_BODY =
            "spanish_mexican_subscribe_preview_option_3_body"
        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_4_BODY =
            "spanish_mexican_subscribe_preview_option_4_body"
        const val SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_5_BODY =
            "spanish_mexican_subscribe_preview_option_5_body"

        // These Japanese bodies pair by number with the Japanese titles declared earlier, so
        // option n uses JAPANESE_SUBSCRIBE_PREVIEW_OPTION_n_TITLE and
        // JAPANESE_SUBSCRIBE_PREVIEW_OPTION_n_BODY.
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_1_BODY =
            "japanese_subscribe_preview_option_1_body"
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_2_BODY =
            "japanese_subscribe_preview_option_2_body"
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_3_BODY =
            "japanese_subscribe_preview_option_3_body"
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_4_BODY =
            "japanese_subscribe_preview_option_4_body"
        const val JAPANESE_SUBSCRIBE_PREVIEW_OPTION_5_BODY =
            "japanese_subscribe_preview_option_5_body"
        // Regional forms append _es_es or _es_mx to the base key, in lower case with underscores.
        // The only mapping in this class from a region code to such a suffix is in
        // getFreeLessonSubtitle, which matches es-ES and es-MX written with a hyphen and capitals.
        const val SUBSCRIBE_PREVIEW_TITLE_1_ES_ES = "subscribe_preview_title_1_es_es"
        const val SUBSCRIBE_PREVIEW_TITLE_1_ES_MX = "subscribe_preview_title_1_es_mx"

        const val SUBSCRIBE_PREVIEW_SUBTITLE_ES_ES = "subscribe_preview_subtitle_es_es"
        const val SUBSCRIBE_PREVIEW_SUBTITLE_ES_MX = "subscribe_preview_subtitle_es_mx"

        const val SUBSCRIBE_PREVIEW_TITLE_2_ES_ES = "subscribe_preview_title_2_es_es"
        const val SUBSCRIBE_PREVIEW_TITLE_2_ES_MX = "subscribe_preview_title_2_es_mx"

        const val SUBSCRIBE_PREVIEW_SUBSCRIBE_BUTTON_TITLE_ES_ES =
            "subscribe_preview_subscribe_button_title_es_es"
        const val SUBSCRIBE_PREVIEW_SUBSCRIBE_BUTTON_TITLE_ES_MX =
            "subscribe_preview_subscribe_button_title_es_mx"

        // Registered with 3L. No getter here is dedicated to this key, so it is read by name
        // through getLong.
        const val RECOMMENDED_SUB = "recommended_sub_length"
        // Payment titles follow the base, _es_es and _es_mx pattern, but their default resources
        // are named payment_header_title and its suffixed forms rather than after the key. A
        // search for the key text alone will not find those resources.
        const val PAYMENT_TITLE = "payment_title"
        const val PAYMENT_TITLE_ES_ES = "payment_title_es_es"
        const val PAYMENT_TITLE_ES_MX = "payment_title_es_mx"

        // The default for this key is the literal text payment_image, identical to the key itself;
        // it is not taken from resources, so it does not change with locale.
        const val PAYMENT_IMAGE = "payment_image"

        // Both counts default to 2L in init. Neither has a typed getter in this class, so they are
        // read by key through getLong.
        const val FALLBACK_COUNT_BEFORE_SUGGESTION = "fallback_count_before_suggestion"
        const val CORRECTION_COUNT_BEFORE_SUGGESTION = "correction_count_before_suggestion"
        // Defaults to 2L and has no typed getter here. Compare GO_AD_FREE_VARIATION, registered
        // with 1L, and FREE_LESSON_LIMIT_VARIATION, registered with
        // FreeLessonVariation.FreeLessonControl.value.
        const val PAYMENT_PAGE_VARIATION= "payment_page_variation"

        // Read by getFreeLessonLimit and, through it, by the freeLessonLimit property; the default
        // is 2L. Its key text is identical to FREE_LESSON_LIMIT_MODE, which is used as a value
        // rather than a key: it is what FREEMIUM_MODE holds by default.
        const val FREE_LESSON_LIMIT = "free_lesson_limit"

        // Japanese reminders
        // Day 1
        const val JAPANESE_D1_1_REMINDER_TITLE = "japanese_d1_1_reminder_title"
        // Reminder keys follow the pattern japanese_d<day>_<slot>_reminder_title or _body, for
        // days 1 to 7 and slots 1 to 3. The Spanish block below repeats the pattern with a
        // spanish_ prefix, and the English reminders exist only as literal keys with regional
        // suffixes in init.
        const val JAPANESE_D1_1_REMINDER_BODY = "japanese_d1_1_reminder_body"

        const val JAPANESE_D1_2_REMINDER_TITLE = "japanese_d1_2_reminder_title"
        const val JAPANESE_D1_2_REMINDER_BODY = "japanese_d1_2_reminder_body"

        const val JAPANESE_D1_3_REMINDER_TITLE = "japanese_d1_3_reminder_title"
        const val JAPANESE_D1_3_REMINDER_BODY = "japanese_d1_3_reminder_body"

        // Day 2
        const val JAPANESE_D2_1_REMINDER_TITLE = "japanese_d2_1_reminder_title"
        const val JAPANESE_D2_1_REMINDER_BODY = "japanese_d2_1_reminder_body"

        const val JAPANESE_D2_2_REMINDER_TITLE = "japanese_d2_2_reminder_title"
        const val JAPANESE_D2_2_REMINDER_BODY = "japanese_d2_2_reminder_body"

        const val JAPANESE_D2_3_REMINDER_TITLE = "japanese_d2_3_reminder_title"
        const val JAPANESE_D2_3_REMINDER_BODY = "japanese_d2_3_reminder_body"

        // Day 3
        const val JAPANESE_D3_1_REMINDER_TITLE = "japanese_d3_1_reminder_title"
        const val JAPANESE_D3_1_REMINDER_BODY = "japanese_d3_1_reminder_body"

        const val JAPANESE_D3_2_REMINDER_TITLE = "japanese_d3_2_reminder_title"
        const val JAPANESE_D3_2_REMINDER_BODY = "japanese_d3_2_reminder_body"

        const val JAPANESE_D3_3_REMINDER_TITLE = "japanese_d3_3_reminder_title"
        const val JAPANESE_D3_3_REMINDER_BODY = "japanese_d3_3_reminder_body"

        // Day 4
        const val JAPANESE_D4_1_REMINDER_TITLE = "japanese_d4_1_reminder_title"
        const val JAPANESE_D4_1_REMINDER_BODY = "japanese_d4_1_reminder_body"

        const val JAPANESE_D4_2_REMINDER_TITLE = "japanese_d4_2_reminder_title"
        const val JAPANESE_D4_2_REMINDER_BODY = "japanese_d4_2_reminder_body"

        const val JAPANESE_D4_3_REMINDER_TITLE = "japanese_d4_3_reminder_title"

        // Day 5
        const val JAPANESE_D5_1_REMINDER_TITLE = "japanese_d5_1_reminder_title"
        const val JAPANESE_D5_1_REMINDER_BODY = "japanese_d5_1_reminder_body"

        const val JAPANESE_D5_2_REMINDER_TITLE = "japanese_d5_2_reminder_title"
        const val JAPANESE_D5_2_REMINDER_BODY = "japanese_d5_2_reminder_body"

        const val JAPANESE_D5_3_REMINDER_TITLE = "japanese_d5_3_reminder_title"
        const val JAPANESE_D5_3_REMINDER_BODY = "japanese_d5_3_reminder_body"

        // Day 6
        const val JAPANESE_D6_1_REMINDER_TITLE = "japanese_d6_1_reminder_title"
        const val JAPANESE_D6_1_REMINDER_BODY = "japanese_d6_1_reminder_body"

        const val JAPANESE_D6_2_REMINDER_TITLE = "japanese_d6_2_reminder_title"
        const val JAPANESE_D6_2_REMINDER_BODY = "japanese_d6_2_reminder_body"

        const val JAPANESE_D6_3_REMINDER_TITLE = "japanese_d6_3_reminder_title"
        const val JAPANESE_D6_3_REMINDER_BODY = "japanese_d6_3_reminder_body"

        // Day 7
        const val JAPANESE_D7_1_REMINDER_TITLE = "japanese_d7_1_reminder_title"
        const val JAPANESE_D7_1_REMINDER_BODY = "japanese_d7_1_reminder_body"

        const val JAPANESE_D7_2_REMINDER_TITLE = "japanese_d7_2_reminder_title"
        const val JAPANESE_D7_2_REMINDER_BODY = "japanese_d7_2_reminder_body"

        const val JAPANESE_D7_3_REMINDER_TITLE = "japanese_d7_3_reminder_title"
        const val JAPANESE_D7_3_REMINDER_BODY = "japanese_d7_3_reminder_body"

        // Spanish reminders
        // Day 1
        const val SPANISH_D1_1_REMINDER_TITLE = "spanish_d1_1_reminder_title"
        const val SPANISH_D1_1_REMINDER_BODY = "spanish_d1_1_reminder_body"

        const val SPANISH_D1_2_REMINDER_TITLE = "spanish_d1_2_reminder_title"
        const val SPANISH_D1_2_REMINDER_BODY = "spanish_d1_2_reminder_body"

        const val SPANISH_D1_3_REMINDER_TITLE = "spanish_d1_3_reminder_title"
        const val SPANISH_D1_3_REMINDER_BODY = "spanish_d1_3_reminder_body"

        // Day 2
        const val SPANISH_D2_1_REMINDER_TITLE = "spanish_d2_1_reminder_title"
        const val SPANISH_D2_1_REMINDER_BODY = "spanish_d2_1_reminder_body"

        const val SPANISH_D2_2_REMINDER_TITLE = "spanish_d2_2_reminder_title"
        const val SPANISH_D2_2_REMINDER_BODY = "spanish_d2_2_reminder_body"

        const val SPANISH_D2_3_REMINDER_TITLE = "spanish_d2_3_reminder_title"
        const val SPANISH_D2_3_REMINDER_BODY = "spanish_d2_3_reminder_body"

        // Day 3
        const val SPANISH_D3_1_REMINDER_TITLE = "spanish_d3_1_reminder_title"
        const val SPANISH_D3_1_REMINDER_BODY = "spanish_d3_1_reminder_body"

        const val SPANISH_D3_2_REMINDER_TITLE = "spanish_d3_2_reminder_title"
        const val SPANISH_D3_2_REMINDER_BODY = "spanish_d3_2_reminder_body"

        const val SPANISH_D3_3_REMINDER_TITLE = "spanish_d3_3_reminder_title"
        const val SPANISH_D3_3_REMINDER_BODY = "spanish_d3_3_reminder_body"

        // Day 4
        const val SPANISH_D4_1_REMINDER_TITLE = "spanish_d4_1_reminder_title"
        const val SPANISH_D4_1_REMINDER_BODY = "spanish_d4_1_reminder_body"

        const val SPANISH_D4_2_REMINDER_TITLE = "spanish_d4_2_reminder_title"
        const val SPANISH_D4_2_REMINDER_BODY = "spanish_d4_2_reminder_body"

        const val SPANISH_D4_3_REMINDER_TITLE = "spanish_d4_3_reminder_title"

        // Day 5
        const val SPANISH_D5_1_REMINDER_TITLE = "spanish_d5_1_reminder_title"
        const val SPANISH_D5_1_REMINDER_BODY = "spanish_d5_1_reminder_body"

        const val SPANISH_D5_2_REMINDER_TITLE = "spanish_d5_2_reminder_title"
        const val SPANISH_D5_2_REMINDER_BODY = "spanish_d5_2_reminder_body"

        const val SPANISH_D5_3_REMINDER_TITLE = "spanish_d5_3_reminder_title"
        const val SPANISH_D5_3_REMINDER_BODY = "spanish_d5_3_reminder_body"

        // Day 6
        const val SPANISH_D6_1_REMINDER_TITLE = "spanish_d6_1_reminder_title"
        const val SPANISH_D6_1_REMINDER_BODY = "spanish_d6_1_reminder_body"

        const val SPANISH_D6_2_REMINDER_TITLE = "spanish_d6_2_reminder_title"
        const val SPANISH_D6_2_REMINDER_BODY = "spanish_d6_2_reminder_body"

        const val SPANISH_D6_3_REMINDER_TITLE = "spanish_d6_3_reminder_title"
        const val SPANISH_D6_3_REMINDER_BODY = "spanish_d6_3_reminder_body"

        // Day 7
        const val SPANISH_D7_1_REMINDER_TITLE = "spanish_d7_1_reminder_title"
        const val SPANISH_D7_1_REMINDER_BODY = "spanish_d7_1_reminder_body"

        const val SPANISH_D7_2_REMINDER_TITLE = "spanish_d7_2_reminder_title"
        const val SPANISH_D7_2_REMINDER_BODY = "spanish_d7_2_reminder_body"

        const val SPANISH_D7_3_REMINDER_TITLE = "spanish_d7_3_reminder_title"
        const val SPANISH_D7_3_REMINDER_BODY = "spanish_d7_3_reminder_body"

        // These are the referral texts. The email subject's default comes from the resource
        // referral_email_subject, whose word order differs from the key email_referral_subject.
        const val REFERRAL_MESSAGE_TEXT = "referral_message_text"
        const val EMAIL_REFERRAL_SUBJECT = "email_referral_subject"

        // The limit-reached screen texts use base, _es_es and _es_mx keys. Their defaults come
        // from resources prefixed free_daily_lesson_out_of_lesson rather than from resources named
        // after the keys.
        const val FREE_LESSON_LIMIT_REACHED_TITLE = "free_lesson_limit_reached_title"
        const val FREE_LESSON_LIMIT_REACHED_TITLE_ES_ES =
            "free_lesson_limit_reached_title_es_es"
        const val FREE_LESSON_LIMIT_REACHED_TITLE_ES_MX =
            "free_lesson_limit_reached_title_es_mx"

        const val FREE_LESSON_LIMIT_REACHED_SUBTITLE = "free_lesson_limit_reached_subtitle"
        const val FREE_LESSON_LIMIT_REACHED_SUBTITLE_ES_ES =
            "free_lesson_limit_reached_subtitle_es_es"
        const val FREE_LESSON_LIMIT_REACHED_SUBTITLE_ES_MX =
            "free_lesson_limit_reached_subtitle_es_mx"

        // Registered with the number 1L, not a Boolean, so getLong is the reader whose type
        // matches the default.
        const val IS_FREE_LESSON_LIMIT_REACHED_TIME_ON = "is_free_lesson_limit_reached_time_on"

        // Defaults to 240L. Read as minutes, as the key says, that is four hours (240 / 60 = 4).
        const val AUTO_NOTIFICATION_GAP_MINUTES: String = "auto_notification_gap_minutes"
        // These experiment switches have no typed getter here, except the placement test, and are
        // read by key. Their defaults are set near the end of init: daily goal test 0,
        // twelve-month payment test 0, conversation cards 1, placement test 1L (compared against
        // 1L by isOnboardingPlacementTestOn), and go-ad-free variation 1L.
        const val ONBOARDING_DAILY_GOAL_TEST: String = "onboarding_daily_goal_test"
        const val PAYMENT_12_MONTH_TEST_ON = "payment_12_month_test_on"
        const val CAN_HIDE_CONVERSATION_CARDS: String = "can_hide_conversation_cards"
        const val FREE_LESSON_LIMIT_VARIATION: String = "free_lesson_limit_variation"
        const val ONBOARDING_PLACEMENT_TEST_ON: String = "onboarding_placement_test_on"
        const val GO_AD_FREE_VARIATION: String = "go_ad_free_variation"

        // None of these three constants is used in init. The subtitle defaults are registered
        // there under string literals with the same text (free_lesson_limit_subtitle and its
        // _es_es and _es_mx forms). Changing a constant's value here without changing the matching
        // literal would leave getFreeLessonSubtitle reading a key with no entry in the defaults
        // map.
        const val FREE_LESSON_LIMIT_SUBTITLE: String = "free_lesson_limit_subtitle"
        const val FREE_LESSON_LIMIT_SUBTITLE_ES_ES: String = "free_lesson_limit_subtitle_es_es"
        const val FREE_LESSON_LIMIT_SUBTITLE_ES_MX: String = "free_lesson_limit_subtitle_es_mx"

        // FREEMIUM_MODE holds a String, and its default is the text of FREE_LESSON_LIMIT_MODE.
        // getFreemiumMode and the freemiumMode property read it.
        const val FREEMIUM_MODE: String = "freemium_mode"
        const val FREE_LESSON_LIMIT_MODE: String = "free_lesson_limit"
        // Defaults to 20L. getExerciseCorrectAnswerThreshold also falls back to 20 when the value
        // it reads is zero or negative, so the two numbers should be changed together. The key
        // text begins with exercises_, in the plural, unlike the constant name.
        const val EXERCISE_CORRECT_ANSWER_THRESHOLD: String = "exercises_correct_answer_threshold"
        // CHAT_SKIP_ON defaults to 1L and CHAT_SKIP_THRESHOLD to 2L. Neither has a getter here, so
        // both are read by key through getLong.
        const val CHAT_SKIP_ON: String = "chat_skip_on"
        const val CHAT_SKIP_THRESHOLD: String = "chat_skip_threshold"

        // There are fifteen placement keys: three levels (new, beyond beginner, advanced) for each
        // of five course variants: English British, English American, Japanese, Spanish Castilian
        // and Spanish Mexican. Each default is the text of the string resource with the identical
        // name.
        const val PLACEMENT_NEW_ENGLISH_BRITISH_LESSON_ID: String =
            "placement_new_english_british_lesson_id"
        const val PLACEMENT_BEYOND_BEGINNER_ENGLISH_BRITISH_LESSON_ID: String =
            "placement_beyond_beginner_english_british_lesson_id"
        const val PLACEMENT_ADVANCED_ENGLISH_BRITISH_LESSON_ID: String =
            "placement_advanced_english_british_lesson_id"
        const val PLACEMENT_NEW_ENGLISH_AMERICAN_LESSON_ID: String =
            "placement_new_english_american_lesson_id"
        const val PLACEMENT_BEYOND_BEGINNER_ENGLISH_AMERICAN_LESSON_ID: String =
            "placement_beyond_beginner_english_american_lesson_id"
        const val PLACEMENT_ADVANCED_ENGLISH_AMERICAN_LESSON_ID: String =
            "placement_advanced_english_american_lesson_id"
        const val PLACEMENT_NEW_JAPANESE_LESSON_ID: String =
            "placement_new_japanese_lesson_id"
        const val PLACEMENT_BEYOND_BEGINNER_JAPANESE_LESSON_ID: String =
            "placement_beyond_beginner_japanese_lesson_id"
        const val PLACEMENT_ADVANCED_JAPANESE_LESSON_ID: String =
            "placement_advanced_japanese_lesson_id"
        const val PLACEMENT_NEW_SPANISH_CASTILIAN_LESSON_ID: String =
            "placement_new_spanish_castilian_lesson_id"
        const val PLACEMENT_BEYOND_BEGINNER_SPANISH_CASTILIAN_LESSON_ID: String =
            "placement_beyond_beginner_spanish_castilian_lesson_id"
        const val PLACEMENT_ADVANCED_SPANISH_CASTILIAN_LESSON_ID: String =
            "placement_advanced_spanish_castilian_lesson_id"
        const val PLACEMENT_NEW_SPANISH_MEXICAN_LESSON_ID: String =
            "placement_new_spanish_mexican_lesson_id"
        const val PLACEMENT_BEYOND_BEGINNER_SPANISH_MEXICAN_LESSON_ID: String =
            "placement_beyond_beginner_spanish_mexican_lesson_id"
        const val PLACEMENT_ADVANCED_SPANISH_MEXICAN_LESSON_ID: String =
            "placement_advanced_spanish_mexican_lesson_id"

        // There are twenty-seven subtitle keys. The six English ones (two variants times three
        // levels) appear with _es_es, _es_mx and _en_gb suffixes, making eighteen, while the nine
        // Japanese, Castilian and Mexican ones have no suffix. As elsewhere, each key's default is
        // the string resource with the identical name.
        const val ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_BRITISH_SUBTITLE_ES_ES: String =
            "onboarding_lesson_preview_new_english_british_subtitle_es_es"
        const val ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_BRITISH_SUBTITLE_ES_ES: String =
            "onboarding_lesson_preview_beyond_beginner_english_british_subtitle_es_es"
        const val ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_BRITISH_SUBTITLE_ES_ES: String =
            "onboarding_lesson_preview_advanced_english_british_subtitle_es_es"
        const val ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_AMERICAN_SUBTITLE_ES_ES: String =
            "onboarding_lesson_preview_new_english_american_subtitle_es_es"
        const val ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_AMERICAN_SUBTITLE_ES_ES: String =
            "onboarding_lesson_preview_beyond_beginner_english_american_subtitle_es_es"
        const val ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_AMERICAN_SUBTITLE_ES_ES: String =
            "onboarding_lesson_preview_advanced_english_american_subtitle_es_es"
        const val ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_BRITISH_SUBTITLE_ES_MX: String =
            "onboarding_lesson_preview_new_english_british_subtitle_es_mx"
        const val ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_BRITISH_SUBTITLE_ES_MX: String =
            "onboarding_lesson_preview_beyond_beginner_english_british_subtitle_es_mx"
        const val ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_BRITISH_SUBTITLE_ES_MX: String =
            "onboarding_lesson_preview_advanced_english_british_subtitle_es_mx"
        const val ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_AMERICAN_SUBTITLE_ES_MX: String =
            "onboarding_lesson_preview_new_english_american_subtitle_es_mx"
        const val ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_AMERICAN_SUBTITLE_ES_MX: String =
            "onboarding_lesson_preview_beyond_beginner_english_american_subtitle_es_mx"
        const val ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_AMERICAN_SUBTITLE_ES_MX: String =
            "onboarding_lesson_preview_advanced_english_american_subtitle_es_mx"
        const val ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_BRITISH_SUBTITLE_EN_GB: String =
            "onboarding_lesson_preview_new_english_british_subtitle_en_gb"
        const val ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_BRITISH_SUBTITLE_EN_GB: String =
            "onboarding_lesson_preview_beyond_beginner_english_british_subtitle_en_gb"
        const val ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_BRITISH_SUBTITLE_EN_GB: String =
            "onboarding_lesson_preview_advanced_english_british_subtitle_en_gb"
        const val ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_AMERICAN_SUBTITLE_EN_GB: String =
            "onboarding_lesson_preview_new_english_american_subtitle_en_gb"
        const val ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_AMERICAN_SUBTITLE_EN_GB: String =
            "onboarding_lesson_preview_beyond_beginner_english_american_subtitle_en_gb"
        const val ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_AMERICAN_SUBTITLE_EN_GB: String =
            "onboarding_lesson_preview_advanced_english_american_subtitle_en_gb"
        const val ONBOARDING_LESSON_PREVIEW_NEW_JAPANESE_SUBTITLE: String =
            "onboarding_lesson_preview_new_japanese_subtitle"
        const val ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_JAPANESE_SUBTITLE: String =
            "onboarding_lesson_preview_beyond_beginner_japanese_subtitle"
        const val ONBOARDING_LESSON_PREVIEW_ADVANCED_JAPANESE_SUBTITLE: String =
            "onboarding_lesson_preview_advanced_japanese_subtitle"
        const val ONBOARDING_LESSON_PREVIEW_NEW_SPANISH_CASTILIAN_SUBTITLE: String =
            "onboarding_lesson_preview_new_spanish_castilian_subtitle"
        const val ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_SPANISH_CASTILIAN_SUBTITLE: String =
            "onboarding_lesson_preview_beyond_beginner_spanish_castilian_subtitle"
        const val ONBOARDING_LESSON_PREVIEW_ADVANCED_SPANISH_CASTILIAN_SUBTITLE: String =
            "onboarding_lesson_preview_advanced_spanish_castilian_subtitle"
        const val ONBOARDING_LESSON_PREVIEW_NEW_SPANISH_MEXICAN_SUBTITLE: String =
            "onboarding_lesson_preview_new_spanish_mexican_subtitle"
        const val ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_SPANISH_MEXICAN_SUBTITLE: String =
            "onboarding_lesson_preview_beyond_beginner_spanish_mexican_subtitle"
        const val ONBOARDING_LESSON_PREVIEW_ADVANCED_SPANISH_MEXICAN_SUBTITLE: String =
            "onboarding_lesson_preview_advanced_spanish_mexican_subtitle"

    }

    /**
     * This must stay declared before init. Kotlin runs property initializers and init blocks in
     * source order, so moving it below init would leave it uninitialized when init fills it. It is
     * private and written only inside init, so after construction it holds exactly the entries
     * registered there.
     */
    private val defaults = ArrayMap<String, Any>()

    /**
     * Runs on whichever thread constructs the object, and every getString lookup and both
     * remoteConfig calls finish before the constructor returns.
     */
    init {

        // Numeric defaults here are mostly written as Long literals such as 30L and 2L, matching
        // the Long that getLong and the numeric getters return. Text defaults are Strings, and
        // flags are Booleans read with getBoolean. Adding a key means one put here and, if it
        // should be reachable by name, a constant in the companion.
        defaults.apply {
            put(LOGGING, 30L)
            put(PERFECT_SCORE, 100L)
            put(RALTEFEN_LOGGING, true)
            put(FREE_AND_PAID_MODE, true)

            put(
                ONBOARDING_TITLE,
                context.getString(R.string.remote_messaging_onboarding_title)
            )

            put(
                ONBOARDING_TEXT,
                context.getString(R.string.remote_messaging_onboarding_text)
            )

            put(
                FLASHCARDS_ONBOARDING_TITLE,
                context.getString(R.string.remote_flashcards_onboarding_title)
            )

            put(
                FLASHCARDS_ONBOARDING_TEXT,
                context.getString(R.string.remote_flashcards_onboarding_text)
            )

            put(
                WRITING_ONBOARDING_TITLE,
                context.getString(R.string.remote_writing_onboarding_title)
            )

            put(
                WRITING_ONBOARDING_TEXT,
                context.getString(R.string.remote_writing_onboarding_text)
            )

            // Subscribe Preview Page
            // Dynamic elements
            put(SUBSCRIBE_PREVIEW_TITLE_1, context.getString(R.string.subscribe_preview_title_1))

            // The unsuffixed title 1 and its _es_es and _es_mx siblings each come from a separate
            // resource named after the key. All three are resolved in the same device locale, so
            // the regional text is chosen by key, not by the device locale.
            put(
                SUBSCRIBE_PREVIEW_TITLE_1_ES_ES,
                context.getString(R.string.subscribe_preview_title_1_es_es)
            )

            put(
                SUBSCRIBE_PREVIEW_TITLE_1_ES_MX,
                context.getString(R.string.subscribe_preview_title_1_es_mx)
            )

            put(
                SUBSCRIBE_PREVIEW_SUBTITLE,
                context.getString(R.string.subscribe_preview_subtitle)
            )

            put(
                SUBSCRIBE_PREVIEW_SUBTITLE_ES_ES,
                context.getString(R.string.subscribe_preview_subtitle_es_es)
            )

            put(
                SUBSCRIBE_PREVIEW_SUBTITLE_ES_MX,
                context.getString(R.string.subscribe_preview_subtitle_es_mx)
            )

            put(SUBSCRIBE_PREVIEW_TITLE_2, context.getString(R.string.subscribe_preview_title_2))

            put(
                SUBSCRIBE_PREVIEW_TITLE_2_ES_ES,
                context.getString(R.string.subscribe_preview_title_2_es_es)
            )

            put(
                SUBSCRIBE_PREVIEW_TITLE_2_ES_MX,
                context.getString(R.string.subscribe_preview_title_2_es_mx)
            )

            // These are Japanese option titles 1 to 5; their bodies are registered further down,
            // after the Castilian and Mexican title and body groups.
            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_1_TITLE,
                context.getString(R.string.japanese_subscribe_preview_option_1_title)
            )

            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_2_TITLE,
                context.getString(R.string.japanese_subscribe_preview_option_2_title)
            )

            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_3_TITLE,
                context.getString(R.string.japanese_subscribe_preview_option_3_title)
            )

            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_4_TITLE,
                context.getString(R.string.japanese_subscribe_preview_option_4_title)
            )

            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_5_TITLE,
                context.getString(R.string.japanese_subscribe_preview_option_5_title)
            )


                // The Castilian options are registered as titles 1 to 5, then bodies 1 to 5, each
                // from the resource with the key's own name; the Mexican block that follows has
                // the same shape.
                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_1_TITLE,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_1_title)
                )

                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_2_TITLE,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_2_title)
                )

                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_3_TITLE,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_3_title)
                )

                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_4_TITLE,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_4_title)
                )

                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_5_TITLE,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_5_title)
                )

                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_1_BODY,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_1_body)
                )

                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_2_BODY,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_2_body)
                )

                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_3_BODY,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_3_body)
                )

                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_4_BODY,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_4_body)
                )

                put(
                    SPANISH_CASTILIAN_SUBSCRIBE_PREVIEW_OPTION_5_BODY,
                    context.getString(R.string.spanish_castilian_subscribe_preview_option_5_body)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_1_TITLE,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_1_title)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_2_TITLE,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_2_title)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_3_TITLE,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_3_title)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_4_TITLE,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_4_title)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_5_TITLE,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_5_title)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_1_BODY,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_1_body)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_2_BODY,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_2_body)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_3_BODY,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_3_body)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_4_BODY,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_4_body)
                )

                put(
                    SPANISH_MEXICAN_SUBSCRIBE_PREVIEW_OPTION_5_BODY,
                    context.getString(R.string.spanish_mexican_subscribe_preview_option_5_body)
                )

            // These Japanese option bodies 1 to 5 complete the pairs whose titles were registered
            // above.
            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_1_BODY,
                context.getString(R.string.japanese_subscribe_preview_option_1_body)
            )

            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_2_BODY,
                context.getString(R.string.japanese_subscribe_preview_option_2_body)
            )

            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_3_BODY,
                context.getString(R.string.japanese_subscribe_preview_option_3_body)
            )

            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_4_BODY,
                context.getString(R.string.japanese_subscribe_preview_option_4_body)
            )

            put(
                JAPANESE_SUBSCRIBE_PREVIEW_OPTION_5_BODY,
                context.getString(R.string.japanese_subscribe_preview_option_5_body)
            )

            // The button title is registered in its three regional forms, from resources that
            // share the key names.
            put(
                SUBSCRIBE_PREVIEW_SUBSCRIBE_BUTTON_TITLE,
                context.getString(R.string.subscribe_preview_subscribe_button_title)
            )

            put(
                SUBSCRIBE_PREVIEW_SUBSCRIBE_BUTTON_TITLE_ES_ES,
                context.getString(R.string.subscribe_preview_subscribe_button_title_es_es)
            )

            put(
                SUBSCRIBE_PREVIEW_SUBSCRIBE_BUTTON_TITLE_ES_MX,
                context.getString(R.string.subscribe_preview_subscribe_button_title_es_mx)
            )

            // Default image names come from ChatLesson.subscribePreviewOptionImage with the same
            // number as the key. getSubscribePreviewImage passes the String held under each of
            // these keys to Resources.getIdentifier as a drawable name, which yields 0 when no
            // drawable of that name exists in the package.
            put(SUBSCRIBE_PREVIEW_OPTION_1_IMAGE, ChatLesson.subscribePreviewOptionImage(1))

            put(SUBSCRIBE_PREVIEW_OPTION_2_IMAGE, ChatLesson.subscribePreviewOptionImage(2))

            put(SUBSCRIBE_PREVIEW_OPTION_3_IMAGE, ChatLesson.subscribePreviewOptionImage(3))

            put(SUBSCRIBE_PREVIEW_OPTION_4_IMAGE, ChatLesson.subscribePreviewOptionImage(4))

            put(SUBSCRIBE_PREVIEW_OPTION_5_IMAGE, ChatLesson.subscribePreviewOptionImage(5))

            // The recommended subscription length defaults to 3 (months).
            put(RECOMMENDED_SUB, 3L)

            put(PAYMENT_TITLE, context.getString(R.string.payment_header_title))

            put(PAYMENT_TITLE_ES_ES, context.getString(R.string.payment_header_title_es_es))

            put(PAYMENT_TITLE_ES_MX, context.getString(R.string.payment_header_title_es_mx))

            put(PAYMENT_IMAGE, "payment_image")

            put(FALLBACK_COUNT_BEFORE_SUGGESTION, 2L)

            put(CORRECTION_COUNT_BEFORE_SUGGESTION, 2L)

            put(FREE_LESSON_LIMIT, 2L)

            // Reminder notifications
            put(
                JAPANESE_D1_1_REMINDER_TITLE,
                context.getString(R.string.japanese_d1_1_reminder_title)
            )
            // Each Japanese day block registers the three slot titles first and then the three
            // slot bodies. Each default resource has the key's exact name, so key text and
            // resource name must change together.
            put(
                JAPANESE_D1_2_REMINDER_TITLE,
                context.getString(R.string.japanese_d1_2_reminder_title)
            )
            put(
                JAPANESE_D1_3_REMINDER_TITLE,
                context.getString(R.string.japanese_d1_3_reminder_title)
            )
            put(
                JAPANESE_D1_1_REMINDER_BODY,
                context.getString(R.string.japanese_d1_1_reminder_body)
            )
            put(
                JAPANESE_D1_2_REMINDER_BODY,
                context.getString(R.string.japanese_d1_2_reminder_body)
            )
            put(
                JAPANESE_D1_3_REMINDER_BODY,
                context.getString(R.string.japanese_d1_3_reminder_body)
            )

            put(
                JAPANESE_D2_1_REMINDER_TITLE,
                context.getString(R.string.japanese_d2_1_reminder_title)
            )
            put(
                JAPANESE_D2_2_REMINDER_TITLE,
                context.getString(R.string.japanese_d2_2_reminder_title)
            )
            put(
                JAPANESE_D2_3_REMINDER_TITLE,
                context.getString(R.string.japanese_d2_3_reminder_title)
            )
            put(
                JAPANESE_D2_1_REMINDER_BODY,
                context.getString(R.string.japanese_d2_1_reminder_body)
            )
            put(
                JAPANESE_D2_2_REMINDER_BODY,
                context.getString(R.string.japanese_d2_2_reminder_body)
            )
            put(
                JAPANESE_D2_3_REMINDER_BODY,
                context.getString(R.string.japanese_d2_3_reminder_body)
            )

            put(
                JAPANESE_D3_1_REMINDER_TITLE,
                context.getString(R.string.japanese_d3_1_reminder_title)
            )
            put(
                JAPANESE_D3_2_REMINDER_TITLE,
                context.getString(R.string.japanese_d3_2_reminder_title)
            )
            put(
                JAPANESE_D3_3_REMINDER_TITLE,
                context.getString(R.string.japanese_d3_3_reminder_title)
            )
            put(
                JAPANESE_D3_1_REMINDER_BODY,
                context.getString(R.string.japanese_d3_1_reminder_body)
            )
            put(
                JAPANESE_D3_2_REMINDER_BODY,
                context.getString(R.string.japanese_d3_2_reminder_body)
            )
            put(
                JAPANESE_D3_3_REMINDER_BODY,
                context.getString(R.string.japanese_d3_3_reminder_body)
            )

            put(
                JAPANESE_D4_1_REMINDER_TITLE,
                context.getString(R.string.japanese_d4_1_reminder_title)
            )
            put(
                JAPANESE_D4_2_REMINDER_TITLE,
                context.getString(R.string.japanese_d4_2_reminder_title)
            )
            put(
                JAPANESE_D4_3_REMINDER_TITLE,
                context.getString(R.string.japanese_d4_3_reminder_title)
            )
            put(
                JAPANESE_D4_1_REMINDER_BODY,
                context.getString(R.string.japanese_d4_1_reminder_body)
            )
            put(
                JAPANESE_D4_2_REMINDER_BODY,
                context.getString(R.string.japanese_d4_2_reminder_body)
            )
            put(
                JAPANESE_D4_1_REMINDER_BODY,
                context.getString(R.string.japanese_d4_2_reminder_body))

            put(
                JAPANESE_D5_1_REMINDER_TITLE,
                context.getString(R.string.japanese_d5_1_reminder_title)
            )
            put(
                JAPANESE_D5_2_REMINDER_TITLE,
                context.getString(R.string.japanese_d5_2_reminder_title)
            )
            put(
                JAPANESE_D5_3_REMINDER_TITLE,
                context.getString(R.string.japanese_d5_3_reminder_title)
            )
            put(
                JAPANESE_D5_1_REMINDER_BODY,
                context.getString(R.string.japanese_d5_1_reminder_body)
            )
            put(
                JAPANESE_D5_2_REMINDER_BODY,
                context.getString(R.string.japanese_d5_2_reminder_body)
            )
            put(
                JAPANESE_D5_3_REMINDER_BODY,
                context.getString(R.string.japanese_d5_3_reminder_body)
            )

            put(
                JAPANESE_D6_1_REMINDER_TITLE,
                context.getString(R.string.japanese_d6_1_reminder_title)
            )
            put(
                JAPANESE_D6_2_REMINDER_TITLE,
                context.getString(R.string.japanese_d6_2_reminder_title)
            )
            put(
                JAPANESE_D6_3_REMINDER_TITLE,
                context.getString(R.string.japanese_d6_3_reminder_title)
            )
            put(
                JAPANESE_D6_1_REMINDER_BODY,
                context.getString(R.string.japanese_d6_1_reminder_body)
            )
            put(
                JAPANESE_D6_2_REMINDER_BODY,
                context.getString(R.string.japanese_d6_2_reminder_body)
            )
            put(
                JAPANESE_D6_3_REMINDER_BODY,
                context.getString(R.string.japanese_d6_3_reminder_body)
            )

            put(
                JAPANESE_D7_1_REMINDER_TITLE,
                context.getString(R.string.japanese_d7_1_reminder_title)
            )
            put(
                JAPANESE_D7_2_REMINDER_TITLE,
                context.getString(R.string.japanese_d7_2_reminder_title)
            )
            put(
                JAPANESE_D7_3_REMINDER_TITLE,
                context.getString(R.string.japanese_d7_3_reminder_title)
            )
            put(
                JAPANESE_D7_1_REMINDER_BODY,
                context.getString(R.string.japanese_d7_1_reminder_body)
            )
            put(
                JAPANESE_D7_2_REMINDER_BODY,
                context.getString(R.string.japanese_d7_2_reminder_body)
            )
            put(
                JAPANESE_D7_3_REMINDER_BODY,
                context.getString(R.string.japanese_d7_3_reminder_body)
            )



            // The Spanish reminder block mirrors the Japanese one day for day, using spanish_ keys
            // and spanish_ resources.
            put(
                SPANISH_D1_1_REMINDER_TITLE,
                context.getString(R.string.spanish_d1_1_reminder_title)
            )
            put(
                SPANISH_D1_2_REMINDER_TITLE,
                context.getString(R.string.spanish_d1_2_reminder_title)
            )
            put(
                SPANISH_D1_3_REMINDER_TITLE,
                context.getString(R.string.spanish_d1_3_reminder_title)
            )
            put(
                SPANISH_D1_1_REMINDER_BODY,
                context.getString(R.string.spanish_d1_1_reminder_body)
            )
            put(
                SPANISH_D1_2_REMINDER_BODY,
                context.getString(R.string.spanish_d1_2_reminder_body)
            )
            put(
                SPANISH_D1_3_REMINDER_BODY,
                context.getString(R.string.spanish_d1_3_reminder_body)
            )

            put(
                SPANISH_D2_1_REMINDER_TITLE,
                context.getString(R.string.spanish_d2_1_reminder_title)
            )
            put(
                SPANISH_D2_2_REMINDER_TITLE,
                context.getString(R.string.spanish_d2_2_reminder_title)
            )
            put(
                SPANISH_D2_3_REMINDER_TITLE,
                context.getString(R.string.spanish_d2_3_reminder_title)
            )
            put(
                SPANISH_D2_1_REMINDER_BODY,
                context.getString(R.string.spanish_d2_1_reminder_body)
            )
            put(
                SPANISH_D2_2_REMINDER_BODY,
                context.getString(R.string.spanish_d2_2_reminder_body)
            )
            put(
                SPANISH_D2_3_REMINDER_BODY,
                context.getString(R.string.spanish_d2_3_reminder_body)
            )

            put(
                SPANISH_D3_1_REMINDER_TITLE,
                context.getString(R.string.spanish_d3_1_reminder_title)
            )
            put(
                SPANISH_D3_2_REMINDER_TITLE,
                context.getString(R.string.spanish_d3_2_reminder_title)
            )
            put(
                SPANISH_D3_3_REMINDER_TITLE,
                context.getString(R.string.spanish_d3_3_reminder_title)
            )
            put(
                SPANISH_D3_1_REMINDER_BODY,
                context.getString(R.string.spanish_d3_1_reminder_body)
            )
            put(
                SPANISH_D3_2_REMINDER_BODY,
                context.getString(R.string.spanish_d3_2_reminder_body)
            )
            put(
                SPANISH_D3_3_REMINDER_BODY,
                context.getString(R.string.spanish_d3_3_reminder_body)
            )

            put(
                SPANISH_D4_1_REMINDER_TITLE,
                context.getString(R.string.spanish_d4_1_reminder_title)
            )
            put(
                SPANISH_D4_2_REMINDER_TITLE,
                context.getString(R.string.spanish_d4_2_reminder_title)
            )
            put(
                SPANISH_D4_3_REMINDER_TITLE,
                context.getString(R.string.spanish_d4_3_reminder_title)
            )
            put(
                SPANISH_D4_1_REMINDER_BODY,
                context.getString(R.string.spanish_d4_1_reminder_body)
            )
            put(
                SPANISH_D4_2_REMINDER_BODY,
                context.getString(R.string.spanish_d4_2_reminder_body)
            )
            put(
                SPANISH_D4_1_REMINDER_BODY,
                context.getString(R.string.spanish_d4_2_reminder_body))

            put(
                SPANISH_D5_1_REMINDER_TITLE,
                context.getString(R.string.spanish_d5_1_reminder_title)
            )
            put(
                SPANISH_D5_2_REMINDER_TITLE,
                context.getString(R.string.spanish_d5_2_reminder_title)
            )
            put(
                SPANISH_D5_3_REMINDER_TITLE,
                context.getString(R.string.spanish_d5_3_reminder_title)
            )
            put(
                SPANISH_D5_1_REMINDER_BODY,
                context.getString(R.string.spanish_d5_1_reminder_body)
            )
            put(
                SPANISH_D5_2_REMINDER_BODY,
                context.getString(R.string.spanish_d5_2_reminder_body)
            )
            put(
                SPANISH_D5_3_REMINDER_BODY,
                context.getString(R.string.spanish_d5_3_reminder_body)
            )

            put(
                SPANISH_D6_1_REMINDER_TITLE,
                context.getString(R.string.spanish_d6_1_reminder_title)
            )
            put(
                SPANISH_D6_2_REMINDER_TITLE,
                context.getString(R.string.spanish_d6_2_reminder_title)
            )
            put(
                SPANISH_D6_3_REMINDER_TITLE,
                context.getString(R.string.spanish_d6_3_reminder_title)
            )
            put(
                SPANISH_D6_1_REMINDER_BODY,
                context.getString(R.string.spanish_d6_1_reminder_body)
            )
            put(
                SPANISH_D6_2_REMINDER_BODY,
                context.getString(R.string.spanish_d6_2_reminder_body)
            )
            put(
                SPANISH_D6_3_REMINDER_BODY,
                context.getString(R.string.spanish_d6_3_reminder_body)
            )

            put(
                SPANISH_D7_1_REMINDER_TITLE,
                context.getString(R.string.spanish_d7_1_reminder_title)
            )
            put(
                SPANISH_D7_2_REMINDER_TITLE,
                context.getString(R.string.spanish_d7_2_reminder_title)
            )
            put(
                SPANISH_D7_3_REMINDER_TITLE,
                context.getString(R.string.spanish_d7_3_reminder_title)
            )
            put(
                SPANISH_D7_1_REMINDER_BODY,
                context.getString(R.string.spanish_d7_1_reminder_body)
            )
            put(
                SPANISH_D7_2_REMINDER_BODY,
                context.getString(R.string.spanish_d7_2_reminder_body)
            )
            put(
                SPANISH_D7_3_REMINDER_BODY,
                context.getString(R.string.spanish_d7_3_reminder_body)
            )

            // The D30 and D90 constants register Japanese resources. The English counterparts are
            // the literal english_d30_ and english_d90_ keys further down, in _es_es and _es_mx
            // forms only.
            put(D30_REMINDER_TITLE, context.getString(R.string.japanese_d30_reminder_title))
            put(D30_REMINDER_BODY, context.getString(R.string.japanese_d30_reminder_body))

            put(D90_REMINDER_TITLE, context.getString(R.string.japanese_d90_reminder_title))
            put(D90_REMINDER_BODY, context.getString(R.string.japanese_d90_reminder_body))

            put(REFERRAL_MESSAGE_TEXT, context.getString(R.string.referral_message_text))

            put(EMAIL_REFERRAL_SUBJECT, context.getString(R.string.referral_email_subject))

            // There are ten experiment slots, numbered 1 to 10, each with three literal keys:
            // _should_refresh defaulting to 0L, _percentage defaulting to 15L, and _on defaulting
            // to true. No constants exist for them, so the number inside each string is the only
            // link to the code that reads it.
            put("abtest_1_should_refresh", 0L)
            put("abtest_2_should_refresh", 0L)
            put("abtest_3_should_refresh", 0L)
            put("abtest_4_should_refresh", 0L)
            put("abtest_5_should_refresh", 0L)
            put("abtest_6_should_refresh", 0L)
            put("abtest_7_should_refresh", 0L)
            put("abtest_8_should_refresh", 0L)
            put("abtest_9_should_refresh", 0L)
            put("abtest_10_should_refresh", 0L)

            // Each slot has its own percentage entry. They all share the default 15L, but changing
            // one slot's default leaves the others at 15L.
            put("abtest_1_percentage", 15L)
            put("abtest_2_percentage", 15L)
            put("abtest_3_percentage", 15L)
            put("abtest_4_percentage", 15L)
            put("abtest_5_percentage", 15L)
            put("abtest_6_percentage", 15L)
            put("abtest_7_percentage", 15L)
            put("abtest_8_percentage", 15L)
            put("abtest_9_percentage", 15L)
            put("abtest_10_percentage", 15L)

            // These flags default to true and are read with getBoolean, the only Boolean reader in
            // this class.
            put("abtest_1_on", true)
            put("abtest_2_on", true)
            put("abtest_3_on", true)
            put("abtest_4_on", true)
            put("abtest_4_on", true)
            put("abtest_5_on", true)
            put("abtest_6_on", true)
            put("abtest_7_on", true)
            put("abtest_8_on", true)
            put("abtest_9_on", true)
            put("abtest_10_on", true)

            // The title and subtitle below use the constants declared in the companion, unlike the
            // timer, onboarding and image entries further down, which use literal keys.
            put(FREE_LESSON_LIMIT_REACHED_TITLE, context.getString(R.string.free_daily_lesson_out_of_lesson_title))
            put(
                FREE_LESSON_LIMIT_REACHED_TITLE_ES_ES,
                context.getString(R.string.free_daily_lesson_out_of_lesson_title_es_es)
            )
            put(
                FREE_LESSON_LIMIT_REACHED_TITLE_ES_MX, context.getString(
                    R.string.free_daily_lesson_out_of_lesson_title_es_mx
                )
            )

            put(
                FREE_LESSON_LIMIT_REACHED_SUBTITLE,
                context.getString(R.string.free_daily_lesson_out_of_lesson_subtitle)
            )

            put(
                FREE_LESSON_LIMIT_REACHED_SUBTITLE_ES_ES,
                context.getString(R.string.free_daily_lesson_out_of_lesson_subtitle_es_es)
            )
            put(
                FREE_LESSON_LIMIT_REACHED_SUBTITLE_ES_MX,
                context.getString(R.string.free_daily_lesson_out_of_lesson_subtitle_es_mx)
            )

            put(IS_FREE_LESSON_LIMIT_REACHED_TIME_ON, 1L)

            // The image default is the literal text Default rather than a resource string, so it
            // is the same in every locale.
            put("free_lesson_limit_image", "Default")

            // The timer, onboarding, title and subtitle texts for the free-lesson limit use
            // literal keys. Only the subtitle keys have constants (FREE_LESSON_LIMIT_SUBTITLE and
            // its regional forms), and only those are read by a getter in this class.
            put(
                "free_lesson_limit_timer_text",
                context.getString(R.string.free_daily_lesson_timer_subtitle)
            )

            put(
                "free_lesson_limit_timer_text_es_es",
                context.getString(R.string.free_daily_lesson_timer_subtitle_es_es)
            )
            put(
                "free_lesson_limit_timer_text_es_mx",
                context.getString(R.string.free_daily_lesson_timer_subtitle_es_mx)
            )


            put(
                "free_lesson_limit_onboarding_title",
                context.getString(R.string.free_daily_lesson_onboarding_title)
            )

            put(
                "free_lesson_limit_onboarding_title_es_es",
                context.getString(R.string.free_daily_lesson_onboarding_title_es_es)
            )
            put(
                "free_lesson_limit_onboarding_title_es_mx",
                context.getString(R.string.free_daily_lesson_onboarding_title_es_mx)
            )

            put(
                "free_lesson_limit_onboarding_subtitle",
                context.getString(R.string.free_daily_lesson_onboarding_subtitle)
            )

            put(
                "free_lesson_limit_onboarding_subtitle_es_es",
                context.getString(R.string.free_daily_lesson_onboarding_subtitle_es_es)
            )
            put(
                "free_lesson_limit_onboarding_subtitle_es_mx",
                context.getString(R.string.free_daily_lesson_onboarding_subtitle_es_mx)
            )

            // free_lesson_limit_title has only an unsuffixed form, unlike the timer, onboarding
            // and subtitle texts around it, which also have _es_es and _es_mx forms.
            put(
                "free_lesson_limit_title",
                context.getString(R.string.free_daily_lesson_title)
            )

            // This literal key has the same text as FREE_LESSON_LIMIT_SUBTITLE, and the next two
            // match its _ES_ES and _ES_MX constants; getFreeLessonSubtitle reads these three keys.
            put(
                "free_lesson_limit_subtitle",
                context.getString(R.string.free_daily_lesson_subtitle)
            )

            put(
                "free_lesson_limit_subtitle_es_es",
                context.getString(R.string.free_daily_lesson_subtitle_es_es)
            )

            put(
                "free_lesson_limit_subtitle_es_mx",
                context.getString(R.string.free_daily_lesson_subtitle_es_mx)
            )

            // The free-lesson variation defaults to FreeLessonVariation.FreeLessonControl.value,
            // so the stored default has whatever type that property declares.
            put(FREE_LESSON_LIMIT_VARIATION, FreeLessonVariation.FreeLessonControl.value)
            put(PAYMENT_12_MONTH_TEST_ON, 0)
            put(AUTO_NOTIFICATION_GAP_MINUTES, 240L)
            put(CAN_HIDE_CONVERSATION_CARDS, 1)
            put(ONBOARDING_DAILY_GOAL_TEST, 0)

            // The English day-30 and day-90 reminder texts exist only in _es_es and _es_mx forms,
            // under literal keys with same-named resources.
            put(
                "english_d30_reminder_title_es_es",
                context.getString(R.string.english_d30_reminder_title_es_es)
            )

            put(
                "english_d30_reminder_body_es_es",
                context.getString(R.string.english_d30_reminder_body_es_es)
            )

            put(
                "english_d30_reminder_title_es_mx",
                context.getString(R.string.english_d30_reminder_title_es_mx)
            )

            put(
                "english_d30_reminder_body_es_mx",
                context.getString(R.string.english_d30_reminder_body_es_mx)
            )

            put(
                "english_d90_reminder_title_es_es",
                context.getString(R.string.english_d90_reminder_title_es_es)
            )

            put(
                "english_d90_reminder_body_es_es",
                context.getString(R.string.english_d90_reminder_body_es_es)
            )

            put(
                "english_d90_reminder_title_es_mx",
                context.getString(R.string.english_d90_reminder_title_es_mx)
            )

            put(
                "english_d90_reminder_body_es_mx",
                context.getString(R.string.english_d90_reminder_body_es_mx)
            )

            // These are the English reminder titles for es_es: days 1 to 7 and slots 1 to 3,
            // twenty-one entries. Blocks of the same shape follow for es_mx titles, then es_es and
            // es_mx bodies, eighty-four entries in all (4 × 21). getEnglishNotificationTitle and
            // getEnglishNotificationBody build their keys at run time from format resources, so a
            // key they produce has a default here only if its text equals one of these literals.
            put(
                "english_d1_1_reminder_title_es_es",
                context.getString(R.string.english_d1_1_reminder_title_es_es)
            )

            put(
                "english_d1_2_reminder_title_es_es",
                context.getString(R.string.english_d1_2_reminder_title_es_es)
            )

            put(
                "english_d1_3_reminder_title_es_es",
                context.getString(R.string.english_d1_3_reminder_title_es_es)
            )

            put(
                "english_d2_1_reminder_title_es_es",
                context.getString(R.string.english_d2_1_reminder_title_es_es)
            )

            put(
                "english_d2_2_reminder_title_es_es",
                context.getString(R.string.english_d2_2_reminder_title_es_es)
            )

            put(
                "english_d2_3_reminder_title_es_es",
                context.getString(R.string.english_d2_3_reminder_title_es_es)
            )

            put(
                "english_d3_1_reminder_title_es_es",
                context.getString(R.string.english_d3_1_reminder_title_es_es)
            )

            put(
                "english_d3_2_reminder_title_es_es",
                context.getString(R.string.english_d3_2_reminder_title_es_es)
            )

            put(
                "english_d3_3_reminder_title_es_es",
                context.getString(R.string.english_d3_3_reminder_title_es_es)
            )

            put(
                "english_d4_1_reminder_title_es_es",
                context.getString(R.string.english_d4_1_reminder_title_es_es)
            )

            put(
                "english_d4_2_reminder_title_es_es",
                context.getString(R.string.english_d4_2_reminder_title_es_es)
            )

            put(
                "english_d4_3_reminder_title_es_es",
                context.getString(R.string.english_d4_3_reminder_title_es_es)
            )

            put(
                "english_d5_1_reminder_title_es_es",
                context.getString(R.string.english_d5_1_reminder_title_es_es)
            )

            put(
                "english_d5_2_reminder_title_es_es",
                context.getString(R.string.english_d5_2_reminder_title_es_es)
            )

            put(
                "english_d5_3_reminder_title_es_es",
                context.getString(R.string.english_d5_3_reminder_title_es_es)
            )

            put(
                "english_d6_1_reminder_title_es_es",
                context.getString(R.string.english_d6_1_reminder_title_es_es)
            )

            put(
                "english_d6_2_reminder_title_es_es",
                context.getString(R.string.english_d6_2_reminder_title_es_es)
            )

            put(
                "english_d6_3_reminder_title_es_es",
                context.getString(R.string.english_d6_3_reminder_title_es_es)
            )

            put(
                "english_d7_1_reminder_title_es_es",
                context.getString(R.string.english_d7_1_reminder_title_es_es)
            )

            put(
                "english_d7_2_reminder_title_es_es",
                context.getString(R.string.english_d7_2_reminder_title_es_es)
            )

            put(
                "english_d7_3_reminder_title_es_es",
                context.getString(R.string.english_d7_3_reminder_title_es_es)
            )

            // The es_mx titles use the same day and slot grid as the es_es block above.
            put(
                "english_d1_1_reminder_title_es_mx",
                context.getString(R.string.english_d1_1_reminder_title_es_mx)
            )

            put(
                "english_d1_2_reminder_title_es_mx",
                context.getString(R.string.english_d1_2_reminder_title_es_mx)
            )

            put(
                "english_d1_3_reminder_title_es_mx",
                context.getString(R.string.english_d1_3_reminder_title_es_mx)
            )

            put(
                "english_d2_1_reminder_title_es_mx",
                context.getString(R.string.english_d2_1_reminder_title_es_mx)
            )

            put(
                "english_d2_2_reminder_title_es_mx",
                context.getString(R.string.english_d2_2_reminder_title_es_mx)
            )

            put(
                "english_d2_3_reminder_title_es_mx",
                context.getString(R.string.english_d2_3_reminder_title_es_mx)
            )

            put(
                "english_d3_1_reminder_title_es_mx",
                context.getString(R.string.english_d3_1_reminder_title_es_mx)
            )

            put(
                "english_d3_2_reminder_title_es_mx",
                context.getString(R.string.english_d3_2_reminder_title_es_mx)
            )

            put(
                "english_d3_3_reminder_title_es_mx",
                context.getString(R.string.english_d3_3_reminder_title_es_mx)
            )

            put(
                "english_d4_1_reminder_title_es_mx",
                context.getString(R.string.english_d4_1_reminder_title_es_mx)
            )

            put(
                "english_d4_2_reminder_title_es_mx",
                context.getString(R.string.english_d4_2_reminder_title_es_mx)
            )

            put(
                "english_d4_3_reminder_title_es_mx",
                context.getString(R.string.english_d4_3_reminder_title_es_mx)
            )

            put(
                "english_d5_1_reminder_title_es_mx",
                context.getString(R.string.english_d5_1_reminder_title_es_mx)
            )

            put(
                "english_d5_2_reminder_title_es_mx",
                context.getString(R.string.english_d5_2_reminder_title_es_mx)
            )

            put(
                "english_d5_3_reminder_title_es_mx",
                context.getString(R.string.english_d5_3_reminder_title_es_mx)
            )

            put(
                "english_d6_1_reminder_title_es_mx",
                context.getString(R.string.english_d6_1_reminder_title_es_mx)
            )

            put(
                "english_d6_2_reminder_title_es_mx",
                context.getString(R.string.english_d6_2_reminder_title_es_mx)
            )

            put(
                "english_d6_3_reminder_title_es_mx",
                context.getString(R.string.english_d6_3_reminder_title_es_mx)
            )

            put(
                "english_d7_1_reminder_title_es_mx",
                context.getString(R.string.english_d7_1_reminder_title_es_mx)
            )

            put(
                "english_d7_2_reminder_title_es_mx",
                context.getString(R.string.english_d7_2_reminder_title_es_mx)
            )

            put(
                "english_d7_3_reminder_title_es_mx",
                context.getString(R.string.english_d7_3_reminder_title_es_mx)
            )

            // The bodies start here, es_es first and then es_mx from the next block, each with the
            // same day and slot grid as the titles.
            put(
                "english_d1_1_reminder_body_es_es",
                context.getString(R.string.english_d1_1_reminder_body_es_es)
            )

            put(
                "english_d1_2_reminder_body_es_es",
                context.getString(R.string.english_d1_2_reminder_body_es_es)
            )

            put(
                "english_d1_3_reminder_body_es_es",
                context.getString(R.string.english_d1_3_reminder_body_es_es)
            )

            put(
                "english_d2_1_reminder_body_es_es",
                context.getString(R.string.english_d2_1_reminder_body_es_es)
            )

            put(
                "english_d2_2_reminder_body_es_es",
                context.getString(R.string.english_d2_2_reminder_body_es_es)
            )

            put(
                "english_d2_3_reminder_body_es_es",
                context.getString(R.string.english_d2_3_reminder_body_es_es)
            )

            put(
                "english_d3_1_reminder_body_es_es",
                context.getString(R.string.english_d3_1_reminder_body_es_es)
            )

            put(
                "english_d3_2_reminder_body_es_es",
                context.getString(R.string.english_d3_2_reminder_body_es_es)
            )

            put(
                "english_d3_3_reminder_body_es_es",
                context.getString(R.string.english_d3_3_reminder_body_es_es)
            )

            put(
                "english_d4_1_reminder_body_es_es",
                context.getString(R.string.english_d4_1_reminder_body_es_es)
            )

            put(
                "english_d4_2_reminder_body_es_es",
                context.getString(R.string.english_d4_2_reminder_body_es_es)
            )

            put(
                "english_d4_3_reminder_body_es_es",
                context.getString(R.string.english_d4_3_reminder_body_es_es)
            )

            put(
                "english_d5_1_reminder_body_es_es",
                context.getString(R.string.english_d5_1_reminder_body_es_es)
            )

            put(
                "english_d5_2_reminder_body_es_es",
                context.getString(R.string.english_d5_2_reminder_body_es_es)
            )

            put(
                "english_d5_3_reminder_body_es_es",
                context.getString(R.string.english_d5_3_reminder_body_es_es)
            )

            put(
                "english_d6_1_reminder_body_es_es",
                context.getString(R.string.english_d6_1_reminder_body_es_es)
            )

            put(
                "english_d6_2_reminder_body_es_es",
                context.getString(R.string.english_d6_2_reminder_body_es_es)
            )

            put(
                "english_d6_3_reminder_body_es_es",
                context.getString(R.string.english_d6_3_reminder_body_es_es)
            )

            put(
                "english_d7_1_reminder_body_es_es",
                context.getString(R.string.english_d7_1_reminder_body_es_es)
            )

            put(
                "english_d7_2_reminder_body_es_es",
                context.getString(R.string.english_d7_2_reminder_body_es_es)
            )

            put(
                "english_d7_3_reminder_body_es_es",
                context.getString(R.string.english_d7_3_reminder_body_es_es)
            )

            // The es_mx bodies complete the English reminder grid; no unsuffixed English reminder
            // keys are registered.
            put(
                "english_d1_1_reminder_body_es_mx",
                context.getString(R.string.english_d1_1_reminder_body_es_mx)
            )

            put(
                "english_d1_2_reminder_body_es_mx",
                context.getString(R.string.english_d1_2_reminder_body_es_mx)
            )

            put(
                "english_d1_3_reminder_body_es_mx",
                context.getString(R.string.english_d1_3_reminder_body_es_mx)
            )

            put(
                "english_d2_1_reminder_body_es_mx",
                context.getString(R.string.english_d2_1_reminder_body_es_mx)
            )

            put(
                "english_d2_2_reminder_body_es_mx",
                context.getString(R.string.english_d2_2_reminder_body_es_mx)
            )

            put(
                "english_d2_3_reminder_body_es_mx",
                context.getString(R.string.english_d2_3_reminder_body_es_mx)
            )

            put(
                "english_d3_1_reminder_body_es_mx",
                context.getString(R.string.english_d3_1_reminder_body_es_mx)
            )

            put(
                "english_d3_2_reminder_body_es_mx",
                context.getString(R.string.english_d3_2_reminder_body_es_mx)
            )

            put(
                "english_d3_3_reminder_body_es_mx",
                context.getString(R.string.english_d3_3_reminder_body_es_mx)
            )

            put(
                "english_d4_1_reminder_body_es_mx",
                context.getString(R.string.english_d4_1_reminder_body_es_mx)
            )

            put(
                "english_d4_2_reminder_body_es_mx",
                context.getString(R.string.english_d4_2_reminder_body_es_mx)
            )

            put(
                "english_d4_3_reminder_body_es_mx",
                context.getString(R.string.english_d4_3_reminder_body_es_mx)
            )

            put(
                "english_d5_1_reminder_body_es_mx",
                context.getString(R.string.english_d5_1_reminder_body_es_mx)
            )

            put(
                "english_d5_2_reminder_body_es_mx",
                context.getString(R.string.english_d5_2_reminder_body_es_mx)
            )

            put(
                "english_d5_3_reminder_body_es_mx",
                context.getString(R.string.english_d5_3_reminder_body_es_mx)
            )

            put(
                "english_d6_1_reminder_body_es_mx",
                context.getString(R.string.english_d6_1_reminder_body_es_mx)
            )

            put(
                "english_d6_2_reminder_body_es_mx",
                context.getString(R.string.english_d6_2_reminder_body_es_mx)
            )

            put(
                "english_d6_3_reminder_body_es_mx",
                context.getString(R.string.english_d6_3_reminder_body_es_mx)
            )

            put(
                "english_d7_1_reminder_body_es_mx",
                context.getString(R.string.english_d7_1_reminder_body_es_mx)
            )

            put(
                "english_d7_2_reminder_body_es_mx",
                context.getString(R.string.english_d7_2_reminder_body_es_mx)
            )

            put(
                "english_d7_3_reminder_body_es_mx",
                context.getString(R.string.english_d7_3_reminder_body_es_mx)
            )

            // These are the option texts for the English courses: British first, American after,
            // each in es_es and es_mx forms with titles 1 to 5 and bodies 1 to 5. That is forty
            // entries in total (2 × 2 × 10). There is no unsuffixed English form and no constants
            // for these keys.
            put(
                "english_british_subscribe_preview_option_1_title_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_1_title_es_es)
            )

            put(
                "english_british_subscribe_preview_option_2_title_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_2_title_es_es)
            )

            put(
                "english_british_subscribe_preview_option_3_title_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_3_title_es_es)
            )

            put(
                "english_british_subscribe_preview_option_4_title_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_4_title_es_es)
            )

            put(
                "english_british_subscribe_preview_option_5_title_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_5_title_es_es)
            )

            put(
                "english_british_subscribe_preview_option_1_body_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_1_body_es_es)
            )

            put(
                "english_british_subscribe_preview_option_2_body_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_2_body_es_es)
            )

            put(
                "english_british_subscribe_preview_option_3_body_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_3_body_es_es)
            )

            put(
                "english_british_subscribe_preview_option_4_body_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_4_body_es_es)
            )

            put(
                "english_british_subscribe_preview_option_5_body_es_es",
                context.getString(R.string.english_british_subscribe_preview_option_5_body_es_es)
            )

            put(
                "english_british_subscribe_preview_option_1_title_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_1_title_es_mx)
            )

            put(
                "english_british_subscribe_preview_option_2_title_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_2_title_es_mx)
            )

            put(
                "english_british_subscribe_preview_option_3_title_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_3_title_es_mx)
            )

            put(
                "english_british_subscribe_preview_option_4_title_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_4_title_es_mx)
            )

            put(
                "english_british_subscribe_preview_option_5_title_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_5_title_es_mx)
            )

            put(
                "english_british_subscribe_preview_option_1_body_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_1_body_es_mx)
            )

            put(
                "english_british_subscribe_preview_option_2_body_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_2_body_es_mx)
            )

            put(
                "english_british_subscribe_preview_option_3_body_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_3_body_es_mx)
            )

            put(
                "english_british_subscribe_preview_option_4_body_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_4_body_es_mx)
            )

            put(
                "english_british_subscribe_preview_option_5_body_es_mx",
                context.getString(R.string.english_british_subscribe_preview_option_5_body_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_1_title_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_1_title_es_es)
            )

            put(
                "english_american_subscribe_preview_option_2_title_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_2_title_es_es)
            )

            put(
                "english_american_subscribe_preview_option_3_title_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_3_title_es_es)
            )

            put(
                "english_american_subscribe_preview_option_4_title_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_4_title_es_es)
            )

            put(
                "english_american_subscribe_preview_option_5_title_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_5_title_es_es)
            )

            put(
                "english_american_subscribe_preview_option_1_body_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_1_body_es_es)
            )

            put(
                "english_american_subscribe_preview_option_2_body_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_2_body_es_es)
            )

            put(
                "english_american_subscribe_preview_option_3_body_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_3_body_es_es)
            )

            put(
                "english_american_subscribe_preview_option_4_body_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_4_body_es_es)
            )

            put(
                "english_american_subscribe_preview_option_5_body_es_es",
                context.getString(R.string.english_american_subscribe_preview_option_5_body_es_es)
            )

            put(
                "english_american_subscribe_preview_option_1_title_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_1_title_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_2_title_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_2_title_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_3_title_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_3_title_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_4_title_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_4_title_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_5_title_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_5_title_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_1_body_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_1_body_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_2_body_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_2_body_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_3_body_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_3_body_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_4_body_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_4_body_es_mx)
            )

            put(
                "english_american_subscribe_preview_option_5_body_es_mx",
                context.getString(R.string.english_american_subscribe_preview_option_5_body_es_mx)
            )

            // FREEMIUM_MODE's default is the String value of FREE_LESSON_LIMIT_MODE. Because that
            // text equals FREE_LESSON_LIMIT, the mode's default reads the same as the limit key's
            // name, though the two are different entries holding different types.
            put(FREEMIUM_MODE, FREE_LESSON_LIMIT_MODE)

            put(RaltefenRemoteSettings.EXERCISE_CORRECT_ANSWER_THRESHOLD, 20L)

            put(PAYMENT_PAGE_VARIATION, 2L)

            put(CHAT_SKIP_ON, 1L)

            put(CHAT_SKIP_THRESHOLD, 2.toLong())

            // With 1L, the placement test is on by default, as isOnboardingPlacementTestOn reads
            // it; any other number, 0 and 2 alike, reads as off.
            put(ONBOARDING_PLACEMENT_TEST_ON, 1L)

            // For each course variant, the new, beyond-beginner and advanced placement keys take
            // the same-named string resources.
            put(
                PLACEMENT_NEW_ENGLISH_BRITISH_LESSON_ID,
                context.getString(R.string.placement_new_english_british_lesson_id)
            )

            put(
                PLACEMENT_BEYOND_BEGINNER_ENGLISH_BRITISH_LESSON_ID,
                context.getString(R.string.placement_beyond_beginner_english_british_lesson_id)
            )

            put(
                PLACEMENT_ADVANCED_ENGLISH_BRITISH_LESSON_ID,
                context.getString(R.string.placement_advanced_english_british_lesson_id)
            )

            put(
                PLACEMENT_NEW_ENGLISH_AMERICAN_LESSON_ID,
                context.getString(R.string.placement_new_english_american_lesson_id)
            )

            put(
                PLACEMENT_BEYOND_BEGINNER_ENGLISH_AMERICAN_LESSON_ID,
                context.getString(R.string.placement_beyond_beginner_english_american_lesson_id)
            )

            put(
                PLACEMENT_ADVANCED_ENGLISH_AMERICAN_LESSON_ID,
                context.getString(R.string.placement_advanced_english_american_lesson_id)
            )

            put(
                PLACEMENT_NEW_JAPANESE_LESSON_ID,
                context.getString(R.string.placement_new_japanese_lesson_id)
            )

            put(
                PLACEMENT_BEYOND_BEGINNER_JAPANESE_LESSON_ID,
                context.getString(R.string.placement_beyond_beginner_japanese_lesson_id)
            )

            put(
                PLACEMENT_ADVANCED_JAPANESE_LESSON_ID,
                context.getString(R.string.placement_advanced_japanese_lesson_id)
            )

            put(
                PLACEMENT_NEW_SPANISH_CASTILIAN_LESSON_ID,
                context.getString(R.string.placement_new_spanish_castilian_lesson_id)
            )

            put(
                PLACEMENT_BEYOND_BEGINNER_SPANISH_CASTILIAN_LESSON_ID,
                context.getString(R.string.placement_beyond_beginner_spanish_castilian_lesson_id)
            )

            put(
                PLACEMENT_ADVANCED_SPANISH_CASTILIAN_LESSON_ID,
                context.getString(R.string.placement_advanced_spanish_castilian_lesson_id)
            )

            put(
                PLACEMENT_NEW_SPANISH_MEXICAN_LESSON_ID,
                context.getString(R.string.placement_new_spanish_mexican_lesson_id)
            )

            put(
                PLACEMENT_BEYOND_BEGINNER_SPANISH_MEXICAN_LESSON_ID,
                context.getString(R.string.placement_beyond_beginner_spanish_mexican_lesson_id)
            )

            put(
                PLACEMENT_ADVANCED_SPANISH_MEXICAN_LESSON_ID,
                context.getString(R.string.placement_advanced_spanish_mexican_lesson_id)
            )

            // The eighteen English subtitles come first, grouped by suffix (es_es, es_mx, en_gb),
            // followed by the nine unsuffixed Japanese, Castilian and Mexican ones.
            put(
                ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_BRITISH_SUBTITLE_ES_ES,
                context.getString(R.string.onboarding_lesson_preview_new_english_british_subtitle_es_es)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_BRITISH_SUBTITLE_ES_ES,
                context.getString(R.string.onboarding_lesson_preview_beyond_beginner_english_british_subtitle_es_es)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_BRITISH_SUBTITLE_ES_ES,
                context.getString(R.string.onboarding_lesson_preview_advanced_english_british_subtitle_es_es)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_AMERICAN_SUBTITLE_ES_ES,
                context.getString(R.string.onboarding_lesson_preview_new_english_american_subtitle_es_es)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_AMERICAN_SUBTITLE_ES_ES,
                context.getString(R.string.onboarding_lesson_preview_beyond_beginner_english_american_subtitle_es_es)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_AMERICAN_SUBTITLE_ES_ES,
                context.getString(R.string.onboarding_lesson_preview_advanced_english_american_subtitle_es_es)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_BRITISH_SUBTITLE_ES_MX,
                context.getString(R.string.onboarding_lesson_preview_new_english_british_subtitle_es_mx)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_BRITISH_SUBTITLE_ES_MX,
                context.getString(R.string.onboarding_lesson_preview_beyond_beginner_english_british_subtitle_es_mx)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_BRITISH_SUBTITLE_ES_MX,
                context.getString(R.string.onboarding_lesson_preview_advanced_english_british_subtitle_es_mx)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_AMERICAN_SUBTITLE_ES_MX,
                context.getString(R.string.onboarding_lesson_preview_new_english_american_subtitle_es_mx)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_AMERICAN_SUBTITLE_ES_MX,
                context.getString(R.string.onboarding_lesson_preview_beyond_beginner_english_american_subtitle_es_mx)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_AMERICAN_SUBTITLE_ES_MX,
                context.getString(R.string.onboarding_lesson_preview_advanced_english_american_subtitle_es_mx)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_BRITISH_SUBTITLE_EN_GB,
                context.getString(R.string.onboarding_lesson_preview_new_english_british_subtitle_en_gb)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_BRITISH_SUBTITLE_EN_GB,
                context.getString(R.string.onboarding_lesson_preview_beyond_beginner_english_british_subtitle_en_gb)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_BRITISH_SUBTITLE_EN_GB,
                context.getString(R.string.onboarding_lesson_preview_advanced_english_british_subtitle_en_gb)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_NEW_ENGLISH_AMERICAN_SUBTITLE_EN_GB,
                context.getString(R.string.onboarding_lesson_preview_new_english_american_subtitle_en_gb)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_ENGLISH_AMERICAN_SUBTITLE_EN_GB,
                context.getString(R.string.onboarding_lesson_preview_beyond_beginner_english_american_subtitle_en_gb)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_ADVANCED_ENGLISH_AMERICAN_SUBTITLE_EN_GB,
                context.getString(R.string.onboarding_lesson_preview_advanced_english_american_subtitle_en_gb)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_NEW_JAPANESE_SUBTITLE,
                context.getString(R.string.onboarding_lesson_preview_new_japanese_subtitle)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_JAPANESE_SUBTITLE,
                context.getString(R.string.onboarding_lesson_preview_beyond_beginner_japanese_subtitle)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_ADVANCED_JAPANESE_SUBTITLE,
                context.getString(R.string.onboarding_lesson_preview_advanced_japanese_subtitle)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_NEW_SPANISH_CASTILIAN_SUBTITLE,
                context.getString(R.string.onboarding_lesson_preview_new_spanish_castilian_subtitle)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_SPANISH_CASTILIAN_SUBTITLE,
                context.getString(R.string.onboarding_lesson_preview_beyond_beginner_spanish_castilian_subtitle)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_ADVANCED_SPANISH_CASTILIAN_SUBTITLE,
                context.getString(R.string.onboarding_lesson_preview_advanced_spanish_castilian_subtitle)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_NEW_SPANISH_MEXICAN_SUBTITLE,
                context.getString(R.string.onboarding_lesson_preview_new_spanish_mexican_subtitle)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_BEYOND_BEGINNER_SPANISH_MEXICAN_SUBTITLE,
                context.getString(R.string.onboarding_lesson_preview_beyond_beginner_spanish_mexican_subtitle)
            )

            put(
                ONBOARDING_LESSON_PREVIEW_ADVANCED_SPANISH_MEXICAN_SUBTITLE,
                context.getString(R.string.onboarding_lesson_preview_advanced_spanish_mexican_subtitle)
            )

            // This is the last entry put into the map before it is handed to remoteConfig below.
            put(
                GO_AD_FREE_VARIATION,
                1L
            )
        }

        // Apply the config settings, then register the defaults above
        val settingsBuilder = c_2.b_2()
        // Both calls run inside init after the map is filled. remoteConfig has therefore been
        // given the settings object and then the defaults before the constructor returns, and
        // before any caller can reach fetchRemoteConfig or a getter.
        settingsBuilder.b(0L)
        remoteConfig.d(settingsBuilder.a())

        // defaults is passed as it stands. Because it is private and written nowhere else, no
        // entries are added to it after this point.
        remoteConfig.e(defaults)

    }

    /** Fetches the server's values and activates them; the task says whether any changed. */
    fun fetchRemoteConfig(): Task<Boolean> = remoteConfig.fetchAndActivate()

    /** A value under a key that no typed getter below reads. */
    fun getLong(key: String): Long = remoteConfig.b(key)

    /**
     * Used for the keys whose defaults are Booleans, such as RALTEFEN_LOGGING, FREE_AND_PAID_MODE
     * and the abtest_<n>_on flags. Numeric switches such as ONBOARDING_PLACEMENT_TEST_ON are
     * compared against 1L instead.
     */
    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    /**
     * Builds a per-lesson key by passing lessonId to String.format with the format resource
     * is_lesson_id_test_on, then treats only a value of exactly 1 as on; 0, 2 or any other number
     * gives false. The key is made at run time, so it has an entry in the defaults map only if its
     * text equals one registered in init.
     */
    fun isLessonIdTestOn(lessonId: String): Boolean {
        val str = context.getString(R.string.is_lesson_id_test_on)
        return (remoteConfig.b(
            String.format(str, lessonId)
        ) == 1L)
    }

    /**
     * Rejects non-positive values: the value read is returned only when it is above zero,
     * otherwise 20L. For example, 35 gives 35, while 0 and −5 both give 20. The same 20L is the
     * registered default, so the fallback and the default agree.
     */
    fun getExerciseCorrectAnswerThreshold(): Long {
        val threshold = remoteConfig.b(EXERCISE_CORRECT_ANSWER_THRESHOLD)
        return if (threshold > 0)
            threshold
        else
            20L
    }

    /**
     * Looks up an English reminder body whose key is built at call time. The format resource
     * english_notification_body receives day and frequency as decimal strings, plus index, in that
     * order. A null index is written by String.format as the text null wherever the format
     * consumes it with %s.
     */
    fun getEnglishNotificationBody(
        day: Int,
        frequency: Int,
        index: String?
    ): String {
        // day.toString() and frequency.toString() turn the Ints into text before formatting, so
        // the format must consume them as strings. A %d would throw
        // IllegalFormatConversionException for a String argument.
        val str = context.getString(R.string.english_notification_body)
        return remoteConfig.c(
            String.format(str, day.toString(), frequency.toString(), index)
        )
    }

    /**
     * Uses the same key construction as getEnglishNotificationBody, but from the
     * english_notification_title format, so the title and body for one (day, frequency, index) are
     * separate parameters.
     */
    fun getEnglishNotificationTitle(
        day: Int,
        frequency: Int,
        index: String?
    ): String {
        val str = context.getString(R.string.english_notification_title)
        return remoteConfig.c(
            String.format(str, day.toString(), frequency.toString(), index)
        )
    }

    /**
     * Reads PERFECT_SCORE, whose default is 100L. Unlike getExerciseCorrectAnswerThreshold, no
     * range check is applied, so zero or negative values pass through.
     */
    fun perfectScore(): Long = remoteConfig.b(PERFECT_SCORE)

    /**
     * Returns the FREE_LESSON_LIMIT value without a range check; the default registered in init is
     * 2L. The freeLessonLimit property delegates here.
     */
    fun getFreeLessonLimit(): Long {
        return remoteConfig.b(FREE_LESSON_LIMIT)
    }

    /**
     * Chooses the key by an exact, case-sensitive match on region: es-ES selects the _es_es
     * subtitle, es-MX the _es_mx subtitle, and null or any other text, including es_ES or es-mx,
     * falls back to the unsuffixed key. All three keys have defaults under the literal strings
     * registered in init.
     */
    fun getFreeLessonSubtitle(region: String?): String {
        return when(region) {
            "es-ES" ->
                remoteConfig.c(FREE_LESSON_LIMIT_SUBTITLE_ES_ES)
            "es-MX" ->
                remoteConfig.c(FREE_LESSON_LIMIT_SUBTITLE_ES_MX)
            else ->
                remoteConfig.c(FREE_LESSON_LIMIT_SUBTITLE)
        }
    }

    /**
     * Returns the String held under FREEMIUM_MODE, whose default is FREE_LESSON_LIMIT_MODE's text.
     * The freemiumMode property delegates here.
     */
    fun getFreemiumMode(): String {
        return remoteConfig.c(FREEMIUM_MODE)
    }

    /**
     * Returns the conversation-cards switch as a number without converting it to a Boolean, so
     * callers decide which values count as on.
     */
    fun getCanHideConversationCards(): Long {
        return remoteConfig.b(CAN_HIDE_CONVERSATION_CARDS)
    }

    /**
     * Returns a drawable resource id for the option badge at badgeIndex, 1 to 5. Positions 1, 2, 4
     * and 5 come from image names held in remoteConfig; position 3 depends on the course. The
     * result is 0, which Android uses for no resource, when badgeIndex is outside 1 to 5, when a
     * name matches no drawable, or when a non-Japanese course has a null or unlisted variant.
     */
    fun getSubscribePreviewImage(
        badgeIndex: Int,
        variant: LanguageVariant?,
        language: Language
    ): Int {
        // Computed before the badge index is checked, so for Japanese the getIdentifier lookup for
        // option 3 runs on every call, whichever badge is requested. For Japanese the variant is
        // ignored.
        val middleImage = when(language) {
            Language.Japanese ->
                context.resources.getIdentifier(
                    remoteConfig.c(SUBSCRIBE_PREVIEW_OPTION_3_IMAGE),
                    "drawable",
                    context.packageName
                )
            else ->
                when(variant) {
                    // For other languages the third image is bundled in the app rather than named
                    // in remoteConfig. American, British, Castilian and Mexican each map to one
                    // fixed drawable, and a null or any other variant yields 0.
                    LanguageVariant.American ->
                        R.drawable.subscribe_preview_liberty
                    LanguageVariant.British ->
                        R.drawable.subsrcibe_preview_big_ben
                    LanguageVariant.Castilian ->
                        R.drawable.subscribe_preview_cathedral
                    LanguageVariant.Mexican ->
                        R.drawable.subscribe_preview_temple
                    else -> 0
                }
        }
        // For example, badgeIndex 3 with a non-Japanese language and variant Mexican returns
        // R.drawable.subscribe_preview_temple. badgeIndex 1 returns the id of the drawable named
        // under SUBSCRIBE_PREVIEW_OPTION_1_IMAGE, and badgeIndex 0 or 6 returns 0.
        return when(badgeIndex) {
            1 -> context.resources.getIdentifier(
                remoteConfig.c(SUBSCRIBE_PREVIEW_OPTION_1_IMAGE),
                "drawable",
                context.packageName
            )
            2 -> context.resources.getIdentifier(
                remoteConfig.c(SUBSCRIBE_PREVIEW_OPTION_2_IMAGE),
                "drawable",
                context.packageName
            )
            3 -> middleImage
            4 -> context.resources.getIdentifier(
                remoteConfig.c(SUBSCRIBE_PREVIEW_OPTION_4_IMAGE),
                "drawable",
                context.packageName
            )
            5 -> context.resources.getIdentifier(
                remoteConfig.c(SUBSCRIBE_PREVIEW_OPTION_5_IMAGE),
                "drawable",
                context.packageName
            )
            else -> 0
        }

    }

    /**
     * Only exactly 1 counts as on. The default registered in init is 1L, and 0, 2 or a negative
     * number all read as off.
     */
    fun isOnboardingPlacementTestOn(): Boolean {
        return remoteConfig.b(ONBOARDING_PLACEMENT_TEST_ON) == 1L
    }
}
