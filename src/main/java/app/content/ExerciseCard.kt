/*
 * Models every card an exercise session can show as one sealed hierarchy, so the compiler can
 * check that a when over ExerciseCard covers every case. Each card carries the same identifying
 * fields from the base class plus the data its screen needs. Explanation and Loading are display
 * cards with no answer options. Quiz subclasses carry a WordDictionaryDto and Question subclasses
 * carry a Card. Every field, the mutable attempt counters included, sits in a data class primary
 * constructor, so all of them take part in equals, hashCode, copy and toString.
 */
package app.content

import app.conjugation.Answer
import app.conjugation.CompleteSentenceComponent
import app.conjugation.Translation
import app.lesson2.Card

/**
 * Adding a subclass anywhere under this root makes every exhaustive when expression over
 * ExerciseCard, Quiz or Question stop compiling until it handles the new case.
 */
sealed class ExerciseCard {
    /**
     * Only Explanation and Loading default level, conceptId and exercisesId to the empty string;
     * every Quiz and Question subclass requires all three to be passed in.
     */
    abstract val level: String
    abstract val conceptId: String
    abstract val exercisesId: String
    /**
     * The three type fields are nullable on every card. Loading defaults them to null, while
     * Explanation and every quiz and question card has no default, so callers must pass them
     * explicitly, even if only as null.
     */
    abstract val conceptType: String?
    abstract val exerciseType: String?
    abstract val exerciseSubType: String?
    abstract var attemptsBeforeCorrect: Int
    /**
     * Both counters default to 0 on every subclass and are var, so they can change on a card that
     * already exists. Because they are constructor properties, changing one also changes equals
     * and hashCode. For example, two otherwise identical cards that start equal at 0 stop being
     * equal once one has incorrectAttempts set to 1. A card used as a key in a hash-based set or
     * map must therefore not be mutated while it is stored there.
     */
    abstract var incorrectAttempts: Int
    /**
     * Declared val here but overridden as var in each subclass, so code holding a plain
     * ExerciseCard can only read it, and setting it needs a reference to the concrete type.
     * Explanation and Loading default it to false, while each quiz and question card makes the
     * caller supply it.
     */
    abstract val isNew: Boolean

    /**
     * Teaching card with no options to choose from. Its subtitle and example each come in parallel
     * text, mixed, romaji and hiragana/katakana forms, and every one is nullable, so a screen has
     * to cope with any of them being absent. Among its own fields only targetLanguage is non-null.
     */
    data class Explanation(
        override val level: String = "",
        override val conceptId: String = "",
        override val exercisesId: String = "",
        override val conceptType: String?,
        override val exerciseType: String?,
        override val exerciseSubType: String?,
        override var attemptsBeforeCorrect: Int = 0,
        override var incorrectAttempts: Int = 0,
        override var isNew: Boolean = false,
        val targetLanguage: String,
        val targetLanguageVariant: String?,
        val subTitleMixed: String?,
        val subTitleHiraganaKatakana: String?,
        val subTitleRomaji: String?,
        val subTitleText:String?,
        val exampleText: String?,
        val exampleMixed: String?,
        val exampleRomaji: String?,
        val exampleHiraganaKatakana: String?,
        val exampleAudio: String?,
        val exampleAudioSlow: String?,
        val exampleTranslation: Translation?,
        val explanationCardId: String?,
    ) : ExerciseCard()

    /**
     * Placeholder card that needs only title, subTitle and lottieFile, with every base field
     * falling back to an empty string, null, 0 or false. As a result, two Loading cards built with
     * the same three values compare equal.
     */
    data class Loading(
        override val level: String = "",
        override val conceptId: String = "",
        override val exercisesId: String = "",
        override val conceptType: String? = null,
        override val exerciseType: String? = null,
        override val exerciseSubType: String? = null,
        override var attemptsBeforeCorrect: Int = 0,
        override var incorrectAttempts: Int = 0,
        override var isNew: Boolean = false,
        val title: Int,
        val subTitle: String,
        val lottieFile: String,
    ) : ExerciseCard()

    /**
     * Quiz and Question each nest their own FillTheGap, so code must use the qualified name to
     * pick one. This one carries a WordDictionaryDto, while the Question one carries a Card.
     */
    sealed class Quiz : ExerciseCard() {
        /**
         * Quizzes between the spoken audio and the target text
         */
        sealed class AudioQuestion : Quiz() {
            /**
             * Has the same fields as TargetToAudio in the same order, plus three trailing ones:
             * tutorId, character and defaultCharacterGender. Despite the shared prefix, an
             * AudioToTarget never equals a TargetToAudio, because data class equals also requires
             * the same class.
             */
            data class AudioToTarget(
                override val level: String,
                override val conceptId: String,
                override val exercisesId: String,
                override val conceptType: String?,
                override val exerciseType: String?,
                override val exerciseSubType: String?,
                override var attemptsBeforeCorrect: Int = 0,
                override var incorrectAttempts: Int = 0,
                override var isNew: Boolean,
                val text:String?,
                val mixed: String?,
                val romaji: String?,
                val hiraganaKatakana:String?,
                val targetLanguage: String?,
                val targetLanguageVariant: String?,
                val audio: String?,
                val audioSlow: String?,
                val options: List<ExercisesOptions>?,
                val dictionary: WordDictionaryDto?,
                val tutorId: String?,
                val character: String?,
                val defaultCharacterGender: String?
            ) : AudioQuestion()

