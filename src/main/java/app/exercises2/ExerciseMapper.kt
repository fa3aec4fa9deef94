/*
 * Turns server exercise, progress, word and grammar data into the cards, entities and DTOs the app
 * uses. Where output depends on the learner's settings, it reads the target language, variant,
 * character set and support language from AppPreferences at call time. The list map routes each
 * exercise by concept and exercise type to one card mapper. For each new grammar exercise it puts
 * an explanation card first. The grammar and dictionary helpers pick the support-language text and
 * are shared by the exercise mappers and the word and grammar list mappers. Progress mappers
 * compute a combined percentage per level and attach a CourseLevel icon and colour, and the
 * companion flattens a WordDictionaryDto into LookupResult rows.
 */
package app.exercises2

import util.ListUtils
import app.conjugation.Exercise
import app.conjugation.ExercisesGrammarResponse
import app.conjugation.ExercisesProgressResponse
import app.conjugation.ExercisesWordsResponse
import app.conjugation.LinkedGrammarCardData
import app.conjugation.SessionResult
import app.conjugation.WordDictionary
import app.content.ConjugationColumnDto
import app.content.ConjugationDto
import app.content.ConjugationEnGbDto
import app.content.ConjugationHeaderDto
import app.content.ConjugationRowDto
import app.content.ConjugationTitleDto
import app.content.CourseLevel
import app.content.DefinitionDto
import app.content.ExampleDto
import app.content.ExerciseCard
import app.content.ExercisesOptions
import app.content.ExercisesProgressDto
import app.content.GrammarRequest
import app.content.ItemDto
import app.content.LookupResult
import app.content.ParcelableResult
import app.content.TranslationDto
import app.content.WordDictionaryDto
import app.exercises.ExerciseSessionResult
import app.exercises.ExercisesProgressEntity
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lesson2.Card
import app.lesson2.Column
import app.lesson2.Component
import app.lesson2.Content
import app.lesson2.Header
import app.lesson2.HiddenContent
import app.lesson2.Merged
import app.lesson2.Row
import com.raltefen.kaizenlanguages.R
import java.util.UUID

/**
 * Holds only the preferences handle and caches no result between calls. Methods that need settings
 * read them afresh on each call, so a call made after the learner changes settings maps with the
 * new values, while results returned earlier keep the old ones.
 */
class ExerciseMapper(private val sharedPrefs: AppPreferences) {

    // -------------------------------------------------------------------------
    // Core domain mapper
    // -------------------------------------------------------------------------

    fun map(list: List<Exercise>?): List<ExerciseCard> {
        // Settings are read once per call and passed down, so every card in one returned list
        // shares the same language, variant and character set.
        val helpers = LessonTextHelper.helpers
        // The target language is read as a non-null value, while the variant may be absent and
        // then stays null for every card.
        val activeTargetLanguage = helpers.getTargetLanguage(sharedPrefs).value
        val activeTargetLanguageVariant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        // Falls back to 0 when the key is absent. Only the grammar branches forward this Int to
        // toCard, and vocabulary cards never receive it.
        val activeCharSet = sharedPrefs.preferences.getInt("ACTIVE_TARGET_CHAR_SET", 0)

        val cards = arrayListOf<ExerciseCard>()

        // A null list yields an empty result. Any concept_type, exercise_type or sub type not
        // matched below reaches error(), which throws IllegalStateException and ends the whole
        // call. One unrecognised exercise therefore means no cards are returned at all, so a new
        // server type needs a branch here first.
        list?.forEach { item: Exercise ->
            when (item.conceptType) {
                "vocabulary" -> {
                    // Vocabulary exercises map to exactly one card each. fill_the_gap has no sub
                    // type check, while flashcards and listening each accept only two sub types.
                    when (item.exerciseType) {
                        "fill_the_gap" -> cards.add(
                            toVocabularyFillTheGap(
                                item,
                                activeTargetLanguage,
                                activeTargetLanguageVariant
                            )
                        )

                        "flashcards" -> when (item.exerciseSubType) {
                            "target_to_translation" -> cards.add(
                                toFlashcardsTargetToTranslation(
                                    item,
                                    activeTargetLanguage,
                                    activeTargetLanguageVariant
                                )
                            )

                            "translation_to_target" -> cards.add(
                                toFlashcardsTranslationToTarget(
                                    item,
                                    activeTargetLanguage,
                                    activeTargetLanguageVariant
                                )
                            )

                            else -> error("ExercisesParser: ExerciseType.Flashcards.type Unknown exercise_sub_type")
                        }

                        "listening" -> when (item.exerciseSubType) {
                            "audio_to_target" -> cards.add(
                                toListeningAudioToTarget(
                                    item,
                                    activeTargetLanguage,
                                    activeTargetLanguageVariant
                                )
                            )

                            "target_to_audio" -> cards.add(
                                toListeningTargetToAudio(
                                    item,
                                    activeTargetLanguage,
                                    activeTargetLanguageVariant
                                )
                            )

                            else -> error("ExercisesParser: ExerciseType.Listening.type Unknown exercise_sub_type")
                        }

                        else -> error("ExercisesParser: Concept.Vocabulary.type Unknown exercise_type")
                    }
                }

                "grammar" -> when (item.exerciseType) {
                    "fill_the_gap" -> {
                        // Grammar exercises can yield two cards, because toExplanation returns a
                        // card only for exercises flagged isNew and null otherwise. Three new
                        // grammar exercises produce six cards, and three seen ones produce three.
                        val explanation = toExplanation(
                            item,
                            activeTargetLanguage,
                            activeTargetLanguageVariant
                        )
                        // Added before the exercise card so that the explanation precedes its
                        // exercise in the returned list; swapping the two adds would place it
                        // after the question it belongs to.
                        if (explanation != null) cards.add(explanation)
                        cards.add(
                            toGrammarFillTheGap(
                                item,
                                activeCharSet,
                                activeTargetLanguage,
                                activeTargetLanguageVariant
                            )
                        )
                    }

                    "sentence_builder" -> {
                        val explanation = toExplanation(
                            item,
                            activeTargetLanguage,
                            activeTargetLanguageVariant
                        )
                        // Same ordering as the fill-the-gap branch; only the card mapper that
                        // follows differs.
                        if (explanation != null) cards.add(explanation)
                        cards.add(
                            toGrammarSentenceBuilder(
                                item,
                                activeCharSet,
                                activeTargetLanguage,
                                activeTargetLanguageVariant
                            )
                        )
                    }

                    else -> error("ExercisesParser: Concept.Grammar.type Unknown exercise_type")
                }

                else -> error("ExercisesParser: Unknown concept_type")
            }
        }

        // toList returns a new read-only List built from the working ArrayList, so callers cannot
        // add to the list filled above.
        return cards.toList()
    }

