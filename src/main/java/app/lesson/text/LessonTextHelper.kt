/*
 * Turns lesson strings with inline markup into styled Android text, and gathers the view,
 * preference and account helpers the lesson screens share in one companion object. Each markup
 * pass copies the string into a SpannableStringBuilder, collects marker contents by regex, finds
 * them again with indexOf, sets colour, bold or clickable spans and deletes the marker characters
 * in place. Later passes therefore see text already shortened by earlier ones, and pass order
 * decides what still matches. Preference readers map stored values to enums or fallback strings,
 * and only getOrCreateUserId writes. Streak helpers split a streak into weeks of seven for
 * colouring, numbering and progress reset.
 */
package app.lesson.text

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseUser
import com.raltefen.kaizenlanguages.R
import common.FlagResources
import app.conjugation.Answer
import language.LanguageVariant
import language.Language as TargetLanguage
import app.payment.CompletionBannerBinding
import app.content.ExercisesOptions
import extensions.dpToPx
import extensions.hide
import extensions.show
import java.util.Locale
import java.util.UUID
import app.model.KanaInputMode
import app.languages.Language
import logging.AppLogger
import progress.UserProgress
import pk.RaltefenRemoteSettings
import app.chat.feedback.ColoredClickableSpan
import app.tracking.AnalyticsTracker
import app.user.SharedUser

/**
 * Has no instance state; every helper is declared in its companion object and is reached through
 * the class name or the helpers field.
 */
class LessonTextHelper {
    /**
     * Named companion, so Kotlin callers write LessonTextHelper.someHelper. The wrappers that
     * follow let a call pass an extension's receiver as an ordinary first argument, which is also
     * the shape Java sees.
     */
    companion object TextHelpers {
        /** This object, under the name most callers use. */
        @JvmField
        val helpers: TextHelpers = this

        // The preference readers below are also called with the preferences as their argument.
        @JvmName("agentEnvironmentOf")
        fun getAgentEnvironment(prefs: AppPreferences, context: Context) = prefs.getAgentEnvironment(context)

        @JvmName("cardEnvironmentOf")
        fun getCardEnvironment(prefs: AppPreferences, context: Context) = prefs.getCardEnvironment(context)

        @JvmName("dataEnvironmentOf")
        fun getDataEnvironment(prefs: AppPreferences, context: Context) = prefs.getDataEnvironment(context)

        @JvmName("targetGenderOf")
        fun getTargetGender(prefs: AppPreferences) = prefs.getTargetGender()

        @JvmName("supportLanguageOf")
        fun getSupportLanguage(prefs: AppPreferences) = prefs.getSupportLanguage()

        /** The language the app's texts are shown in (the support language). */
        fun getLocalisedLanguage(prefs: AppPreferences) = prefs.getSupportLanguage()

        /**
         * The result is a course key such as spanish_mexican or none, built by the reader further
         * down, not a BCP 47 language tag.
         */
        @JvmName("localeTagOf")
        fun getLocaleTag(prefs: AppPreferences) = prefs.getLocaleTag()

        @JvmName("targetLanguageOf")
        fun getTargetLanguage(prefs: AppPreferences) = prefs.getTargetLanguage()

        @JvmName("targetLanguageVariantOf")
        fun getTargetLanguageVariant(prefs: AppPreferences) = prefs.getTargetLanguageVariant()

        @JvmName("activeCharSetOf")
        fun getActiveCharSet(prefs: AppPreferences) = prefs.getActiveCharSet()

        /**
         * Not a pure read: the first call stores a newly generated id, as the extension below
         * shows.
         */
        @JvmName("orCreateUserIdOf")
        fun getOrCreateUserId(prefs: AppPreferences) = prefs.getOrCreateUserId()

        /**
         * Unlike the readers above, this takes the remote settings object rather than the local
         * preferences.
         */
        @JvmName("inAppAdsPlanOf")
        fun isInAppAdsPlan(settings: RaltefenRemoteSettings) = settings.isInAppAdsPlan()

        // The view helpers below are also called with the view (or context) as their first argument.
        @JvmName("updateStreakCirclesOf")
        fun updateStreakCircles(
            context: Context, currentStreak: Int, todayScore: Int, dailyGoal: Int,
            streakCircles: List<CompletionBannerBinding>
        ) = context.updateStreakCircles(currentStreak, todayScore, dailyGoal, streakCircles)

        @JvmName("styleGreenCardOf")
        fun styleGreenCard(context: Context, cardView: LinearLayout, pronunciationGuide: TextView, cardText: TextView) =
            context.styleGreenCard(cardView, pronunciationGuide, cardText)

        @JvmName("styleGreyCardOf")
        fun styleGreyCard(context: Context, cardView: LinearLayout, pronunciationGuide: TextView, cardText: TextView) =
            context.styleGreyCard(cardView, pronunciationGuide, cardText)

        @JvmName("setInstructionsClickableSpanOf")
        fun setInstructionsClickableSpan(
            view: TextView, text: String?, context: Context, cardType: String?, showExplanation: (String?) -> Unit
        ) = view.setInstructionsClickableSpan(text, context, cardType, showExplanation)

        @JvmName("styleDarkBlueButtonOf")
        fun styleDarkBlueButton(view: TextView) = view.styleDarkBlueButton()

        @JvmName("styleBlueOutlineButtonOf")
        fun styleBlueOutlineButton(view: TextView) = view.styleBlueOutlineButton()

        @JvmName("highlightAsterisksOf")
        fun highlightAsterisks(view: TextView, text: String?, context: Context) = view.highlightAsterisks(text, context)

        @JvmName("formatGrammarTextOf")
        fun formatGrammarText(view: TextView, row: String?, context: Context) = view.formatGrammarText(row, context)

        /** openSubscriptions and isValidPassword under the names some callers use. */
        fun openSubscriptionSettings(context: Context) = openSubscriptions(context)

        /**
         * Same rule as isValidPassword: at least eight characters once surrounding whitespace is
         * trimmed.
         */
        fun isPasswordValid(password: String) = isValidPassword(password)

        /**
         * Resource id 0 leaves that side without a drawable, so the defaults clear all four sides.
         * Drawables keep their intrinsic size, and a null view makes the call do nothing.
         */
        fun setDrawableResources(
            textView: TextView?,
            leftDrawableResourceId: Int = 0,
            topDrawableResourceId: Int = 0,
            rightDrawableResourceId: Int = 0,
            bottomDrawableResourceId: Int = 0,
        ) {

            textView?.setCompoundDrawablesWithIntrinsicBounds(
                leftDrawableResourceId,
                topDrawableResourceId,
                rightDrawableResourceId,
                bottomDrawableResourceId,
            )
        }


        /**
         * Draws the bitmap resource inside a white circle with a coloured ring and sets it on the
         * view. The square canvas is the bitmap's shorter side plus the ring width on each side.
         * The bitmap is centred, so a longer side overflows and is cut off, and the rounded
         * drawable then hides everything outside the inscribed circle. Example: a 100 by 120
         * bitmap with an 8 px ring gives a 116 px canvas; the bitmap is drawn at x 8, y -2, so it
         * loses 2 px at top and bottom.
         */
        fun setCircleImage(
            imageView: AppCompatImageView,
            resourceId: Int,
            context: Context,
            strokeWidth: Int,
            color: Int
        ) {
            // decodeResource returns null for resources that are not bitmaps, such as vector
            // drawables. In that case nothing is drawn and the view keeps its current image.
            BitmapFactory.decodeResource(context.resources, resourceId)
                ?.let { originalBitmap ->
                    val strokeWidthDp = strokeWidth
                    // strokeWidth arrives in dp and is converted here, so callers pass
                    // density-independent values.
                    val strokeWidthInPixels = dpToPx(strokeWidthDp, context)

                    // Side of the square output; the sum is truncated to whole pixels only once,
                    // after adding.
                    val targetSize =
                        (2 * strokeWidthInPixels + minOf(originalBitmap.width, originalBitmap.height)).toInt()

                    val canvasBitmap = Bitmap.createBitmap(
                        targetSize,
                        targetSize,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(canvasBitmap)

                    // White fills the margin around the bitmap and shows through any transparent
                    // pixels in it.
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(
                        originalBitmap,
                        (targetSize - originalBitmap.width) / 2f,
                        (targetSize - originalBitmap.height) / 2f,
                        null
                    )

                    val borderPaint = Paint().apply {
                        style = Paint.Style.STROKE
                        // The stroke is centred on a circle whose edge lies on the canvas border,
                        // so half of this doubled width falls outside the canvas. The visible ring
                        // is therefore strokeWidthInPixels wide, exactly the margin left around
                        // the bitmap.
                        this.strokeWidth = strokeWidthInPixels * 2f
                        this.color = color
                        isAntiAlias = true
                    }
                    // Both centre coordinates use the width; the canvas is square, so this is its
                    // middle.
                    canvas.drawCircle(
                        canvas.width / 2f,
                        canvas.width / 2f,
                        (targetSize) / 2f,
                        borderPaint
                    )

                    // isCircular clips to the largest inscribed circle, hiding the white square
                    // corners.
                    val roundedDrawable =
                        RoundedBitmapDrawableFactory.create(context.resources, canvasBitmap).apply {
                            isCircular = true
                            setAntiAlias(true)
                        }
                    imageView.setImageDrawable(roundedDrawable)
                }
        }

        /**
         * Colours seven circles for the current week of a streak. Circles whose index is below
         * currentStreak % 7 are green, for days already done this week. The rest are dark blue
         * with a visible progress bar, except when the remainder is 0, the streak is positive and
         * today's goal is met; that is a week just closed, and every circle turns green. Example:
         * streak 10 gives remainder 3, so circles 0 to 2 are green and 3 to 6 blue; streak 14 is
         * all blue until today's score reaches the goal, then all green.
         */
        fun Context.updateStreakCircles(
            currentStreak: Int,
            todayScore: Int,
            dailyGoal: Int,
            streakCircles: List<CompletionBannerBinding>
        ) {
            // Position within a seven-day week. It is 0 both for a zero streak and for one that
            // has just filled a week, and the check below tells these apart.
            val streakRemainderDays = currentStreak % 7
            val isGoalComplete = todayScore >= dailyGoal

            streakCircles.forEachIndexed { index, streakBinding ->

                if (index + 1 > streakRemainderDays) {

                    // True in every case except a just-completed week with the goal met, so only
                    // that case turns the remaining circles green.
                    if (streakRemainderDays != 0 || currentStreak <= 0 || !isGoalComplete) {
                        streakBinding.completionText.background =
                            ContextCompat.getDrawable(this, R.drawable.text_circle_dark_blue)
                        streakBinding.completionText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.circle_light_blue
                            )
                        )
                        streakBinding.completionProgress.progressDrawable =
                            ContextCompat.getDrawable(this, R.drawable.lesson_progress_bar)
                        // Needed because the green branches hide the bar; a binding recoloured
                        // from green to blue would otherwise stay without it.
                        streakBinding.completionProgress.show()

                    } else {
                        streakBinding.completionText.background =
                            ContextCompat.getDrawable(this, R.drawable.lesson_text_circle_green)
                        streakBinding.completionText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.white
                            )
                        )
                        streakBinding.completionProgress.hide()
                    }
                } else {

                    streakBinding.completionText.background =
                        ContextCompat.getDrawable(this, R.drawable.lesson_text_circle_green)
                    streakBinding.completionText.setTextColor(ContextCompat.getColor(this, R.color.white))
                    streakBinding.completionProgress.hide()
                }

