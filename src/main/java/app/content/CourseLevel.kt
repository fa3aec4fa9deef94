/*
 * Lists each course level the app offers, pairing a level code with an icon shown before any
 * progress, an icon shown with progress, an indicator colour and a language variant. Japanese
 * entries use N codes and a null variant, while the Spanish and English entries share the codes A1
 * and A2 and differ only by variant string and drawables. Since a code such as A1 repeats across
 * four entries, code alone does not pick one level; the variant and language are needed as well.
 */
package app.content

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.raltefen.kaizenlanguages.R

/**
 * In every language the first level uses the blue indicator colour and the second the light red
 * one, so colour follows rank within a language rather than the language itself.
 */
enum class CourseLevel(
    val code: String,
    levelName: String,
    @DrawableRes val noProgressIconRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
    val variant: String?
) {
    // Japanese levels
    JapaneseN5(
        code = "N5",
        levelName = "Beginner",
        noProgressIconRes = R.drawable.japanese_n5_no_progress,
        iconRes = R.drawable.japanese_n5,
        colorRes = R.color.raltefen_indicator_blue,
        variant = null
    ),
    /**
     * Japanese has no variant, so variant is null here and in N5, and only the code separates the
     * two Japanese entries.
     */
    JapaneseN4(
        code = "N4",
        levelName = "Elementary",
        noProgressIconRes = R.drawable.japanese_n4_no_progress,
        iconRes = R.drawable.japanese_n4,
        colorRes = R.color.raltefen_indicator_secondary_light_red,
        variant = null
    ),
    /**
     * This entry shares code A1, name and colour with SpanishMexicanA1; only variant and drawables
     * differ.
     */
    SpanishCastilianA1(
        code = "A1",
        levelName = "Beginner",
        noProgressIconRes = R.drawable.spanish_castilian_a1_no_progress,
        iconRes = R.drawable.spanish_castilian_a1,
        colorRes = R.color.raltefen_indicator_blue,
        variant = "castilian"
    ),
    SpanishCastilianA2(
        code = "A2",
        levelName = "Elementary",
        noProgressIconRes = R.drawable.spanish_castilian_a2_no_progress,
        iconRes = R.drawable.spanish_castilian_a2,
        colorRes = R.color.raltefen_indicator_secondary_light_red,
        variant = "castilian"
    ),
    SpanishMexicanA1(
        code = "A1",
        levelName = "Beginner",
        noProgressIconRes = R.drawable.spanish_mexican_a1_no_progress,
        iconRes = R.drawable.spanish_mexican_a1,
        colorRes = R.color.raltefen_indicator_blue,
        variant = "mexican"
    ),
    SpanishMexicanA2(
        code = "A2",
        levelName = "Elementary",
        noProgressIconRes = R.drawable.spanish_mexican_a2_no_progress,
        iconRes = R.drawable.spanish_mexican_a2,
        colorRes = R.color.raltefen_indicator_secondary_light_red,
        variant = "mexican"
    ),
    /**
     * English variants are lowercase words, british or american, and each pairs with code A1 or A2
     * just as Spanish does.
     */
    EnglishBritishA1(
        code = "A1",
        levelName = "Beginner",
        noProgressIconRes = R.drawable.english_british_a1_no_progress,
        iconRes = R.drawable.english_british_a1,
        colorRes = R.color.raltefen_indicator_blue,
        variant = "british"
    ),
    EnglishBritishA2(
        code = "A2",
        levelName = "Elementary",
        noProgressIconRes = R.drawable.english_british_a2_no_progress,
        iconRes = R.drawable.english_british_a2,
        colorRes = R.color.raltefen_indicator_secondary_light_red,
        variant = "british"
    ),
    EnglishAmericanA1(
        code = "A1",
        levelName = "Beginner",
        noProgressIconRes = R.drawable.english_american_a1_no_progress,
        iconRes = R.drawable.english_american_a1,
        colorRes = R.color.raltefen_indicator_blue,
        variant = "american"
    ),
    EnglishAmericanA2(
        code = "A2",
        levelName = "Elementary",
        noProgressIconRes = R.drawable.english_american_a2_no_progress,
        iconRes = R.drawable.english_american_a2,
        colorRes = R.color.raltefen_indicator_secondary_light_red,
        variant = "american"
    )
}