    // -------------------------------------------------------------------------
    // toExplanation
    // -------------------------------------------------------------------------

    private fun toExplanation(
        exercise: Exercise,
        activeTargetLanguage: String,
        activeTargetLanguageVariant: String?,
    ): ExerciseCard.Explanation? {
        // Only new exercises get an explanation; for the rest the caller adds nothing.
        if (!exercise.isNew) return null

        val explanation = exercise.content?.explanation
        val explanationExample = explanation?.example
        val supportLanguage = LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)

        // es-MX and es-ES select their own explanation fields, and any other support language
        // falls back to enGB.
        val explanationContent = when (supportLanguage) {
            "es-MX" -> explanation?.explanation?.esMX
            "es-ES" -> explanation?.explanation?.esES
            else -> explanation?.explanation?.enGB
        }

        // The card is built even when content or explanation is missing, with every subtitle and
        // example field null, so once isNew holds the caller always gets a card. exercisesId is a
        // fresh random UUID, so mapping the same exercise twice gives two different ids.
        return ExerciseCard.Explanation(
            exercisesId = UUID.randomUUID().toString(),
            conceptType = exercise.conceptType,
            exerciseType = exercise.exerciseType,
            exerciseSubType = exercise.exerciseSubType,
            targetLanguage = activeTargetLanguage,
            targetLanguageVariant = activeTargetLanguageVariant,
            subTitleText = explanationContent?.text,
            subTitleHiraganaKatakana = explanationContent?.hiraganaKatakana,
            subTitleRomaji = explanationContent?.romaji,
            subTitleMixed = explanationContent?.mixed,
            exampleText = explanationExample?.text,
            exampleAudio = explanationExample?.audio,
            exampleAudioSlow = explanationExample?.audioSlow,
            exampleTranslation = explanationExample?.translation,
            exampleRomaji = explanationExample?.romaji,
            exampleHiraganaKatakana = explanationExample?.hiraganaKatakana,
            exampleMixed = explanationExample?.mixed,
            explanationCardId = exercise.explanationCardId,
        )
    }

    // -------------------------------------------------------------------------
    // Vocabulary mappers
    // -------------------------------------------------------------------------

    private fun toVocabularyFillTheGap(
        exercise: Exercise,
        activeTargetLanguage: String,
        activeTargetLanguageVariant: String?,
    ): ExerciseCard.Quiz.DictionaryFillTheGap {
        // Copies each server option field by field into ExercisesOptions, and a null content or
        // options list leaves this empty. The same loop appears in all seven card mappers, so a
        // new option field has to be added in each one.
        val options = arrayListOf<ExercisesOptions>()
        exercise.content?.options?.forEach { item ->
            options.add(
                ExercisesOptions(
                    text = item.text,
                    mixed = item.mixed,
                    romaji = item.romaji,
                    hiraganaKatakana = item.hiraganaKatakana,
                    audio = item.audio,
                    slowAudio = item.slowAudio,
                    isCorrectAnswer = item.isCorrectAnswer,
                )
            )
        }
        // The copied options pass through ListUtils.arrange, and the card receives its result
        // rather than the list copied above.
        val optionsList = ListUtils.arrange(options)
        // Vocabulary fill-the-gap carries the sentence components, translation and a dictionary
        // entry. title is a string resource id, not text.
        return ExerciseCard.Quiz.DictionaryFillTheGap(
            exercisesId = UUID.randomUUID().toString(),
            isNew = exercise.isNew,
            targetLanguage = activeTargetLanguage,
            targetLanguageVariant = activeTargetLanguageVariant,
            audio = exercise.content?.audio,
            audioSlow = exercise.content?.audioSlow,
            translation = exercise.content?.translation,
            options = optionsList,
            components = exercise.content?.completeSentenceComponents,
            title = R.string.exercises_fill_the_gap_title,
            conceptId = exercise.conceptId,
            conceptType = exercise.conceptType,
            exerciseType = exercise.exerciseType,
            exerciseSubType = exercise.exerciseSubType,
            level = exercise.level,
            dictionary = toWordDictionaryDto(exercise.content?.dictionary),
        )
    }

    /**
     * Unlike TranslationToTarget, this card gets no translation field, and the prompt comes from
     * the exercise's own text, mixed, romaji and hiraganaKatakana. The target language parameter
     * is nullable here, although map always passes the non-null value it read.
     */
    private fun toFlashcardsTargetToTranslation(
        exercise: Exercise,
        activeTargetLanguage: String?,
        activeTargetLanguageVariant: String?,
    ): ExerciseCard.Quiz.TextQuestion.TargetToTranslation {
        val options = arrayListOf<ExercisesOptions>()
        exercise.content?.options?.forEach { item ->
            options.add(
                ExercisesOptions(
                    text = item.text,
                    mixed = item.mixed,
                    romaji = item.romaji,
                    hiraganaKatakana = item.hiraganaKatakana,
                    audio = item.audio,
                    slowAudio = item.slowAudio,
                    isCorrectAnswer = item.isCorrectAnswer,
                )
            )
        }
        val optionsList = ListUtils.arrange(options)
        return ExerciseCard.Quiz.TextQuestion.TargetToTranslation(
            exercisesId = UUID.randomUUID().toString(),
            isNew = exercise.isNew,
            targetLanguage = activeTargetLanguage,
            targetLanguageVariant = activeTargetLanguageVariant,
            audio = exercise.content?.audio,
            audioSlow = exercise.content?.audioSlow,
            options = optionsList,
            conceptId = exercise.conceptId,
            conceptType = exercise.conceptType,
            exerciseType = exercise.exerciseType,
            exerciseSubType = exercise.exerciseSubType,
            level = exercise.level,
            dictionary = toWordDictionaryDto(exercise.content?.dictionary),
            text = exercise.text,
            mixed = exercise.mixed,
            romaji = exercise.romaji,
            hiraganaKatakana = exercise.hiraganaKatakana,
        )
    }

    /**
     * Same as the target-to-translation mapper, except that content.translation is also passed to
     * the card.
     */
    private fun toFlashcardsTranslationToTarget(
        exercise: Exercise,
        activeTargetLanguage: String?,
        activeTargetLanguageVariant: String?,
    ): ExerciseCard.Quiz.TextQuestion.TranslationToTarget {
        val options = arrayListOf<ExercisesOptions>()
        exercise.content?.options?.forEach { item ->
            options.add(
                ExercisesOptions(
                    text = item.text,
                    mixed = item.mixed,
                    romaji = item.romaji,
                    hiraganaKatakana = item.hiraganaKatakana,
                    audio = item.audio,
                    slowAudio = item.slowAudio,
                    isCorrectAnswer = item.isCorrectAnswer,
                )
            )
        }
        val optionsList = ListUtils.arrange(options)
        return ExerciseCard.Quiz.TextQuestion.TranslationToTarget(
            exercisesId = UUID.randomUUID().toString(),
            isNew = exercise.isNew,
            targetLanguage = activeTargetLanguage,
            targetLanguageVariant = activeTargetLanguageVariant,
            audio = exercise.content?.audio,
            audioSlow = exercise.content?.audioSlow,
            translation = exercise.content?.translation,
            options = optionsList,
            conceptId = exercise.conceptId,
            conceptType = exercise.conceptType,
            exerciseType = exercise.exerciseType,
            exerciseSubType = exercise.exerciseSubType,
            level = exercise.level,
            dictionary = toWordDictionaryDto(exercise.content?.dictionary),
            text = exercise.text,
            mixed = exercise.mixed,
            romaji = exercise.romaji,
            hiraganaKatakana = exercise.hiraganaKatakana,
        )
    }

    /**
     * The only vocabulary card that also receives tutorId, character and defaultCharacterGender
     * from the exercise; the other listening sub type does not.
     */
    private fun toListeningAudioToTarget(
        exercise: Exercise,
        activeTargetLanguage: String?,
        activeTargetLanguageVariant: String?,
    ): ExerciseCard.Quiz.AudioQuestion.AudioToTarget {
        val options = arrayListOf<ExercisesOptions>()
        exercise.content?.options?.forEach { item ->
            options.add(
                ExercisesOptions(
                    text = item.text,
                    mixed = item.mixed,
                    romaji = item.romaji,
                    hiraganaKatakana = item.hiraganaKatakana,
                    audio = item.audio,
                    slowAudio = item.slowAudio,
                    isCorrectAnswer = item.isCorrectAnswer,
                )
            )
        }
        val optionsList = ListUtils.arrange(options)
        return ExerciseCard.Quiz.AudioQuestion.AudioToTarget(
            exercisesId = UUID.randomUUID().toString(),
            isNew = exercise.isNew,
            targetLanguage = activeTargetLanguage,
            targetLanguageVariant = activeTargetLanguageVariant,
            audio = exercise.content?.audio,
            audioSlow = exercise.content?.audioSlow,
            options = optionsList,
            conceptId = exercise.conceptId,
            conceptType = exercise.conceptType,
            exerciseType = exercise.exerciseType,
            exerciseSubType = exercise.exerciseSubType,
            level = exercise.level,
            dictionary = toWordDictionaryDto(exercise.content?.dictionary),
            text = exercise.text,
            mixed = exercise.mixed,
            romaji = exercise.romaji,
            hiraganaKatakana = exercise.hiraganaKatakana,
            tutorId = exercise.tutorId,
            character = exercise.character,
            defaultCharacterGender = exercise.defaultCharacterGender,
        )
    }

    /**
     * Mirrors AudioToTarget without the tutor and character fields; both audio tracks and the
     * exercise text are passed through.
     */
    private fun toListeningTargetToAudio(
        exercise: Exercise,
        activeTargetLanguage: String?,
        activeTargetLanguageVariant: String?,
    ): ExerciseCard.Quiz.AudioQuestion.TargetToAudio {
        val options = arrayListOf<ExercisesOptions>()
        exercise.content?.options?.forEach { item ->
            options.add(
                ExercisesOptions(
                    text = item.text,
                    mixed = item.mixed,
                    romaji = item.romaji,
                    hiraganaKatakana = item.hiraganaKatakana,
                    audio = item.audio,
                    slowAudio = item.slowAudio,
                    isCorrectAnswer = item.isCorrectAnswer,
                )
            )
        }
        val optionsList = ListUtils.arrange(options)
        return ExerciseCard.Quiz.AudioQuestion.TargetToAudio(
            exercisesId = UUID.randomUUID().toString(),
            isNew = exercise.isNew,
            targetLanguage = activeTargetLanguage,
            targetLanguageVariant = activeTargetLanguageVariant,
            audio = exercise.content?.audio,
            audioSlow = exercise.content?.audioSlow,
            options = optionsList,
            conceptId = exercise.conceptId,
            conceptType = exercise.conceptType,
            exerciseType = exercise.exerciseType,
            exerciseSubType = exercise.exerciseSubType,
            level = exercise.level,
            dictionary = toWordDictionaryDto(exercise.content?.dictionary),
            text = exercise.text,
            mixed = exercise.mixed,
            romaji = exercise.romaji,
            hiraganaKatakana = exercise.hiraganaKatakana,
        )
    }

    // -------------------------------------------------------------------------
    // Grammar mappers
    // -------------------------------------------------------------------------

    private fun toGrammarFillTheGap(
        exercise: Exercise,
        activeCharSet: Int,
        activeTargetLanguage: String,
        activeTargetLanguageVariant: String?,
    ): ExerciseCard.Question.FillTheGap {
        // Options are copied as in the vocabulary mappers; the difference lies in the linked
        // grammar card built below.
        val options = arrayListOf<ExercisesOptions>()
        exercise.content?.options?.forEach { item ->
            options.add(
                ExercisesOptions(
                    text = item.text,
                    mixed = item.mixed,
                    romaji = item.romaji,
                    hiraganaKatakana = item.hiraganaKatakana,
                    audio = item.audio,
                    slowAudio = item.slowAudio,
                    isCorrectAnswer = item.isCorrectAnswer,
                )
            )
        }
        val optionsList = ListUtils.arrange(options)
        // linkedGrammarCardData may be null, and toCard then returns null, so the card is built
        // without grammar card data.
        val cardData = toCard(
            exercise.linkedGrammarCardData,
            activeCharSet,
            activeTargetLanguage,
            activeTargetLanguageVariant,
        )
        // Unlike the vocabulary fill-the-gap card, this one carries the linked grammar card
        // instead of a dictionary entry, and it uses the same title resource.
        return ExerciseCard.Question.FillTheGap(
            exercisesId = UUID.randomUUID().toString(),
            isNew = exercise.isNew,
            targetLanguage = activeTargetLanguage,
            targetLanguageVariant = activeTargetLanguageVariant,
            audio = exercise.content?.audio,
            audioSlow = exercise.content?.audioSlow,
            translation = exercise.content?.translation,
            options = optionsList,
            components = exercise.content?.completeSentenceComponents,
            title = R.string.exercises_fill_the_gap_title,
            conceptId = exercise.conceptId,
            conceptType = exercise.conceptType,
            exerciseType = exercise.exerciseType,
            exerciseSubType = exercise.exerciseSubType,
            level = exercise.level,
            card = cardData,
        )
    }

    /**
     * Unlike fill-the-gap, the sentence builder carries correctAnswers and has no sentence
     * components or title.
     */
    private fun toGrammarSentenceBuilder(
        exercise: Exercise,
        activeCharSet: Int,
        activeTargetLanguage: String,
        activeTargetLanguageVariant: String?,
    ): ExerciseCard.Question.SentenceBuilder {
        val options = arrayListOf<ExercisesOptions>()
        exercise.content?.options?.forEach { item ->
            options.add(
                ExercisesOptions(
                    text = item.text,
                    mixed = item.mixed,
                    romaji = item.romaji,
                    hiraganaKatakana = item.hiraganaKatakana,
                    audio = item.audio,
                    slowAudio = item.slowAudio,
                    isCorrectAnswer = item.isCorrectAnswer,
                )
            )
        }
        val optionsList = ListUtils.arrange(options)
        // correctAnswers is passed on as the server sent it, possibly null; only the options go
        // through ListUtils.arrange.
        val correctAnswersList = exercise.content?.correctAnswers
        // The let gives the same card value as passing the nullable data, since toCard returns
        // null for null input. It also skips the support-language read that toCard performs before
        // its own null check.
        val cardData = exercise.linkedGrammarCardData?.let {
            toCard(
                it,
                activeCharSet,
                activeTargetLanguage,
                activeTargetLanguageVariant,
            )
        }
        return ExerciseCard.Question.SentenceBuilder(
            exercisesId = UUID.randomUUID().toString(),
            isNew = exercise.isNew,
            targetLanguage = activeTargetLanguage,
            targetLanguageVariant = activeTargetLanguageVariant,
            audio = exercise.content?.audio,
            audioSlow = exercise.content?.audioSlow,
            translation = exercise.content?.translation,
            options = optionsList,
            correctAnswers = correctAnswersList,
            conceptId = exercise.conceptId,
            conceptType = exercise.conceptType,
            exerciseType = exercise.exerciseType,
            exerciseSubType = exercise.exerciseSubType,
            level = exercise.level,
            card = cardData,
        )
    }

    // -------------------------------------------------------------------------
    // Domain → Entity
    // -------------------------------------------------------------------------

    fun mapToEntity(response: ExercisesProgressResponse): List<ExercisesProgressEntity> {
        // Builds one entity per levelProgress entry, in that order, and an empty levelProgress
        // yields an empty list. Response-wide fields such as wordsEncountered and the current
        // exercise level are copied into every row.
        return buildList {
            response.levelProgress.forEach { item ->
                val completedTotal = (item.words.completed + item.grammar.completed).toDouble()
                // Words and grammar are weighted by their counts. Words 3 of 10 and grammar 2 of 5
                // give 5 / 15 * 100 = 33.3, which toInt truncates to 33. Converting completedTotal
                // to Double keeps the division fractional. When both outOf values are 0, 0.0 / 0
                // is NaN, and toInt yields 0.
                val allPercentage = completedTotal / (item.words.outOf + item.grammar.outOf) * 100

                this.add(
                    ExercisesProgressEntity(
                        level = item.level,
                        targetLanguage = response.targetLanguage,
                        targetLanguageVariant = response.targetLanguageVariant,
                        wordsTotal = item.words.outOf,
                        wordsCompleted = item.words.completed,
                        grammarTotal = item.grammar.outOf,
                        grammarCompleted = item.grammar.completed,
                        wordsEncountered = response.wordsEncountered,
                        grammarEncountered = response.grammarEncountered,
                        currentExerciseLevel = response.currentExerciseLevel.level,
                        currentExerciseLevelName = response.currentExerciseLevel.name,
                        levelName = item.name,
                        order = item.order,
                        percentageProgress = allPercentage.toInt(),
                    )
                )
            }
        }
    }

    /**
     * The variant comes from the current preferences, not from each entity's stored
     * targetLanguageVariant, so entities saved under another variant are matched against the
     * active one.
     */
    fun mapToDto(exercises: List<ExercisesProgressEntity>): List<ExercisesProgressDto> {

        val languageVariant = LessonTextHelper.helpers.getTargetLanguageVariant(sharedPrefs)
        val langVariant = languageVariant?.value

        // Takes the first CourseLevel, in enum order, whose code equals the stored level and whose
        // variant equals the active variant. With no match, flag and percentageColor stay null,
        // and a null active variant matches only entries whose variant is also null.
        return exercises.map { item ->

            val progress =
                CourseLevel.values().firstOrNull { level -> level.code == item.level && level.variant == langVariant }

            ExercisesProgressDto(
                level = item.level,
                targetLanguage = item.targetLanguage,
                targetLanguageVariant = item.targetLanguageVariant,
                wordsTotal = item.wordsTotal,
                wordsCompleted = item.wordsCompleted,
                grammarTotal = item.grammarTotal,
                grammarCompleted = item.grammarCompleted,
                wordsEncountered = item.wordsEncountered,
                grammarEncountered = item.grammarEncountered,
                currentExerciseLevel = item.currentExerciseLevel,
                currentExerciseLevelName = item.currentExerciseLevelName,
                levelName = item.levelName,
                order = item.order,
                percentageProgress = item.percentageProgress,
                flag = progress?.iconRes,
                percentageColor = progress?.colorRes,
            )
        }
    }

    /**
     * level and levelName are copied from the dto's own level and levelName, independent of
     * currentExerciseLevel and currentExerciseLevelName.
     */
    fun mapToEntity(dto: ExercisesProgressDto) = ExercisesProgressEntity(
        level = dto.level,
        targetLanguage = dto.targetLanguage,
        targetLanguageVariant = dto.targetLanguageVariant,
        wordsTotal = dto.wordsTotal,
        wordsCompleted = dto.wordsCompleted,
        grammarTotal = dto.grammarTotal,
        grammarCompleted = dto.grammarCompleted,
        wordsEncountered = dto.wordsEncountered,
        grammarEncountered = dto.grammarEncountered,
        currentExerciseLevel = dto.currentExerciseLevel,
        currentExerciseLevelName = dto.currentExerciseLevelName,
        levelName = dto.levelName,
        order = dto.order,
        percentageProgress = dto.percentageProgress,
    )

    // -------------------------------------------------------------------------
    // Entity → Domain
    // -------------------------------------------------------------------------

    fun map(exercise: ExercisesProgressEntity): ExercisesProgressDto {

        // Single-entity form of mapToDto with the same CourseLevel lookup against the active
        // variant; the two must stay in step if the lookup rule changes.
        val languageVariant = LessonTextHelper.helpers.getTargetLanguageVariant(sharedPrefs)
        val langVariant = languageVariant?.value


        val progress = CourseLevel.values().firstOrNull { level ->
            level.code == exercise.level && level.variant == langVariant
        }

        return ExercisesProgressDto(
            level = exercise.level,
            targetLanguage = exercise.targetLanguage,
            targetLanguageVariant = exercise.targetLanguageVariant,
            wordsTotal = exercise.wordsTotal,
            wordsCompleted = exercise.wordsCompleted,
            grammarTotal = exercise.grammarTotal,
            grammarCompleted = exercise.grammarCompleted,
            wordsEncountered = exercise.wordsEncountered,
            grammarEncountered = exercise.grammarEncountered,
            currentExerciseLevel = exercise.currentExerciseLevel,
            currentExerciseLevelName = exercise.currentExerciseLevelName,
            levelName = exercise.levelName,
            order = exercise.order,
            percentageProgress = exercise.percentageProgress,
            flag = progress?.iconRes,
            percentageColor = progress?.colorRes
        )
    }

    /**
     * Goes straight from the server response to DTOs, combining the percentage rule of mapToEntity
     * with the CourseLevel lookup of mapToDto. The variant is read once, before the loop.
     */
    fun map(response: ExercisesProgressResponse): List<ExercisesProgressDto> {
        val languageVariant =
            LessonTextHelper.helpers.getTargetLanguageVariant(sharedPrefs)
        val langVariant = languageVariant?.value

        return buildList {
            response.levelProgress.forEach { item ->
                val completedTotal = (item.words.completed + item.grammar.completed).toDouble()
                // Same formula as mapToEntity, so a level shows the same percentage whether it
                // comes from the response directly or from an entity built from that response.
                val allPercentage = completedTotal / (item.words.outOf + item.grammar.outOf) * 100


                val progress = CourseLevel.values().firstOrNull { level ->
                    level.code == item.level && level.variant == langVariant
                }

                this.add(
                    ExercisesProgressDto(
                        level = item.level,
                        targetLanguage = response.targetLanguage,
                        targetLanguageVariant = response.targetLanguageVariant,
                        wordsTotal = item.words.outOf,
                        wordsCompleted = item.words.completed,
                        grammarTotal = item.grammar.outOf,
                        grammarCompleted = item.grammar.completed,
                        wordsEncountered = response.wordsEncountered,
                        grammarEncountered = response.grammarEncountered,
                        currentExerciseLevel = response.currentExerciseLevel.level,
                        currentExerciseLevelName = response.currentExerciseLevel.name,
                        levelName = item.name,
                        order = item.order,
                        percentageProgress = allPercentage.toInt(),
                        flag = progress?.iconRes,
                        percentageColor = progress?.colorRes
                    )
                )
            }
        }
    }

    /**
     * Produces one WordInfo per dictionary entry. Paging fields such as sortKey, pageIndex and
     * isNextPageAvailable are copied from the response into every row, so any single row carries
     * the page state.
     */
    fun map(response: ExercisesWordsResponse): List<ParcelableResult> {

        return buildList {
            response.data.forEach { item ->

                val wordDetails = toWordDictionaryDto(item)
                // toWordDictionaryDto returns null only for a null entry, so only those are
                // dropped. dataCount keeps the response's figure even when a row is dropped.
                if (wordDetails != null) {
                    // itemId is a new random UUID per row and per call, so the same word mapped on
                    // two refreshes gets different ids.
                    add(
                        ParcelableResult.WordInfo(
                            status = response.status,
                            data = wordDetails,
                            sortKey = response.sortKey,
                            sortOrder = response.sortOrder,
                            dataCount = response.dataCount,
                            supportLanguage = response.supportLanguage,
                            pageIndex = response.pageIndex,
                            isNextAageAvailable = response.isNextPageAvailable,
                            strength = item.strength,
                            conceptId = response.conceptId,
                            level = response.level,
                            lessonId = response.lessonId,
                            lesson = response.lesson,
                            tutorId = response.tutorId,
                            itemId = UUID.randomUUID().toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps each grammar entry through toCard with the active target language, variant and
     * character set.
     */
    fun map(response: ExercisesGrammarResponse): List<GrammarRequest> {
        val helpers = LessonTextHelper.helpers
        val activeTargetLanguage = helpers.getTargetLanguage(sharedPrefs).value
        val activeTargetLanguageVariant = helpers.getTargetLanguageVariant(sharedPrefs)?.value
        // Uses the same key as the exercise list map, but reads it through AppPreferences.getInt
        // without a default argument rather than through preferences.getInt with 0.
        val activeCharSet = sharedPrefs.getInt("ACTIVE_TARGET_CHAR_SET")

        return buildList {
            response.data.forEach { item ->

                val grammar = toCard(
                    item,
                    activeCharSet,
                    activeTargetLanguage,
                    activeTargetLanguageVariant
                )
                // toCard returns null only for a null entry, so only such entries are left out.
                if (grammar != null) {

                    // charactersToggle and currentTargetLanguage repeat values already stored in
                    // the card, so the row carries them as well. itemId is a fresh random UUID on
                    // each call.
                    val data = GrammarRequest.GrammarData(
                        data = grammar,
                        sortKey = response.sortKey,
                        sortOrder = response.sortOrder,
                        dataCount = response.dataCount,
                        supportLanguage = response.supportLanguage,
                        pageIndex = response.pageIndex,
                        isNextPageAvailable = response.isNextPageAvailable,
                        strength = item.strength,
                        conceptId = response.conceptId,
                        level = response.level,
                        lessonId = response.lessonId,
                        lesson = response.lesson,
                        tutorId = response.tutorId,
                        itemId = UUID.randomUUID().toString(),
                        charactersToggle = activeCharSet,
                        currentTargetLanguage = activeTargetLanguage,
                    )

                    add(data)
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Card mapper
    // -------------------------------------------------------------------------

    private fun toCard(
        linkedGrammarCardData: LinkedGrammarCardData?,
        activeCharSet: Int,
        activeTargetLanguage: String?,
        activeTargetLanguageVariant: String?,
    ): Card? {
        // The support language is read before the null check, so it is fetched even when there is
        // no card data.
        val supportLanguage = LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)

        if (linkedGrammarCardData == null) return null

        val contentsList = mutableListOf<Content>()

        // es-MX and es-ES pick their own title and subtitle, and anything else falls back to enGb,
        // the same rule as every other localized field here.
        val cardTitle = when (supportLanguage) {
            "es-MX" -> linkedGrammarCardData.title?.esMx
            "es-ES" -> linkedGrammarCardData.title?.esEs
            else -> linkedGrammarCardData.title?.enGb
        }

        val cardSubtitle = when (supportLanguage) {
            "es-MX" -> linkedGrammarCardData.subtitle?.esMx
            "es-ES" -> linkedGrammarCardData.subtitle?.esEs
            else -> linkedGrammarCardData.subtitle?.enGb
        }

        // Each content value becomes one Content, in the order content.values yields them. A null
        // content or values collection leaves the card with an empty contents list.
        linkedGrammarCardData.content?.values?.forEach { value ->

            val page = when (supportLanguage) {
                "es-ES" -> value.data?.esEs
                "es-MX" -> value.data?.esMx
                else -> value.data?.enGb
            }

            // A page missing for the chosen support language gives null here. Merged and the other
            // wrappers below are still built, with all fields null, so downstream code always gets
            // a non-null Merged and non-null component and column lists.
            val mergedContent = page?.merged
            val dataMerged = Merged(
                text = mergedContent?.text,
                romaji = mergedContent?.romaji,
                hiraganaKatakana = mergedContent?.hiraganaKatakana,
                mixed = mergedContent?.mixed,
            )

            // Components keep their source order, and each always gets a HiddenContent object,
            // which is empty when the component has none.
            val allComponents = mutableListOf<Component>()
            page?.components?.values?.forEach { components ->
                val hidden = components.hiddenContent
                val hiddenContent = HiddenContent(
                    text = hidden?.text,
                    romaji = hidden?.romaji,
                    hiraganaKatakana = hidden?.hiraganaKatakana,
                    mixed = hidden?.mixed,
                )
                val component = Component(
                    type = components.type,
                    componentText = components.text,
                    componentRomaji = components.romaji,
                    componentHiraganaKatakana = components.hiraganaKatakana,
                    componentMixed = components.mixed,
                    hiddenContent = hiddenContent,
                )
                allComponents.add(component)
            }

            // Columns, their headers and their rows are rebuilt one to one, and
            // canToggleCharacterSet is copied per column.
            val allColumns = mutableListOf<Column>()
            page?.columns?.values?.forEach { modelColumns ->
                val head = modelColumns.header
                val header = Header(
                    text = head?.text,
                    romaji = head?.romaji,
                    hiraganaKatakana = head?.hiraganaKatakana,
                    mixed = head?.mixed,
                )
                val allRows = mutableListOf<Row>()
                // A column without rows maps to an empty row list, not null.
                modelColumns.rows?.values?.forEach { modelRows ->
                    val row = Row(
                        text = modelRows.text,
                        romaji = modelRows.romaji,
                        hiraganaKatakana = modelRows.hiraganaKatakana,
                        mixed = modelRows.mixed,
                    )
                    allRows.add(row)
                }
                val columns = Column(
                    canToggleCharacterSet = modelColumns.canToggleCharacterSet,
                    header = header,
                    rows = allRows,
                )
                allColumns.add(columns)
            }

            // Every Content carries the active language, variant and character set, so it can be
            // rendered without reading preferences again. Text, audio and translation come
            // straight from the selected page.
            val content = Content(
                activeTargetLanguage = activeTargetLanguage,
                activeTargetLanguageVariant = activeTargetLanguageVariant,
                activeCharSet = activeCharSet,
                contentType = value.contentType,
                text = page?.text,
                romaji = page?.romaji,
                hiraganaKatakana = page?.hiraganaKatakana,
                mixed = page?.mixed,
                columns = allColumns,
                merged = dataMerged,
                components = allComponents,
                audio = page?.audio,
                audioSlow = page?.audioSlow,
                translation = page?.translation,
            )

            contentsList.add(content)
        }

        // Only the subtitle's text is kept, while the title keeps all four scripts. The card also
        // records the language, variant and character set passed in.
        return Card(
            cardId = linkedGrammarCardData.cardId,
            contents = contentsList,
            subtitle = cardSubtitle?.text,
            level = linkedGrammarCardData.level,
            titleText = cardTitle?.text,
            titleRomaji = cardTitle?.romaji,
            titleHiraganaKatakana = cardTitle?.hiraganaKatakana,
            titleMixed = cardTitle?.mixed,
            currentTargetLanguage = activeTargetLanguage,
            currentTargetLanguageVariant = activeTargetLanguageVariant,
            charactersToggle = activeCharSet
        )
    }

    // -------------------------------------------------------------------------
    // Dictionary mapper
    // -------------------------------------------------------------------------

    private fun toWordDictionaryDto(dictionaryDto: WordDictionary?): WordDictionaryDto? {
        // Returns null only for a null entry. Otherwise a WordDictionaryDto always comes back,
        // with definitions and examples as lists that may be empty.
        if (dictionaryDto == null) return null

        val definitions = arrayListOf<DefinitionDto>()
        val example = arrayListOf<ExampleDto>()

        // Definition items keep all three languages; no support-language choice is made here,
        // unlike for conjugations below.
        dictionaryDto.definitions?.forEach { def ->
            val item = ItemDto(
                enGB = def.items?.enGb,
                esEs = def.items?.esEs,
                esMx = def.items?.esMx
            )
            definitions.add(
                DefinitionDto(
                    type = def.type,
                    items = item
                )
            )
        }

        // Examples copy every field and carry all three translations.
        dictionaryDto.examples?.forEach { ex ->
            val translation = TranslationDto(
                enGB = ex.translation?.enGB,
                esES = ex.translation?.esES,
                esMX = ex.translation?.esMX
            )
            example.add(
                ExampleDto(
                    text = ex.text,
                    audio = ex.audio,
                    audioSlow = ex.audioSlow,
                    translation = translation,
                    hiraganaKatakana = ex.hiraganaKatakana,
                    mixed = ex.mixed,
                    romaji = ex.romaji,
                    exampleId = ex.exampleId,
                    level = ex.level,
                    languageCourse = ex.languageCourse,
                    targetLanguage = ex.targetLanguage,
                    targetLanguageVariant = ex.targetLanguageVariant,
                )
            )
        }

        // The word's own translation is wrapped even when absent, giving a TranslationDto whose
        // three fields are null.
        val trans = TranslationDto(
            enGB = dictionaryDto.translation?.enGB,
            esES = dictionaryDto.translation?.esES,
            esMX = dictionaryDto.translation?.esMX
        )


        val conjugations = arrayListOf<ConjugationDto>()

        dictionaryDto.conjugations?.forEach { conjugation ->
            val lang = LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)

            // Only the support-language page of each conjugation is kept, chosen as es-MX, es-ES
            // or the enGB fallback. Whichever page is chosen is stored in the enGB field of
            // ConjugationDto, so readers of that field receive the support-language page.
            val page = when (lang) {
                "es-MX" -> conjugation.esMx
                "es-ES" -> conjugation.esEs
                else -> conjugation.enGB
            }

            val title = ConjugationTitleDto(
                text = page?.title?.text,
                mixed = page?.title?.mixed,
                hiraganaKatakana = page?.title?.hiraganaKatakana,
                romaji = page?.title?.romaji,
            )


            // Columns and rows keep source order. A page with no columns still adds a conjugation,
            // with an empty column list.
            val allColumns = arrayListOf<ConjugationColumnDto>()
            page?.columns?.forEach { column ->
                val rows = arrayListOf<ConjugationRowDto>()
                column.rows?.forEach { row ->
                    rows.add(
                        ConjugationRowDto(
                            text = row.text,
                            mixed = row.mixed,
                            hiraganaKatakana = row.hiraganaKatakana,
                            romaji = row.romaji,
                        )
                    )
                }
                val header = ConjugationHeaderDto(
                    text = column.header?.text,
                    romaji = column.header?.romaji,
                    hiraganaKatakana = column.header?.hiraganaKatakana,
                    mixed = column.header?.mixed,
                )
                val column1 = ConjugationColumnDto(
                    canToggleCharacterSet = column.canToggleCharacterSet,
                    rows = rows,
                    header = header,
                )
                allColumns.add(column1)
            }

            val conjugationEnGb = ConjugationEnGbDto(
                title = title,
                columns = allColumns,
            )

            conjugations.add(
                ConjugationDto(
                    enGB = conjugationEnGb
                )
            )
        }

        // conjugationDto is null when the source had no conjugations, which makes
        // toWordDetailsSealed skip that section. Definitions and examples are passed as lists even
        // when empty.
        val wordDictionary = WordDictionaryDto(
            translation = trans,
            text = dictionaryDto.text,
            mixed = dictionaryDto.mixed,
            hiraganaKatakana = dictionaryDto.hiraganaKatakana,
            romaji = dictionaryDto.romaji,
            wordId = dictionaryDto.wordId,
            wordTypeLabel = dictionaryDto.wordTypeLabel,
            level = dictionaryDto.level,
            audio = dictionaryDto.audio,
            audioSlow = dictionaryDto.audioSlow,
            dictionaryId = dictionaryDto.dictionaryId,
            languageCourse = dictionaryDto.languageCourse,

            definitions = definitions,
            examples = example,
            conjugationDto = conjugations.ifEmpty { null },
        )
        return wordDictionary
    }

    /**
     * Copies each session result one to one, in the same order, with exercisesType and
     * exercisesSubType feeding exerciseType and exerciseSubType.
     */
    fun mapToSessionResults(list: List<ExerciseSessionResult>): List<SessionResult> {
        return list.map { item ->
            SessionResult(
                conceptId = item.conceptId,
                didAnswerCorrectly = item.didAnswerCorrectly,
                attemptsBeforeCorrect = item.attemptsBeforeCorrect,
                incorrectAttempts = item.incorrectAttempts,
                exerciseType = item.exercisesType,
                exerciseSubType = item.exercisesSubType,
            )
        }
    }

    /**
     * Needs no preferences, so it lives on the companion and can be called without a mapper
     * instance.
     */
    companion object {

        /**
         * Flattens a dictionary entry into rows in a fixed order: definitions, then examples, then
         * conjugations. Each section gets a TitleResult only when it has entries, and a null item
         * gives an empty list. dataCount is passed into every row as activeCharSet.
         */
        fun toWordDetailsSealed(
            item: WordDictionaryDto?,
            dataCount: Int?,
            currentTargetLanguage: String,
        ): List<LookupResult> {
            return buildList {
                item?.definitions?.let { def: List<DefinitionDto> ->
                    if (def.isNotEmpty()) {
                        val titleItem = LookupResult.TitleResult(
                            title = R.string.word_details_definition_title,
                            activeCharSet = dataCount,
                            currentTargetLanguage = currentTargetLanguage
                        )
                        add(titleItem)
                        // Each definition adds two rows, one holding only its type and one holding
                        // only its items with a 1-based index. Two definitions therefore give a
                        // title plus four rows, indexed 1 and 2.
                        def.forEachIndexed { index, item2 ->
                            val definitionItem = LookupResult.DefinitionResult(
                                activeCharSet = dataCount,
                                currentTargetLanguage = currentTargetLanguage,
                                type = item2.type,
                                item = null
                            )
                            add(definitionItem)

                            val definitionItem2 = LookupResult.DefinitionResult(
                                activeCharSet = dataCount,
                                currentTargetLanguage = currentTargetLanguage,
                                type = null,
                                item = ItemDto(
                                    enGB = item2.items.enGB,
                                    esEs = item2.items.esEs,
                                    esMx = item2.items.esMx,
                                ),
                                index = index + 1
                            )
                            add(definitionItem2)
                        }
                    }
                }
                // One ExampleResult per example, each holding the whole ExampleDto.
                item?.examples?.let { ex: List<ExampleDto> ->
                    if (ex.isNotEmpty()) {
                        val titleItem = LookupResult.TitleResult(
                            title = R.string.word_details_example_title,
                            activeCharSet = dataCount,
                            currentTargetLanguage = currentTargetLanguage
                        )
                        add(titleItem)
                        ex.forEach { item2 ->
                            val exampleItem = LookupResult.ExampleResult(
                                exampleDto = item2,
                                activeCharSet = dataCount,
                                currentTargetLanguage = currentTargetLanguage
                            )
                            add(exampleItem)
                        }
                    }
                }

                // conjugationDto is null when toWordDictionaryDto found no conjugations, and this
                // section then adds nothing; otherwise each ConjugationDto becomes one row.
                item?.conjugationDto?.let { conjugations: List<ConjugationDto> ->
                    if (conjugations.isNotEmpty()) {
                        val titleItem = LookupResult.TitleResult(
                            title = R.string.word_details_conjugations_title,
                            activeCharSet = dataCount,
                            currentTargetLanguage = currentTargetLanguage
                        )
                        add(titleItem)
                        conjugations.forEach { item ->
                            val exampleItem = LookupResult.ConjugationResult(
                                conjugation = item,
                                activeCharSet = dataCount,
                                currentTargetLanguage = currentTargetLanguage
                            )
                            add(exampleItem)
                        }
                    }
                }
            }
        }
    }

}