            /**
             * Has exactly the same fields, in the same order, as TextQuestion.TargetToTranslation,
             * so nothing in the field list tells the two apart. Code that picks a screen must
             * branch on the class itself.
             */
            data class TargetToAudio(
                override val level: String,
                override val conceptId: String,
                override val exercisesId: String,
                override val conceptType: String?,
                override val exerciseType: String?,
                override val exerciseSubType: String?,
                override var attemptsBeforeCorrect: Int = 0,
                override var incorrectAttempts: Int = 0,
                override var isNew: Boolean,
                val text:String?,
                val mixed: String?,
                val romaji: String?,
                val hiraganaKatakana:String?,
                val targetLanguage: String?,
                val targetLanguageVariant: String?,
                val audio: String?,
                val audioSlow: String?,
                val options: List<ExercisesOptions>?,
                val dictionary: WordDictionaryDto?,
            ) : AudioQuestion()
        }

        /**
         * Quizzes between the target text and its translation
         */
        sealed class TextQuestion : Quiz() {
            /**
             * text, mixed, romaji and hiraganaKatakana are all nullable, so a card may arrive with
             * any subset of them filled. options is nullable too, which means a missing list and
             * an empty list are different states a caller may have to handle.
             */
            data class TargetToTranslation(
                override val level: String,
                override val conceptId: String,
                override val exercisesId: String,
                override val conceptType: String?,
                override val exerciseType: String?,
                override val exerciseSubType: String?,
                override var attemptsBeforeCorrect: Int = 0,
                override var incorrectAttempts: Int = 0,
                override var isNew: Boolean,
                val text:String?,
                val mixed: String?,
                val romaji: String?,
                val hiraganaKatakana:String?,
                val targetLanguage: String?,
                val targetLanguageVariant: String?,
                val audio: String?,
                val audioSlow: String?,
                val options: List<ExercisesOptions>?,
                val dictionary: WordDictionaryDto?,
            ) : TextQuestion()

            /**
             * Its one extra field over TargetToTranslation is translation. That field is nullable
             * and has no default, so it must be passed explicitly, even if only as null.
             */
            data class TranslationToTarget(
                override val level: String,
                override val conceptId: String,
                override val exercisesId: String,
                override val conceptType: String?,
                override val exerciseType: String?,
                override val exerciseSubType: String?,
                override var attemptsBeforeCorrect: Int = 0,
                override var incorrectAttempts: Int = 0,
                override var isNew: Boolean,
                val text:String?,
                val mixed: String?,
                val romaji: String?,
                val hiraganaKatakana:String?,
                val targetLanguage: String?,
                val targetLanguageVariant: String?,
                val audio: String?,
                val audioSlow: String?,
                val options: List<ExercisesOptions>?,
                val dictionary: WordDictionaryDto?,
                val translation: Translation?,
            ) : TextQuestion()
        }

        // Matches Question.FillTheGap field for field, except that dictionary takes the place of
        // card. Because it sits under Quiz, a when over Quiz must handle it while a when over
        // Question never sees it. title is an Int, unlike the String text fields, and both options
        // and components are nullable lists.
        data class DictionaryFillTheGap(
            override val level: String,
            override val conceptId: String,
            override val exercisesId: String,
            override val conceptType: String?,
            override val exerciseType: String?,
            override val exerciseSubType: String?,
            override var attemptsBeforeCorrect: Int = 0,
            override var incorrectAttempts: Int = 0,
            override var isNew: Boolean,
            val title: Int,
            val targetLanguage: String,
            val targetLanguageVariant: String?,
            val audio: String?,
            val audioSlow: String?,
            val translation: Translation?,
            val options: List<ExercisesOptions>?,
            val components: List<CompleteSentenceComponent>?,
            val dictionary: WordDictionaryDto?

        ) : Quiz()
    }

    /**
     * Question cards hold a Card and no WordDictionaryDto. SentenceBuilder keeps its accepted
     * answers in correctAnswers, which may be null.
     */
    sealed class Question : ExerciseCard() {
        /**
         * Fill the gap exercise
         */
        data class FillTheGap(
            override val level: String,
            override val conceptId: String,
            override val exercisesId: String,
            override val conceptType: String?,
            override val exerciseType: String?,
            override val exerciseSubType: String?,
            override var attemptsBeforeCorrect: Int = 0,
            override var incorrectAttempts: Int = 0,
            override var isNew: Boolean,
            val title: Int,
            val targetLanguage: String,
            val targetLanguageVariant: String?,
            val audio: String?,
            val audioSlow: String?,
            val translation: Translation?,
            val options: List<ExercisesOptions>?,
            val components: List<CompleteSentenceComponent>?,
            val card: Card?
        ) : Question()

        /**
         * Sentence builder exercise
         */
        data class SentenceBuilder(
            override val level: String,
            override val conceptId: String,
            override val exercisesId: String,
            override val conceptType: String?,
            override val exerciseType: String?,
            override val exerciseSubType: String?,
            override var attemptsBeforeCorrect: Int = 0,
            override var incorrectAttempts: Int = 0,
            override var isNew: Boolean,
            val targetLanguage: String,
            val targetLanguageVariant: String?,
            @JvmField
            val audio: String?,
            val audioSlow: String?,
            val translation: Translation?,
            val options: List<ExercisesOptions>?,
            val correctAnswers: List<Answer>?,
            val card: Card?
        ) : Question()
    }
}