                // Every circle's progress is zeroed whatever its colour; postStreakUpdate does the
                // same again from a posted main-thread message.
                streakBinding.completionProgress.progress = 0
            }
        }


        /**
         * Parses one card string into styled text, and null input gives null. Passes run in this
         * order: asterisks bold, then <<...<< violet bold, <green> and <red> coloured bold, and
         * finally culture and grammar notes as bold clickable spans built with the callback and
         * the card number. Because each pass deletes its own markers, a later pass always works on
         * text already shortened by the earlier ones.
         */
        fun formatCardText(
            cardText: String?,
            context: Context,
            showExplanation: (String?) -> Unit
        ): SpannableStringBuilder? {
            if (cardText == null) return null

            @SuppressLint("UseKtx")
            val formatSpan = SpannableStringBuilder(cardText)
            // Each lazy group pairs an opening marker with the nearest following one of the same
            // kind, so a marker cannot nest inside itself. Because '.' does not match a line
            // break, a marked run must stay on one line.
            val rollBackPattern = Regex("<<(.*?)<<")
            // Culture and grammar tags allow any characters between the tag word and '>', and only
            // the text between the two tags is captured.
            val cultureNotePattern = Regex("<culture.*?>(.*?)<culture.*?>")
            val greenPattern = Regex("<green>(.*?)<green>")
            val redPattern = Regex("<red>(.*?)<red>")
            val grammarNotePattern = Regex("<grammar.*?>(.*?)<grammar.*?>")
            // Read from the unmodified cardText, before any tag is deleted, and the first |...>
            // segment found there is the value. Every clickable span on this card receives the
            // same number.
            val cardNumber = extractCardNumber(cardText)


            // Runs first, so asterisks are gone before the other patterns are matched. It edits
            // the builder in place, which is why its return value can be ignored here.
            applyAsteriskStyle(formatSpan)

            // bold text highlighted in violet
            if (rollBackPattern.containsMatchIn(formatSpan)) {
                // toList collects every match before the loop starts deleting characters, so the
                // loop never iterates a lazy match sequence over a builder it is changing.
                val matchedItems = rollBackPattern.findAll(formatSpan).map {
                    it.groupValues[1]
                }.toList()

                matchedItems.forEach { item ->
                    val startIndex = formatSpan.indexOf(item)
                    val endIndex = startIndex + item.length
                    val rollBackColor = ContextCompat.getColor(context, R.color.raltefen_violet)

                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
                    // at either edge. Deleting the markers around it just shifts the span along
                    // with its text.
                    formatSpan.setSpan(
                        ForegroundColorSpan(rollBackColor),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The start is the first occurrence of the inner text in the builder. The
                    // opener is removed first, which moves the closer two places left to
                    // endIndex-2. Example: 'Say <<hola<< now' gives start 6 and end 10. Deleting 4
                    // to 6 leaves 'hola' at 4 to 8 and the closer at 8 to 10.
                    formatSpan.delete(startIndex - 2, startIndex)
                    formatSpan.delete(endIndex - 2, endIndex)
                }
            }

            if (greenPattern.containsMatchIn(formatSpan)) {
                val matchedItems = greenPattern.findAll(formatSpan).map {
                    it.groupValues[1]
                }.toList()

                matchedItems.forEach { item ->
                    val startIndex = formatSpan.indexOf("<green>$item<green>") + "<green>".length
                    // Searching for the tagged form, not the bare word, finds this item's own
                    // markers even when the same word occurs earlier without tags.
                    val endIndex = startIndex + item.length
                    val greenColor =
                        ContextCompat.getColor(context, R.color.payment_discount_green)

                    formatSpan.setSpan(
                        ForegroundColorSpan(greenColor),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Seven is the length of '<green>'. Example: in 'a <green>si<green> b' the
                    // tagged text starts at 2, so start is 9 and end 11. Deleting 2 to 9 moves the
                    // closer to 4 to 11, which is end-7 to end.
                    formatSpan.delete(startIndex - 7, startIndex)
                    formatSpan.delete(endIndex - 7, endIndex)
                }
            }


            // Same scheme as the green pass, using the five-character '<red>' marker for both
            // offsets.
            if (redPattern.containsMatchIn(formatSpan)) {
                val matchedItems = redPattern.findAll(formatSpan).map {
                    it.groupValues[1]
                }.toList()

                matchedItems.forEach { item ->
                    val startIndex = formatSpan.indexOf("<red>$item<red>") + "<red>".length
                    val endIndex = startIndex + item.length
                    val redColor = ContextCompat.getColor(context, R.color.raltefen_red)

                    formatSpan.setSpan(
                        ForegroundColorSpan(redColor),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.delete(startIndex - "<red>".length, startIndex)
                    formatSpan.delete(endIndex - "<red>".length, endIndex)

                }
            }


            // bold clickable note text
            if (cultureNotePattern.containsMatchIn(cardText)) {
                // Presence is tested on the original cardText, while matching runs on the builder
                // that earlier passes have already stripped.
                val matchedItems = cultureNotePattern.findAll(formatSpan).map {
                    it.groupValues[1]
                }.toList()

                // A new span for each item, built with type 1, the shared callback and the card
                // number; grammar notes below use type 2.
                matchedItems.forEach { item ->
                    val cultureNoteClick =
                        ColoredClickableSpan(
                            1,
                            context,
                            showExplanation,
                            cardNumber
                        )
                    // The pass relies on culture tags exactly 15 characters long. The inner text
                    // is taken to start 15 characters after the first remaining '<culture|'. Then
                    // 15 characters are deleted before it, and, after that shift, the 15 before
                    // endIndex for the closing tag.
                    val startIndex = formatSpan.indexOf("<culture|") + 15
                    val endIndex = startIndex + item.length

                    formatSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.setSpan(
                        cultureNoteClick,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.delete(startIndex - 15, startIndex)
                    formatSpan.delete(endIndex - 15, endIndex)
                }
            }

            // bold clickable note text
            if (grammarNotePattern.containsMatchIn(cardText)) {
                // Checked again on the builder, since earlier passes have changed it; null skips
                // the loop.
                val matchedItems = if (grammarNotePattern.containsMatchIn(formatSpan)) {
                    grammarNotePattern.findAll(formatSpan).map {
                        it.groupValues[1]
                    }.toList()
                } else {
                    null
                }

                matchedItems?.forEach { item ->
                    val grammarNoteClick =
                        ColoredClickableSpan(
                            2,
                            context,
                            showExplanation,
                            cardNumber
                        )
                    // Same fixed 15-character layout as the culture tags, located from the first
                    // remaining '<grammar|'.
                    val startIndex = formatSpan.indexOf("<grammar|") + 15
                    val endIndex = startIndex + item.length

                    formatSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.setSpan(
                        grammarNoteClick,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.delete(startIndex - 15, startIndex)
                    formatSpan.delete(endIndex - 15, endIndex)
                }
            }

            return formatSpan
        }


        /**
         * Bolds each *...* run and deletes both asterisks in the builder it is given, then returns
         * that same builder. Each item is placed after the first asterisk still present, so pairs
         * are handled left to right as earlier ones disappear. Example: 'a *b* c *de*' puts 'b' at
         * 3 to 4 and leaves 'a b c *de*'. Then 'de' follows the asterisk at 6, spans 7 to 9, and
         * the result is 'a b c de'.
         */
        fun applyAsteriskStyle(formatSpan: SpannableStringBuilder): SpannableStringBuilder {
            // The backslashes escape the asterisk. The lazy group stops at the next asterisk, so a
            // run never contains one.
            val yellowHighlightPattern = Regex("\\*(.*?)\\*")

            if (yellowHighlightPattern.containsMatchIn(formatSpan)) {
                val matchedItems = yellowHighlightPattern.findAll(formatSpan).map {
                    it.groupValues[1]
                }.toList()

                matchedItems.forEach { item ->
                    val startIndex = formatSpan.indexOf("*") + "*".length
                    val endIndex = startIndex + item.length

                    formatSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.delete(startIndex - "*".length, startIndex)
                    formatSpan.delete(endIndex - "*".length, endIndex)
                }

            }
            return formatSpan
        }

        /**
         * Works like formatCardText up to the grammar notes, but has no culture pass and no
         * callback. Grammar note text only turns bold, and its 15-character tags are removed. Null
         * input gives null.
         */
        fun formatTextSpans(
            cardText: String?,
            context: Context
        ): SpannableStringBuilder? {
            if (cardText == null) return null

            @SuppressLint("UseKtx")
            var formatSpan = SpannableStringBuilder(cardText)
            val rollBackPattern = Regex("<<(.*?)<<")
            val greenPattern = Regex("<green>(.*?)<green>")
            val redPattern = Regex("<red>(.*?)<red>")
            val grammarNotePattern = Regex("<grammar.*?>(.*?)<grammar.*?>")

            // The same builder comes back, so the reassignment only keeps the local pointing at
            // the value the helper returns.
            formatSpan = applyAsteriskStyle(formatSpan)

            // bold text highlighted in violet
            if (rollBackPattern.containsMatchIn(formatSpan)) {
                val matchedItems = rollBackPattern.findAll(formatSpan).map {
                    it.groupValues[1]
                }.toList()

                matchedItems.forEach { item ->
                    val startIndex = formatSpan.indexOf(item)
                    val endIndex = startIndex + item.length
                    val rollBackColor = ContextCompat.getColor(context, R.color.raltefen_violet)

                    formatSpan.setSpan(
                        ForegroundColorSpan(rollBackColor),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Same two-step deletion as in formatCardText: the opener first, then the
                    // closer, now at endIndex-2.
                    formatSpan.delete(startIndex - 2, startIndex)
                    formatSpan.delete(endIndex - 2, endIndex)
                }
            }

            if (greenPattern.containsMatchIn(formatSpan)) {
                val matchedItems = greenPattern.findAll(formatSpan).map {
                    it.groupValues[1]
                }.toList()

                matchedItems.forEach { item ->
                    val startIndex = formatSpan.indexOf("<green>$item<green>") + "<green>".length
                    val endIndex = startIndex + item.length
                    val greenColor =
                        ContextCompat.getColor(context, R.color.payment_discount_green)

                    formatSpan.setSpan(
                        ForegroundColorSpan(greenColor),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.delete(startIndex - 7, startIndex)
                    formatSpan.delete(endIndex - 7, endIndex)
                }
            }


            if (redPattern.containsMatchIn(formatSpan)) {
                val matchedItems = redPattern.findAll(formatSpan).map {
                    it.groupValues[1]
                }.toList()

                matchedItems.forEach { item ->
                    val startIndex = formatSpan.indexOf("<red>$item<red>") + "<red>".length
                    val endIndex = startIndex + item.length
                    val redColor = ContextCompat.getColor(context, R.color.raltefen_red)

                    formatSpan.setSpan(
                        ForegroundColorSpan(redColor),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatSpan.delete(startIndex - "<red>".length, startIndex)
                    formatSpan.delete(endIndex - "<red>".length, endIndex)

                }
            }


            // bold grammar note text
            val matchedItems = if (grammarNotePattern.containsMatchIn(formatSpan)) {
                grammarNotePattern.findAll(formatSpan).map {
                    it.groupValues[1]
                }.toList()
            } else {
                null
            }

            // Unlike in formatCardText, grammar text here gets a bold span only, with no clickable
            // span.
            matchedItems?.forEach { item ->
                val startIndex = formatSpan.indexOf("<grammar|") + 15
                val endIndex = startIndex + item.length

                formatSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                formatSpan.delete(startIndex - 15, startIndex)
                formatSpan.delete(endIndex - 15, endIndex)
            }

            return formatSpan
        }

        /**
         * Writes day numbers into the seven circles from the stored progress. Only a week just
         * completed with today's goal met passes true to setDayNumber. Every other state passes
         * false, and for streaks of seven or more that shows the next week's numbers.
         */
        fun updateStreakDays(
            prefs: UserProgress,
            streakCircles: List<CompletionBannerBinding>
        ) {
            // Same remainder as updateStreakCircles, so colours and numbers agree on where the
            // week starts.
            val streakRemainderDays = prefs.currentStreak % 7
            val isGoalComplete = prefs.todayScore >= prefs.dailyGoal

            streakCircles.forEachIndexed { index, streakBinding ->

                if (streakRemainderDays == 0 && prefs.currentStreak > 0 && !isGoalComplete) {
                    setDayNumber(false, prefs.currentStreak, streakBinding, index)
                } else if (streakRemainderDays == 0 && prefs.currentStreak > 0 && isGoalComplete) {
                    setDayNumber(true, prefs.currentStreak, streakBinding, index)
                } else {
                    setDayNumber(false, prefs.currentStreak, streakBinding, index)
                }
            }
        }

        /**
         * Zeroes every circle's progress from a message posted to the main looper. It can be
         * called from any thread, and it runs after the work already queued there.
         */
        fun postStreakUpdate(
            streakCircles: List<CompletionBannerBinding>
        ) {
            Handler(Looper.getMainLooper()).post { streakCircles.forEach { it.completionProgress.progress = 0 } }
        }

        /**
         * Gives the circle at index a day number. Below seven days the circles read 1 to 7.
         * Otherwise the week is streakDays / 7, plus 1 when greenDaysComplete is false, and circle
         * i shows (week - 1) * 7 + i + 1. Examples: streak 10 gives week 2 and circles 8 to 14.
         * Streak 14 with the goal not met gives week 3 and 15 to 21, and with the goal met week 2
         * and 8 to 14.
         */
        fun setDayNumber(
            greenDaysComplete: Boolean,
            streakDays: Int,
            streakBinding: CompletionBannerBinding,
            index: Int,
        ) {
            /* Determine the current week we are on,
            and display corresponding days on week */
            val dayFixer = if (!greenDaysComplete) 1 else 0
            if (streakDays < 7) {
                streakBinding.completionText.text = (index + 1).toString()
            } else {
                val currentWeek = (streakDays / 7) + dayFixer
                val weekModifier = (currentWeek * 7) - 7
                streakBinding.completionText.text = (weekModifier + index + 1).toString()
            }
        }

        /**
         * Paired with styleGreyCard, which sets the same three views back to dark text on grey.
         */
        fun Context.styleGreenCard(
            cardView: LinearLayout,
            pronunciationGuide: TextView,
            cardText: TextView
        ) {
            cardView.setBackgroundResource(R.drawable.rounded_corner_10_green)
            pronunciationGuide.setTextColor(ContextCompat.getColor(this, R.color.white))
            cardText.setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        fun Context.styleGreyCard(
            cardView: LinearLayout,
            pronunciationGuide: TextView,
            cardText: TextView
        ) {
            cardView.setBackgroundResource(R.drawable.rounded_corner_10_light_grey)
            pronunciationGuide.setTextColor(ContextCompat.getColor(this, R.color.raltefen_black))
            cardText.setTextColor(ContextCompat.getColor(this, R.color.raltefen_black))
        }

        /**
         * Formats an instructions string and sets it on this view, and null text leaves the view
         * unchanged. The order differs from formatCardText: grammar and culture notes come first,
         * then asterisks, green and red, and there is no << pass. Both note kinds get the same
         * click type: 2 when noteType is "grammar", otherwise 1.
         */
        @SuppressLint("UseKtx")
        fun TextView.setInstructionsClickableSpan(
            instructionsText: String?,
            context: Context,
            noteType: String?,
            showExplanation: (String?) -> Unit,
        ) {
            if (instructionsText != null) {
                val clickableType = if (noteType == "grammar") {
                    2
                } else {
                    1
                }

                // Logged for diagnosis; it is null when the text has no |...> segment.
                val cardNumber = extractCardNumber(instructionsText)
                AppLogger.log("setInstructionsClickableSpan cardNumber:$cardNumber")

                val formatSpan = SpannableStringBuilder(instructionsText)
                val cultureNotePattern = Regex("<culture.*?>(.*?)<culture.*?>")
                val grammarNotePattern = Regex("<grammar.*?>(.*?)<grammar.*?>")
                val greenPattern = Regex("<green>(.*?)<green>")
                val redPattern = Regex("<red>(.*?)<red>")

                // bold clickable note text
                if (grammarNotePattern.containsMatchIn(instructionsText)) {
                    val matchedItems = grammarNotePattern.findAll(formatSpan).map {
                        it.groupValues[1]
                    }.toList()

                    matchedItems.forEach { item ->
                        val grammarNoteClick =
                            ColoredClickableSpan(
                                clickableType,
                                context,
                                showExplanation,
                                cardNumber
                            )
                        // Assumes the same fixed 15-character tags as formatCardText.
                        val startIndex = formatSpan.indexOf("<grammar|") + 15
                        val endIndex = startIndex + item.length

                        formatSpan.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatSpan.setSpan(
                            grammarNoteClick,
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatSpan.delete(startIndex - 15, startIndex)
                        formatSpan.delete(endIndex - 15, endIndex)
                    }
                }

                // bold clickable note text
                if (cultureNotePattern.containsMatchIn(instructionsText)) {
                    val matchedItems = cultureNotePattern.findAll(formatSpan).map {
                        it.groupValues[1]
                    }.toList()

                    matchedItems.forEach { item ->
                        val cultureNoteClick =
                            ColoredClickableSpan(
                                clickableType,
                                context,
                                showExplanation,
                                cardNumber
                            )
                        val startIndex = formatSpan.indexOf("<culture|") + 15
                        val endIndex = startIndex + item.length

                        formatSpan.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatSpan.setSpan(
                            cultureNoteClick,
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatSpan.delete(startIndex - 15, startIndex)
                        formatSpan.delete(endIndex - 15, endIndex)
                    }
                }
                // Runs after the note passes, so asterisks inside note text are still present when
                // those notes are matched and measured. They are removed here, and the note spans
                // shift with the text.
                applyAsteriskStyle(formatSpan)
                if (greenPattern.containsMatchIn(formatSpan)) {

                    val matchedItems = greenPattern.findAll(formatSpan).map {
                        it.groupValues[1]
                    }.toList()

                    matchedItems.forEach { item ->
                        val startIndex =
                            formatSpan.indexOf("<green>$item<green>") + "<green>".length
                        val endIndex = startIndex + item.length
                        val greenColor =
                            ContextCompat.getColor(context, R.color.payment_discount_green)

                        formatSpan.setSpan(
                            ForegroundColorSpan(greenColor),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatSpan.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatSpan.delete(startIndex - 7, startIndex)
                        formatSpan.delete(endIndex - 7, endIndex)
                    }
                }


                if (redPattern.containsMatchIn(formatSpan)) {
                    val matchedItems = redPattern.findAll(formatSpan).map {
                        it.groupValues[1]
                    }.toList()

                    matchedItems.forEach { item ->
                        val startIndex = formatSpan.indexOf("<red>$item<red>") + "<red>".length
                        val endIndex = startIndex + item.length
                        val redColor = ContextCompat.getColor(context, R.color.raltefen_red)

                        formatSpan.setSpan(
                            ForegroundColorSpan(redColor),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatSpan.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatSpan.delete(startIndex - "<red>".length, startIndex)
                        formatSpan.delete(endIndex - "<red>".length, endIndex)

                    }
                }

                // LinkMovementMethod routes taps on the text to its clickable spans; without it
                // they do not respond.
                movementMethod = LinkMovementMethod.getInstance()
                text = formatSpan
            }
        }

        /**
         * Shows the flag for a course key. An unknown key falls back to Language.Tester. A null
         * key or a null titleRes gives a null drawable, which clears the view.
         */
        fun setFlagImage(
            course: String?,
            context: Context,
            flagView: ImageView
        ) {
            val drawable = course?.let {
                Language.fromKey(it) ?: Language.Tester
            }?.titleRes?.let {
                ContextCompat.getDrawable(context, it)
            }
            flagView.setImageDrawable(drawable)
        }

        /**
         * Prefers a flag from FlagResources whose code equals the active course, and resId 0 means
         * none matched. Without a match it calls setFlagImage with the active course when Language
         * knows that key, otherwise with the loaded course.
         */
        fun setFlagForLanguage(
            flagView: ImageView,
            activeCourseCode: String?,
            context: Context,
            loadedCourseCode: String?
        ) {
            val resId = FlagResources.ids().firstOrNull { FlagResources.code(it) == activeCourseCode } ?: 0

            val activeLanguage = Language.fromKey(activeCourseCode)


            if (resId != 0) {
                // The entry is looked up again and its drawable id set. If that id is null, the
                // view keeps its current image.
                val drawable = FlagResources.ids()
                    .firstOrNull { FlagResources.code(it) == activeCourseCode }
                    ?.let { FlagResources.drawable(it) }

                drawable?.let { flagView.setImageResource(it) }
            } else {
                if (activeLanguage != null) {
                    setFlagImage(
                        course = activeCourseCode,
                        context = context,
                        flagView = flagView
                    )
                } else {
                    setFlagImage(
                        course = loadedCourseCode,
                        context = context,
                        flagView = flagView
                    )
                }
            }
        }

        /**
         * Turns a field into an error display. The text is cleared so the hint, now holding the
         * error message, shows in the error colour with an error icon on the left. A
         * horizontalPadding below 360 sets a 15 px gap between icon and hint, otherwise 25 px.
         */
        fun setErrorHint(view: EditText, error: String, horizontalPadding: Int) {
            view.hint = error
            val padding = if (horizontalPadding < 360) {
                15
            } else {
                25
            }
            view.compoundDrawablePadding = padding
            // Clearing the text is what makes the hint visible. It also fires any attached
            // TextWatcher, such as the one from addTextSizeWatcher.
            view.setText("")
            view.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_hint_error, 0, 0, 0
            )
            view.setHintTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.raltefen_error_hint_color,
                )
            )
        }

        /**
         * Uses a stored override when one exists, otherwise the value in the app's string
         * resources. The card and data readers below follow the same rule with their own keys.
         */
        fun AppPreferences.getAgentEnvironment(
            context: Context,
        ): String {
            val env = getString("AGENT_ENVIRONMENT")
            return env ?: context.getString(R.string.agent_environment)
        }

        fun AppPreferences.getCardEnvironment(
            context: Context,
        ): String {
            val env = getString("CARD_ENVIRONMENT")

            return env ?: context.getString(R.string.card_environment)
        }

        fun AppPreferences.getDataEnvironment(
            context: Context,
        ): String {
            val env = getString("DATA_ENVIRONMENT")
            return env ?: context.getString(R.string.data_environment)
        }

        fun AppPreferences.getTargetGender(): String? {
            return getString("CURRENT_TARGET_GENDER")
        }

        fun AppPreferences.getSupportLanguage(): String? {
            return getString("CURRENT_SUPPORT_LANGUAGE")
        }

        /**
         * Builds a course key from the stored language and variant. Spanish pairs with mexican or
         * castilian, English with british or american, and Japanese ignores the variant. Every
         * other combination, including a missing value, gives "none"; for example, spanish with
         * variant british gives none.
         */
        fun AppPreferences.getLocaleTag(): String {
            val language = getString("CURRENT_TARGET_LANGUAGE")

            val courseCode = when (language) {
                "spanish" -> {
                    val variant = getString("CURRENT_TARGET_LANGUAGE_VARIANT")
                    when (variant) {
                        "mexican" -> "spanish_mexican"
                        "castilian" -> "spanish_castilian"
                        else -> "none"
                    }
                }

                "english" -> {
                    when (getString("CURRENT_TARGET_LANGUAGE_VARIANT")) {
                        "british" -> "english_british"
                        "american" -> "english_american"
                        else -> "none"
                    }
                }

                "japanese" -> "japanese"
                else -> "none"
            }
            return courseCode
        }

        /**
         * Missing or unrecognised values map to None, so this never returns null.
         */
        fun AppPreferences.getTargetLanguage(): TargetLanguage {
            return when (getString("CURRENT_TARGET_LANGUAGE")) {
                "spanish" -> TargetLanguage.Spanish
                "japanese" -> TargetLanguage.Japanese
                "english" -> TargetLanguage.English
                else -> TargetLanguage.None
            }
        }

        /**
         * Reads the variant on its own, without checking it against the stored language; unknown
         * or missing values give null.
         */
        fun AppPreferences.getTargetLanguageVariant(): LanguageVariant? {
            return when (getString("CURRENT_TARGET_LANGUAGE_VARIANT")) {
                "mexican" -> LanguageVariant.Mexican
                "castilian" -> LanguageVariant.Castilian
                "british" -> LanguageVariant.British
                "american" -> LanguageVariant.American
                else -> null
            }
        }

        /**
         * The mode is stored as an int: 0, 1 and 2 map to the three modes, and any other value
         * maps to null, which getTextForCharSet turns into a null text.
         */
        fun AppPreferences.getActiveCharSet(): KanaInputMode? {
            return when (getInt("ACTIVE_TARGET_CHAR_SET")) {
                0 -> KanaInputMode.ROMAJI
                1 -> KanaInputMode.MIXED
                2 -> KanaInputMode.HIRAGANA_KATAKANA
                else -> null
            }
        }

        /**
         * Returns the stored id. On first use it stores a new random UUID string and returns that,
         * so later calls get the same id until the preference is removed.
         */
        fun AppPreferences.getOrCreateUserId(): String {
            var id = getString("USER_UNIQUE_ID")
            if (id == null) {
                id = UUID.randomUUID().toString()
                putString("USER_UNIQUE_ID", id)
            }
            return id
        }

        /**
         * Each mode colours one of the three labels white and the other two at half opacity.
         */
        fun setKanaColors(
            charSet: KanaInputMode,
            romaji: TextView,
            mixed: TextView,
            hiraganaKatakana: TextView,
            context: Context
        ) {
            when (charSet) {
                KanaInputMode.ROMAJI -> {
                    romaji.setTextColor(ContextCompat.getColor(context, R.color.white_50_opacity))
                    mixed.setTextColor(ContextCompat.getColor(context, R.color.white))
                    hiraganaKatakana.setTextColor(ContextCompat.getColor(context, R.color.white_50_opacity))
                }

                KanaInputMode.MIXED -> {
                    romaji.setTextColor(ContextCompat.getColor(context, R.color.white))
                    mixed.setTextColor(ContextCompat.getColor(context, R.color.white_50_opacity))
                    hiraganaKatakana.setTextColor(ContextCompat.getColor(context, R.color.white_50_opacity))
                }

                KanaInputMode.HIRAGANA_KATAKANA -> {
                    romaji.setTextColor(ContextCompat.getColor(context, R.color.white_50_opacity))
                    mixed.setTextColor(ContextCompat.getColor(context, R.color.white_50_opacity))
                    hiraganaKatakana.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        }

        /**
         * Sets the hint and left icon and turns the hint white, leaving the current text as it is,
         * unlike setErrorHint, which also clears it.
         */
        fun setHintWithIcon(view: EditText, icon: Int, hint: String) {
            view.hint = hint
            view.setCompoundDrawablesWithIntrinsicBounds(
                icon, 0, 0, 0
            )
            view.setHintTextColor(ContextCompat.getColor(view.context, R.color.white))
        }

        /**
         * Returns the user's uid, or, when that is null or empty, the uid of the first provider
         * entry that has one. A null user gives null. Once sub is set, later providers are skipped
         * by the isNullOrEmpty check; the loop itself runs to the end.
         */
        fun getFirstSubtitle(user: FirebaseUser?): String? {
            var sub = user?.uid

            if (user != null) {
                run loop@{
                    user.providerData?.forEach {
                        if (sub.isNullOrEmpty() && it.uid != null) {
                            sub = it.uid
                        }
                    }
                }
            }
            return sub
        }

        /**
         * Content-provider URI of another installed app; the query below can only return a row
         * when that provider exists on the device.
         */
        val attributionIdUri = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider")

        /**
         * Reads the aid column from the provider's first row. A null cursor or an empty result
         * gives null. Any exception is sent as an analytics event carrying its message, then
         * logged, and also yields null.
         */
        fun fetchFacebookAttributionId(context: Context, analytics: AnalyticsTracker): String? {
            var attributionId: String? = null
            try {
                val cursor: Cursor? = context.contentResolver.query(
                    attributionIdUri,
                    arrayOf("aid"),
                    null, null, null
                )
                // moveToFirst is false for an empty result, which leaves the id null.
                if (cursor != null && cursor.moveToFirst()) {
                    attributionId =
                        cursor.getString(cursor.getColumnIndex("aid"))
                }
                cursor?.close()
            } catch (e: Exception) {
                val bundle = Bundle()
                bundle.putString("facebook_attribution_id_error", e.message)
                analytics.logEvent(AnalyticsEvent.facebookAttributionIdError, bundle)
                AppLogger.error("Attribution Id is null: ${e.message}")
            }
            return attributionId
        }

        /**
         * Returns the text between the first '|' and the next '>'; for example, "x<note|42>y"
         * gives "42". With no match the list is empty, so index 0 throws, and the catch logs the
         * error and returns null.
         */
        fun extractCardNumber(formattedText: String): String? {
            val pattern = Regex("\\|(.*?)>")
            val matchedItems = pattern.findAll(formattedText)
            val cardNumber =
                try {
                    matchedItems.map { it.groupValues[1] }.toList()[0]
                } catch (e: Exception) {
                    AppLogger.error("Failed to get card number:${e.message}")
                    null
                }
            return cardNumber
        }

        /**
         * Only the '@' count is checked: splitting on it must give exactly two parts. 'a@b'
         * passes, 'a@b@c' gives three parts and fails, and text without '@' gives one part and
         * fails.
         */
        fun isValidEmail(email: String): Boolean {
            return email.split("@").size == 2
        }

        /**
         * Whitespace at either end does not count, so '  abcdefg ' trims to seven characters and
         * fails.
         */
        fun isValidPassword(password: String): Boolean {
            return password.trim().length >= 8
        }

        /**
         * Filled style; styleBlueOutlineButton below gives the outlined look, so switching between
         * the two restyles one button.
         */
        fun TextView.styleDarkBlueButton() {
            setBackgroundResource(R.drawable.rounded_corner_25_dark_blue)
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        fun TextView.styleBlueOutlineButton() {
            setBackgroundResource(R.drawable.rounded_corner_25_blue_stroke)
            setTextColor(ContextCompat.getColor(context, R.color.raltefen_dark_blue))
        }

        /**
         * Moves the cursor to where the touch landed. getOffsetForPosition returns -1 when the
         * view has no layout yet, and setSelection then throws; that exception, and any other, is
         * only logged.
         */
        fun showLinkTextSafe(text: EditText, event: MotionEvent) {
            try {
                val position = text.getOffsetForPosition(event.x, event.y)
                text.setSelection(position)
            } catch (e: Exception) {
                AppLogger.log("Cursor position exception: $e")
            }
        }

        /**
         * Picks the answer text for the active course. For Japanese it takes the field matching
         * the kana mode; for every other language it takes the plain text field. A null answer
         * gives null.
         */
        fun getTextForCharSet(
            items: Answer?,
            sharedPrefs: AppPreferences,
        ): String? {
            return when (sharedPrefs.getTargetLanguage()) {
                TargetLanguage.Japanese -> {
                    // A null mode yields null even when the answer has text.
                    when (sharedPrefs.getActiveCharSet()) {
                        KanaInputMode.ROMAJI -> items?.romaji
                        KanaInputMode.MIXED -> items?.mixed
                        KanaInputMode.HIRAGANA_KATAKANA -> items?.hiragana_katakana
                        null -> null
                    }
                }

                else -> items?.text
            }
        }

        /**
         * Same selection as getTextForCharSet, applied to exercise options, whose kana field is
         * named hiraganaKatakana.
         */
        fun getPronunciationForCharSet(
            items: ExercisesOptions?,
            sharedPrefs: AppPreferences,
        ): String? {
            return when (sharedPrefs.getTargetLanguage()) {
                TargetLanguage.Japanese -> {
                    when (sharedPrefs.getActiveCharSet()) {
                        KanaInputMode.ROMAJI -> items?.romaji
                        KanaInputMode.MIXED -> items?.mixed
                        KanaInputMode.HIRAGANA_KATAKANA -> items?.hiraganaKatakana
                        null -> null
                    }
                }

                else -> items?.text
            }
        }

        /**
         * Adds a watcher that resizes the field on every text change. Empty text gets 14 sp when
         * horizontalPadding is at most 360, and 16 sp otherwise. Any text gets 16 sp plus the
         * given left icon, which replaces an error icon left by setErrorHint. A padding of exactly
         * 360 gives 14 sp here, while setErrorHint treats 360 as the larger case. Each call adds
         * one more watcher.
         */
        fun addTextSizeWatcher(view: TextInputEditText, icon: Int, horizontalPadding: Int) {
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence fails this check and takes the non-empty branch.
                    if (s != null && s.isEmpty()) {
                        val textSize = if (horizontalPadding <= 360) {
                            14f
                        } else {
                            16f
                        }
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    } else {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        view.setCompoundDrawablesWithIntrinsicBounds(
                            icon, 0, 0, 0
                        )
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
        /**
         * setCompoundDrawables uses whatever bounds the drawable already has, so they are first
         * set to its intrinsic size. An unknown icon gives null, which clears that slot.
         */
        fun AppCompatTextView.setStartDrawable(icon: Int) {
            val drawable = ContextCompat.getDrawable(context, icon)?.also {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }
            setCompoundDrawables(null, null, drawable, null)
        }

        /**
         * Reads the subscription status shared by all languages; a null user gives null.
         */
        private fun getSubStatus(user: SharedUser?): String? {
            return user?.allLanguagesSubStatus
        }

        /**
         * Only the exact value "free" counts; null, other text or another letter case gives false.
         */
        fun isFreeUser(user: SharedUser?): Boolean {
            return getSubStatus(user) == "free"
        }

        /**
         * True only for the exact remote value "in_app_ads".
         */
        fun RaltefenRemoteSettings.isInAppAdsPlan(): Boolean {
            return this.getFreemiumMode() == "in_app_ads"
        }

        /**
         * Opens the store's subscription management page. If starting that fails, it opens the
         * app's own store listing, built from the package name. Outside an Activity the intent
         * needs FLAG_ACTIVITY_NEW_TASK, without which startActivity throws. An exception from the
         * fallback start is not caught here and reaches the caller.
         */
        fun openSubscriptions(context: Context) {
            try {
                (Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                ).apply {
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                })
            } catch (_: Exception) {
                (Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                ).apply {
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                })
            }
        }

        /**
         * Sets text with each *...* run in yellow, not bold, and the asterisks removed; null text
         * leaves the view unchanged. Matches come from the original string, and each one is placed
         * after the first asterisk still in the builder, so runs are handled left to right.
         */
        fun TextView.highlightAsterisks(text: String?, context: Context) {
            if (text != null) {


                @SuppressLint("UseKtx")
                val formatText = SpannableStringBuilder(text)
                val yellowHighlightPattern = Regex("\\*(.*?)\\*")

                if (yellowHighlightPattern.containsMatchIn(text)) {
                    val matchedItems = yellowHighlightPattern.findAll(text).map {
                        it.groupValues[1]
                    }.toList()

                    matchedItems.forEach { item ->
                        val startIndex = formatText.indexOf("*") + "*".length
                        val endIndex = startIndex + item.length

                        val yellowColor =
                            ContextCompat.getColor(context, R.color.raltefen_yellow)
                        formatText.setSpan(
                            ForegroundColorSpan(yellowColor),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatText.delete(startIndex - "*".length, startIndex)
                        formatText.delete(endIndex - "*".length, endIndex)
                    }
                }
                this.text = formatText
            }
        }

        /**
         * Formats a grammar row and sets it, trimmed, on this view; a null row leaves the view
         * unchanged. <grammar>...<grammar> runs turn violet and bold with their tags removed, and
         * *...* runs turn bold. Then <blue> and <word_type> runs are collected, the text is
         * rebuilt from the raw row with only those tags stripped, and each collected item is
         * coloured and bolded.
         */
        fun TextView.formatGrammarText(
            row: String?,
            context: Context,
        ) {
            if (row != null) {

                @SuppressLint("UseKtx")
                var formatText = SpannableStringBuilder(row)

                val grammarHiliteViolet = Regex("<grammar>(.*?)<grammar>")
                val yellowHighlightPattern = Regex("\\*(.*?)\\*")
                val bluePatternHilite = Regex("<blue>(.*?)<blue>")
                val wordTypeHighLite = Regex("<word_type>(.*?)<word_type>")


                var matchedItems: List<String>? = null
                var wordTypeMatchedItems: List<String>? = null


                if (grammarHiliteViolet.containsMatchIn(formatText)) {
                    val grammarMatchedItems = grammarHiliteViolet.findAll(formatText).map {
                        it.groupValues[1]
                    }.toList()

                    // Recreated from row, which holds the same characters at this point, so the
                    // grammar spans start on a plain copy.
                    formatText = SpannableStringBuilder(row)
                    if (grammarMatchedItems.isNotEmpty()) {
                        grammarMatchedItems.forEach { item ->
                            val startIndex =
                                formatText.indexOf("<grammar>$item<grammar>") + "<grammar>".length
                            val endIndex = startIndex + item.length
                            val violetColor = ContextCompat.getColor(
                                context,
                                R.color.raltefen_violet,
                            )
                            formatText.setSpan(
                                ForegroundColorSpan(violetColor),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            formatText.setSpan(
                                StyleSpan(Typeface.BOLD),
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            formatText.delete(startIndex - "<grammar>".length, startIndex)
                            formatText.delete(endIndex - "<grammar>".length, endIndex)
                        }
                    }

                }
                // Matches are taken from row, but positions come from the builder after the
                // grammar pass, through its first remaining asterisk.
                if (yellowHighlightPattern.containsMatchIn(row)) {
                    yellowHighlightPattern.findAll(row).map {
                        it.groupValues[1]
                    }.toList().forEach { item ->
                        val startIndex = formatText.indexOf("*") + "*".length
                        val endIndex = startIndex + item.length

                        formatText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        formatText.delete(startIndex - "*".length, startIndex)
                        formatText.delete(endIndex - "*".length, endIndex)
                    }
                }


                // Blue is tested on row and word_type on the current builder. When both are
                // present their items are merged into one list, blue items first.
                if (bluePatternHilite.containsMatchIn(row) &&
                    wordTypeHighLite.containsMatchIn(formatText)
                ) {
                    // two type of coloring for one string
                    val blueMatchedItems = bluePatternHilite.findAll(row).map {
                        it.groupValues[1]
                    }.toList()
                    wordTypeMatchedItems = wordTypeHighLite.findAll(formatText).map {
                        it.groupValues[1]
                    }.toList()
                    val combinedItems = ArrayList<String>()
                    combinedItems.addAll(blueMatchedItems)
                    combinedItems.addAll(wordTypeMatchedItems)
                    matchedItems = combinedItems

                    formatText =
                        SpannableStringBuilder(
                            row.replace(
                                "<blue>",
                                ""
                            ).replace("<word_type>", "")
                        )

                } else if (bluePatternHilite.containsMatchIn(row)) {
                    matchedItems =
                        bluePatternHilite.findAll(row).map {
                            it.groupValues[1]
                        }.toList()
                    formatText =
                        SpannableStringBuilder(row.replace("<blue>", ""))


                } else if (wordTypeHighLite.containsMatchIn(formatText)) {
                    matchedItems =
                        wordTypeHighLite.findAll(formatText).map {
                            it.groupValues[1]
                        }.toList()
                    formatText =
                        SpannableStringBuilder(row.replace("<word_type>", ""))
                }

                // Each item is located by its first occurrence in the tag-free text and gets one
                // coloured bold span there.
                matchedItems?.forEach { item ->

                    val startIndex = formatText.indexOf(item)
                    val endIndex = startIndex + item.length
                    val colorWorkType = ContextCompat.getColor(context, R.color.raltefen_subscribe_blue)

                    formatText.setSpan(
                        ForegroundColorSpan(colorWorkType),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    formatText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                }
                // trim returns a subsequence of the builder without leading and trailing
                // whitespace, and the spans are kept.
                text = formatText.trim()
            }
        }

        /**
         * Applies the stored support language, or en-GB when none is stored, as the default Locale
         * and to this context's resources. The value must be a language and a region joined by
         * '-'; for example, es-MX becomes Locale("es", "MX"). A value without '-' has no second
         * part, so localeTag[1] throws.
         */
        fun applyLocale(
            sharedPrefs: AppPreferences,
            context: Context
        ) {
            val appLanguage = sharedPrefs.getString("CURRENT_SUPPORT_LANGUAGE") ?: "en-GB"
            val config = context.resources.configuration
            val localeTag = appLanguage.split("-")
            val newLocale = Locale(localeTag[0], localeTag[1])
            // setDefault changes the default for the whole process, so later default-locale
            // formatting anywhere follows it, not just this context.
            Locale.setDefault(newLocale)
            config.setLocale(newLocale)
            context.resources.updateConfiguration(config, context.resources.displayMetrics)
        }
    }
}
