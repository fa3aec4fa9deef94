/*
 * Defines a fixed catalogue of language entries. Each entry pairs a lookup key and a point count
 * with a language name, a level and three Android resource ids for background, title and colour.
 * Entries fall into five groups by language name and variant string, and the first six entries of
 * each group take levels 1 to 6. The companion's fromKey maps a stored or received key string back
 * to its entry by scanning values().
 */
package app.languages

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.raltefen.kaizenlanguages.R

/**
 * Key is the only value fromKey matches on, so each key must stay unique for a lookup to land on
 * the intended entry. The annotations mark backgroundRes and titleRes as drawable ids and colorRes
 * as a colour id, so they must be resolved through Android resources before they can be drawn.
 */
enum class Language(
    val key: String,
    val points: Int,
    val languageName: String,
    variant: String?,
    val level: Int,
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val titleRes: Int,
    @ColorRes val colorRes: Int
) {
    /**
     * Placeholder entry whose key is "unknown". fromKey("unknown") returns this entry rather than
     * null, so callers that treat null as "no language" will see None only for that exact key. It
     * has 0 points and shares Shun's title drawable.
     */
    None(
        "unknown",
        0,
        "unknown",
        null,
        1,
        R.drawable.green_background,
        R.drawable.language_shun,
        R.color.payment_discount_green
    ),

    /**
     * Japanese group: six entries with a null variant, levels 1 to 6 from Mizuki to Shun. Their
     * points are 12, 7, 9, 9, 16 and 8.
     */
    Mizuki(
        key = "mizuki",
        12,
        "japanese",
        null,
        1,
        R.drawable.green_background,
        R.drawable.language_mizuki,
        R.color.payment_discount_green
    ),

    Satoshi(
        key = "satoshi",
        7,
        "japanese",
        null,
        2,
        R.drawable.orange_background,
        R.drawable.language_satoshi,
        R.color.raltefen_orange
    ),

    Miho(
        key = "miho",
        9,
        "japanese",
        null,
        3,
        R.drawable.dark_violet_background,
        R.drawable.language_miho,
        R.color.raltefen_indicator_violet_dark
    ),

    Maiko(
        key = "maiko",
        9,
        "japanese",
        null,
        4,
        R.drawable.blue_background,
        R.drawable.language_maiko,
        R.color.raltefen_indicator_blue
    ),

    Takumi(
        key = "takumi",
        16,
        "japanese",
        null,
        5,
        R.drawable.red_background,
        R.drawable.language_takumi,
        R.color.raltefen_red
    ),

    Shun(
        key = "shun",
        8,
        "japanese",
        null,
        6,
        R.drawable.dark_blue_background,
        R.drawable.language_shun,
        R.color.raltefen_indicator_dark_blue_secondary
    ),

    /**
     * Castilian Spanish group, levels 1 to 6 from Carlos to Antonio, with points 12, 7, 9, 12, 10
     * and 10.
     */
    Carlos(
        key = "carlos",
        12,
        "spanish",
        "castilian",
        1,
        R.drawable.lessons_pink_item_background,
        R.drawable.language_carlos,
        R.color.raltefen_dark_red
    ),

    Ana(
        key = "ana",
        7,
        "spanish",
        "castilian",
        2,
        R.drawable.lessons_light_green_item_background,
        R.drawable.language_ana,
        R.color.raltefen_turquoise
    ),

    Pilar(
        key = "pilar",
        9,
        "spanish",
        "castilian",
        3,
        R.drawable.lessons_blue_item_background,
        R.drawable.language_pilar,
        R.color.raltefen_secondary_light_blue
    ),

    Alberto(
        key = "alberto",
        12,
        "spanish",
        "castilian",
        4,
        R.drawable.lessons_yellow_item_background,
        R.drawable.language_alberto,
        R.color.raltefen_secondary_yellow
    ),

    Noelia(
        key = "noelia",
        10,
        "spanish",
        "castilian",
        5,
        R.drawable.lessons_violet_item_background,
        R.drawable.language_noelia,
        R.color.raltefen_indicator_violet
    ),

    Antonio(
        key = "antonio",
        10,
        "spanish",
        "castilian",
        6,
        R.drawable.lessons_orange_item_background,
        R.drawable.language_antonio,
        R.color.raltefen_orange
    ),

    /**
     * Mexican Spanish group, levels 1 to 6 from Miguel to Diego. Tester, further down, carries the
     * same language and variant at level 7.
     */
    Miguel(
        key = "miguel",
        12,
        "spanish",
        "mexican",
        1,
        R.drawable.lessons_green_item_background,
        R.drawable.language_miguel,
        R.color.raltefen_green
    ),

    Sofia(
        key = "sofia",
        7,
        "spanish",
        "mexican",
        2,
        R.drawable.lessons_orange_item_background,
        R.drawable.language_sofia,
        R.color.raltefen_orange
    ),

    Consuelo(
        key = "consuelo",
        9,
        "spanish",
        "mexican",
        3,
        R.drawable.lessons_dark_blue_item_background,
        R.drawable.language_consuelo,
        R.color.raltefen_secondary_blue
    ),

    Jorge(
        key = "jorge",
        12,
        "spanish",
        "mexican",
        4,
        R.drawable.lessons_violet_item_background,
        R.drawable.language_jorge,
        R.color.raltefen_indicator_violet
    ),

    Guadalupe(
        key = "guadalupe",
        10,
        "spanish",
        "mexican",
        5,
        R.drawable.lessons_blue_item_background,
        R.drawable.language_guadalupe,
        R.color.raltefen_secondary_light_blue
    ),

    Diego(
        key = "diego",
        10,
        "spanish",
        "mexican",
        6,
        R.drawable.lessons_pink_item_background,
        R.drawable.language_diego,
        R.color.raltefen_light_red
    ),

    /**
     * British English group, levels 1 to 6 from Hannah to Lucy, with points 14, 10, 9, 11, 10 and
     * 10.
     */
    Hannah(
        key = "hannah",
        14,
        "english",
        "british",
        1,
        R.drawable.red_background,
        R.drawable.language_hannah,
        R.color.raltefen_red
    ),

    Mark(
        key = "mark",
        10,
        "english",
        "british",
        2,
        R.drawable.dark_blue_background_secondary,
        R.drawable.language_mark,
        R.color.percentage_color_blue
    ),

    Alex(
        key = "alex",
        9,
        "english",
        "british",
        3,
        R.drawable.green_background,
        R.drawable.language_alex,
        R.color.payment_discount_green
    ),

    Claire(
        key = "claire",
        11,
        "english",
        "british",
        4,
        R.drawable.dark_violet_background,
        R.drawable.language_claire,
        R.color.raltefen_indicator_violet_dark
    ),

    Toby(
        key = "toby",
        10,
        "english",
        "british",
        5,
        R.drawable.orange_background,
        R.drawable.language_toby,
        R.color.raltefen_orange
    ),

    Lucy(
        key = "lucy",
        10,
        "english",
        "british",
        6,
        R.drawable.blue_background,
        R.drawable.language_lucy,
        R.color.raltefen_indicator_blue
    ),

    /**
     * American English group, levels 1 to 6 from Ashley to Emily. It has the same point sequence
     * as the British group.
     */
    Ashley(
        key = "ashley",
        14,
        "english",
        "american",
        1,
        R.drawable.dark_blue_background_secondary,
        R.drawable.language_ashley,
        R.color.percentage_color_blue
    ),

    Michael(
        key = "michael",
        10,
        "english",
        "american",
        2,
        R.drawable.red_background,
        R.drawable.language_michael,
        R.color.raltefen_red
    ),

    Joseph(
        key = "joseph",
        9,
        "english",
        "american",
        3,
        R.drawable.orange_background,
        R.drawable.language_joseph,
        R.color.raltefen_orange
    ),

    Linda(
        key = "linda",
        11,
        "english",
        "american",
        4,
        R.drawable.blue_background,
        R.drawable.language_linda,
        R.color.raltefen_indicator_blue
    ),

    Daniel(
        key = "daniel",
        10,
        "english",
        "american",
        5,
        R.drawable.green_background,
        R.drawable.language_daniel,
        R.color.payment_discount_green
    ),

    Emily(
        key = "emily",
        10,
        "english",
        "american",
        6,
        R.drawable.dark_violet_background,
        R.drawable.language_emily,
        R.color.raltefen_indicator_violet_dark
    ),

    /**
     * Mexican Spanish entry at level 7, one above the highest level of every other group. It
     * reuses Antonio's title drawable, Miguel's colour and the blue item background that Pilar and
     * Guadalupe also use.
     */
    Tester(
        key = "tester",
        10,
        "spanish",
        "mexican",
        7,
        R.drawable.lessons_blue_item_background,
        R.drawable.language_antonio,
        R.color.raltefen_green
    );

    /**
     * fromKey compares keys with ==, so matching is exact and case-sensitive: fromKey("miho")
     * gives Miho, while fromKey("Miho") gives null. A null key also yields null, because every
     * entry's key is non-null. values() builds a fresh array on each call, and find scans it in
     * declaration order and stops at the first hit.
     */
    companion object {
        /**
         * Returns the first language whose key matches, or null if none does.
         */
        fun fromKey(key: String?) = Language.values().find { it.key == key }
    }
}
