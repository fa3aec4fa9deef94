/*
 * Turns a chat payload and an optional user reply into a ChatTuple of display models: tutor
 * response lines, a sent-message bubble, instruction, suggestion and correction entries, and a
 * nudge. toChatTuple is the only public entry point. It branches on the lower-cased message type
 * and hands instruction-style work to parseSICSealed and tutor lines to toResponses.
 * parseSICSealed calls toCards, which calls toGrammarSealed for grammar cards. Each localised
 * field is picked by the support language from preferences: es-ES, es-MX, or otherwise the enGb
 * field. The parser remembers the last Instruction, so a correction only produces entries after an
 * earlier non-correction payload has gone through the same instance.
 */
package app.exercises2

import app.chat.feedback.HintTracker
import app.content.GrammarRequest
import app.dictionary.model.CyclerMessage
import app.lesson.text.AppPreferences
import app.lesson.text.LessonTextHelper
import app.lesson2.Card
import app.lesson2.ChatMessage
import app.lesson2.ChatTuple
import app.lesson2.Column
import app.lesson2.Component
import app.lesson2.Content
import app.lesson2.Header
import app.lesson2.HiddenContent
import app.lesson2.Merged
import app.lesson2.Nudge
import app.lesson2.Response
import app.lesson2.Row
import com.raltefen.kaizenlanguages.data.chat.FirebasePayload
import com.raltefen.kaizenlanguages.data.chat.FirebaseUserResponse
import java.util.UUID

/**
 * Both collaborators are read on every call: preferences give the character set, languages and
 * translation toggle, and the mapper turns raw cycler views into CyclerMessage items.
 */
class ChatParser(private val sharedPrefs: AppPreferences, private val cyclerViewMapper: WordDtoMapper) {

    /**
     * Holds the HintTracker object itself, so grammar cards added to its trackedItems stay visible
     * to any other code using that object. Nothing in this class ever removes them.
     */
    private var grammarCardManager: HintTracker = HintTracker
    /**
     * Null until the first non-correction payload is parsed, and replaced by each later one. Only
     * the correction branch reads it, to show the earlier instruction again beside the correction.
     */
    private var currentInstruction: Response.Instruction? = null

    /**
     * Builds the instruction-area entries for one payload. A correction type yields suggestion,
     * previous instruction and correction, or nothing when no instruction is remembered. Every
     * other type yields a suggestion and a new instruction, which also becomes the remembered one.
     */
    private fun parseSICSealed(
        payload: FirebasePayload, targetLanguage: String?,
        targetLanguageVariant: String?, cyclerMessages: List<CyclerMessage>
    ): MutableList<Response> {
        val result = mutableListOf<Response>()
        // Read once per call and copied into every model built below, including the cards, so all
        // of them share one character-set setting.
        val charSet = sharedPrefs.getInt("ACTIVE_TARGET_CHAR_SET")
        val supportLanguage = LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)
        // Matching is on the lower-cased type, so "Correction_Grammar" takes the correction
        // branch. The field is still passed unchanged into the models where it is copied.
        when (payload.messageType.lowercase()) {
            "correction",
            "correction_spelling",
            "correction_pronunciation",
            "correction_grammar" -> {
                //Correction
                val pronunciation = if (supportLanguage == "es-ES")
                    payload.suggestions?.pronunciation?.esEs
                else if (supportLanguage == "es-MX") {
                    payload.suggestions?.pronunciation?.esMx
                } else {
                    payload.suggestions?.pronunciation?.enGb
                }
                val translation = if (supportLanguage == "es-ES")
                    payload.suggestions?.translation?.esEs
                else if (supportLanguage == "es-MX") {
                    payload.suggestions?.translation?.esMx
                } else {
                    payload.suggestions?.translation?.enGb
                }
                // The messageType is fixed to "corrected" instead of the payload's own type,
                // matching the Sent bubble that toChatTuple builds for corrections.
                val outgoingSuggestion = Response.Suggestion(
                    text = payload.suggestions?.text,
                    charactersToggle = charSet,
                    messageType = "corrected",
                    currentTargetLanguage = targetLanguage.orEmpty(),
                    currentTargetLanguageVariant = targetLanguageVariant.orEmpty(),
                    suggestionMixed = payload.suggestions?.mixed,
                    suggestionRomaji = payload.suggestions?.romaji,
                    suggestionHiraganaKatakana = payload.suggestions?.hiraganaKatakana,
                    suggestionAudio = payload.suggestions?.audio,
                    suggestionAudioSlow = payload.suggestions?.audioSlow,
                    suggestionPronunciation = pronunciation,
                    suggestionTranslation = translation
                )

                val support = if (supportLanguage == "es-ES") {
                    payload.instructions?.esEs
                } else if (supportLanguage == "es-MX") {
                    payload.instructions?.esMx
                } else {
                    payload.instructions?.enGb
                }


                // The correction text comes from the payload's instructions block, not from its
                // suggestions. It is localised the same way as the instruction branch below.
                val outgoingInstructions = Response.Correction(
                    text = support?.text,
                    charactersToggle = charSet,
                    currentTargetLanguage = targetLanguage.orEmpty(),
                    currentTargetLanguageVariant = targetLanguageVariant.orEmpty(),
                    correctionRomaji = support?.romaji,
                    correctionHiraganaKatakana = support?.hiraganaKatakana,
                    correctionMixed = support?.mixed,
                    messageType = "corrected",
                    cardType = payload.instructions?.cardType,
                    mainCardId = payload.instructions?.mainCardId,
                    cards = toCards(payload, charSet, targetLanguage, targetLanguageVariant)
                )
                //Only shown once a previous instruction exists
                currentInstruction?.let {
                    // The order is suggestion, the remembered instruction, then the correction.
                    // Because toCards already ran while building outgoingInstructions, grammar
                    // cards are tracked even when no instruction is remembered and this list stays
                    // empty.
                    result.add(outgoingSuggestion)
                    result.add(it)
                    result.add(outgoingInstructions)
                }
            }
            else -> {
                //Everything else is an instruction
                val support = if (supportLanguage == "es-ES") {
                    payload.instructions?.esEs
                } else if (supportLanguage == "es-MX") {
                    payload.instructions?.esMx
                } else {
                    payload.instructions?.enGb
                }
                // Unlike a Correction, an Instruction carries the cycler views and keeps the
                // payload's own messageType.
                val instructions = Response.Instruction(
                    text = support?.text,
                    charactersToggle = charSet,
                    currentTargetLanguage = targetLanguage.orEmpty(),
                    currentTargetLanguageVariant = targetLanguageVariant.orEmpty(),
                    instructionRomaji = support?.romaji,
                    instructionHiraganaKatakana = support?.hiraganaKatakana,
                    instructionMixed = support?.mixed,
                    messageType = payload.messageType,
                    cardType = payload.instructions?.cardType,
                    mainCardId = payload.instructions?.mainCardId,
                    cards = toCards(payload, charSet, targetLanguage, targetLanguageVariant),
                    cyclerViews = cyclerMessages
                )
                // Stored before the suggestion is built, so the next correction payload can show
                // this instruction again.
                currentInstruction = instructions

                val pronunciation = if (supportLanguage == "es-ES")
                    payload.suggestions?.pronunciation?.esEs
                else if (supportLanguage == "es-MX") {
                    payload.suggestions?.pronunciation?.esMx
                } else {
                    payload.suggestions?.pronunciation?.enGb
                }
                val translation = if (supportLanguage == "es-ES")
                    payload.suggestions?.translation?.esEs
                else if (supportLanguage == "es-MX") {
                    payload.suggestions?.translation?.esMx
                } else {
                    payload.suggestions?.translation?.enGb
                }
                val suggestion = Response.Suggestion(
                    text = payload.suggestions?.text,
                    charactersToggle = charSet,
                    messageType = payload.messageType,
                    currentTargetLanguage = targetLanguage.orEmpty(),
                    currentTargetLanguageVariant = targetLanguageVariant.orEmpty(),
                    suggestionMixed = payload.suggestions?.mixed,
                    suggestionRomaji = payload.suggestions?.romaji,
                    suggestionHiraganaKatakana = payload.suggestions?.hiraganaKatakana,
                    suggestionAudio = payload.suggestions?.audio,
                    suggestionAudioSlow = payload.suggestions?.audioSlow,
                    suggestionPronunciation = pronunciation,
                    suggestionTranslation = translation
                )
                // Suggestion first, then instruction. This branch always returns exactly two
                // entries, even when every payload field is null.
                result.add(suggestion)
                result.add(instructions)

            }
        }

        return result
    }

    /**
     * Creates one Card per value of instructions.cards, in the map's iteration order. It returns
     * an empty list when instructions or cards is null, and as a side effect it tracks grammar
     * cards.
     */
    private fun toCards(
        payload: FirebasePayload, charSet: Int, targetLanguage: String?,
        targetLanguageVariant: String?
    ): MutableList<Card> {
        val supportLanguage = LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)
        val cards = mutableListOf<Card>()
        val payloadCards = payload.instructions?.cards?.values
        payloadCards?.forEach { it ->
            val contentItems = mutableListOf<Content>()
            // Each content item is localised with the same es-ES / es-MX / enGb choice. When that
            // variant is missing, the Content still appears with null text fields and empty column
            // and component lists.
            it.content?.forEach { it ->
                val support = if (supportLanguage == "es-ES") {
                    it.data?.esEs
                } else if (supportLanguage == "es-MX") {
                    it.data?.esMx
                } else {
                    it.data?.enGb
                }
                // A Merged is always created, even when support is null, so consumers get an
                // object with null fields rather than a null merged.
                val merged = Merged(
                    text = support?.merged?.text,
                    romaji = support?.merged?.romaji,
                    hiraganaKatakana = support?.merged?.hiraganaKatakana,
                    mixed = support?.merged?.mixed
                )
                val components = mutableListOf<Component>()
                // The component order follows the payload list. Each Component always gets a
                // HiddenContent object, whose fields are null when the payload has no hidden
                // content.
                support?.components?.forEach { it ->
                    val hiddenContent = HiddenContent(
                        text = it.hiddenContent?.text,
                        romaji = it.hiddenContent?.romaji,
                        hiraganaKatakana = it.hiddenContent?.hiraganaKatakana,
                        mixed = it.hiddenContent?.mixed
                    )
                    components.add(
                        Component(
                            componentText = it.text,
                            componentRomaji = it.romaji,
                            componentHiraganaKatakana = it.hiraganaKatakana,
                            componentMixed = it.mixed,
                            type = it.type,
                            hiddenContent = hiddenContent
                        )
                    )
                }
                val columns = mutableListOf<Column>()
                // Each column copies its rows in order. Its header is always a non-null Header,
                // and its canToggleCharacterSet flag is passed through unchanged.
                support?.columns?.forEach { it ->
                    val rows = mutableListOf<Row>()
                    it.rows?.forEach { it ->
                        rows.add(
                            Row(
                                text = it.text,
                                romaji = it.romaji,
                                hiraganaKatakana = it.hiraganaKatakana,
                                mixed = it.mixed
                            )
                        )
                    }
                    val header = Header(
                        text = it.header?.text,
                        hiraganaKatakana = it.header?.hiraganaKatakana,
                        mixed = it.header?.mixed,
                        romaji = it.header?.romaji
                    )
                    val column = Column(
                        rows = rows,
                        canToggleCharacterSet = it.canToggleCharacterSet,
                        header = header
                    )
                    columns.add(column)
                }
                val contentItem = Content(
                    activeTargetLanguage = targetLanguage,
                    activeTargetLanguageVariant = targetLanguageVariant,
                    activeCharSet = charSet,
                    contentType = it.contentType,
                    text = support?.text,
                    romaji = support?.romaji,
                    hiraganaKatakana = support?.hiraganaKatakana,
                    mixed = support?.mixed,
                    columns = columns,
                    merged = merged,
                    components = components,
                    audio = support?.audio,
                    audioSlow = support?.audioSlow,
                    translation = support?.translation
                )
                contentItems.add(contentItem)
            }
            // Unlike the title below, the subtitle uses the esMx variant for es-MX. Only its text
            // is kept on the Card.
            val subtitle = if (supportLanguage == "es-ES") {
                it.subtitle?.esEs
            } else if (supportLanguage == "es-MX") {
                it.subtitle?.esMx
            } else {
                it.subtitle?.enGb
            }
            //es-MX uses the es-ES title
            val title = if (supportLanguage == "es-ES") {
                it.title?.esEs
            } else if (supportLanguage == "es-MX") {
                it.title?.esEs
            } else {
                it.title?.enGb
            }

            // The card's language and character-set fields come from the caller's arguments, not
            // from a fresh preference read.
            val card = Card(
                cardId = it.cardId,
                contents = contentItems,
                subtitle = subtitle?.text,
                level = it.level,
                titleText = title?.text,
                titleRomaji = title?.romaji,
                titleHiraganaKatakana = title?.hiraganaKatakana,
                titleMixed = title?.mixed,
                currentTargetLanguage = targetLanguage,
                currentTargetLanguageVariant = targetLanguageVariant,
                charactersToggle = charSet
            )
            cards.add(card)
        }
        // The comparison is exact and case-sensitive, unlike the message-type matching. Each call
        // appends new entries, so parsing the same grammar payload twice tracks its cards twice,
        // under different itemIds.
        if (payload.instructions?.cardType == "grammar") {
            grammarCardManager.trackedItems.addAll(toGrammarSealed(cards))
        }
        return cards
    }

    /**
     * Wraps each card in a GrammarData with a fresh random itemId and dataCount 0, leaving the
     * paging, lesson and tutor fields null. The target language is read again from preferences
     * here rather than taken from toCards' argument.
     */
    private fun toGrammarSealed(
        cards: MutableList<Card>
    ): MutableList<GrammarRequest.GrammarData> {
        val targetLanguage = LessonTextHelper.helpers.getTargetLanguage(sharedPrefs)
        val charSet = sharedPrefs.getInt("ACTIVE_TARGET_CHAR_SET")
        val result = mutableListOf<GrammarRequest.GrammarData>()
        cards.forEach { card ->
            val id = UUID.randomUUID().toString()
            result.add(
                GrammarRequest.GrammarData(
                    data = card,
                    sortKey = null,
                    sortOrder = null,
                    dataCount = 0,
                    supportLanguage = null,
                    pageIndex = null,
                    isNextPageAvailable = null,
                    strength = null,
                    conceptId = null,
                    lesson = null,
                    lessonId = null,
                    level = null,
                    tutorId = null,
                    currentTargetLanguage = targetLanguage.value,
                    charactersToggle = charSet,
                    itemId = id
                )
            )
        }
        return result
    }

    /**
     * Maps each payload response to an inbound ChatMessage.Response in payload order, giving each
     * a new random messageId and the translation variant for the support language.
     */
    private fun toResponses(
        payload: FirebasePayload, targetLanguage: String?,
        targetLanguageVariant: String?, tutorId: String?
    ): MutableList<ChatMessage.Response> {
        val outgoingResponses = mutableListOf<ChatMessage.Response>()
        val supportLanguage = LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)
        // This is the index of the last response. With 3 responses bail is 2, so only index 2 gets
        // isLastMessage. A null list gives 0 and an empty list gives -1, but then the loop never
        // runs and the result is empty.
        val bail = payload.response?.size?.minus(1) ?: 0
        payload.response?.forEachIndexed { index, RESPONSEdto ->
            val support = if (supportLanguage == "es-ES") {
                RESPONSEdto.translation?.esEs
            } else if (supportLanguage == "es-MX") {
                RESPONSEdto.translation?.esMx
            } else {
                RESPONSEdto.translation?.enGb
            }

            // Every entry is marked inbound, lastAiResponse and showThinkingAnimation. If the
            // TRANSLATION_ON preference is unset, translateToggle defaults to true.
            val entity = ChatMessage.Response(
                messageId = UUID.randomUUID().toString(),
                messageType = payload.messageType,
                text = RESPONSEdto.text,
                mixed = RESPONSEdto.mixed,
                hiraganaKatakana = RESPONSEdto.hiraganaKatakana,
                romaji = RESPONSEdto.romaji,
                translation = support,
                audio = RESPONSEdto.audio,
                showThinkingAnimation = true,
                isInBound = true,
                audioSlow = RESPONSEdto.audioSlow,
                character = RESPONSEdto.character,
                tutorId = tutorId,
                charactersToggle = sharedPrefs.getInt("ACTIVE_TARGET_CHAR_SET"),
                currentTargetLanguage = targetLanguage,
                currentTargetLanguageVariant = targetLanguageVariant,
                translateToggle = sharedPrefs.getBoolean("TRANSLATION_ON", true),
                lastAiResponse = true,
                defaultCharacterGender = RESPONSEdto.defaultCharacterGender,
                isLastMessage = index == bail
            )
            outgoingResponses.add(entity)
        }
        return outgoingResponses
    }


    //Api Responses
    fun toChatTuple(
        payload: FirebasePayload?, response: FirebaseUserResponse?,
        tutorId: String?
    ): ChatTuple {
        // A "completion" payload, in any letter case, returns an all-null tuple straight away,
        // before the user reply is looked at and without touching the remembered instruction.
        when (payload?.messageType?.lowercase()) {
            "completion" -> {
                return ChatTuple(null, null, null)
            }
        }
        val targetLanguage = LessonTextHelper.helpers.getTargetLanguage(sharedPrefs)
        // The variant may be null. It is passed on as is and only becomes an empty string inside
        // parseSICSealed's models.
        val targetLanguageVariant = LessonTextHelper.helpers.getTargetLanguageVariant(sharedPrefs)?.value
        val supportLanguage = LessonTextHelper.helpers.getSupportLanguage(sharedPrefs)
        val chatResponses = ArrayList<ChatMessage.Response>()
        // orEmpty turns a null mapping result into an empty list, so parseSICSealed always gets a
        // non-null list.
        val cyclerViews: List<CyclerMessage> = cyclerViewMapper.mapIntoDto(payload?.cyclerViews).orEmpty()
        var sent: ChatMessage.Sent? = null
        // A user reply produces a sent bubble only when its type is "response" in any letter case.
        // Other reply types leave sent null unless a correction sets it below.
        response?.let { it ->
            if (it.messageType.lowercase() == "response") {
                sent = ChatMessage.Sent(
                    messageId = UUID.randomUUID().toString(),
                    messageType = it.messageType.lowercase(),
                    isTemporary = false,
                    text = it.response?.text,
                    animated = false
                )
            }
        }
        var instructions: MutableList<Response>? = null
        var nudge: Nudge? = null
        if (payload != null) {
            when (payload.messageType.lowercase()) {
                "correction",
                "correction_spelling",
                "correction_pronunciation",
                "correction_grammar" -> {
                    //PARSE instruction and add to previous instruction
                    instructions = parseSICSealed(payload, targetLanguage.value, targetLanguageVariant, cyclerViews)
                    // For corrections, this replaces any bubble built from the user reply. Its
                    // text is taken from the payload's first response, and it is marked animated.
                    sent = ChatMessage.Sent(
                        messageId = UUID.randomUUID().toString(),
                        messageType = "corrected",
                        isTemporary = false,
                        text = payload.response?.get(0)?.text,
                        animated = true
                    )
                }
                "prompt" -> {
                    // A prompt produces only instruction entries. chatResponses stays empty, and
                    // sent is whatever the user reply produced.
                    instructions = parseSICSealed(payload, targetLanguage.value, targetLanguageVariant, cyclerViews)
                }
                "ai_completion" -> {
                    // Tutor lines only. instructions stays null, so the remembered instruction is
                    // left unchanged.
                    chatResponses.addAll(toResponses(payload, targetLanguage.value, targetLanguageVariant, tutorId))
                }
                "nudge",
                "nudge_completion" -> {
                    chatResponses.addAll(toResponses(payload, targetLanguage.value, targetLanguageVariant, tutorId))
                    // Uses the same three-way language choice as elsewhere, written as a when
                    // expression.
                    val support = when (supportLanguage) {
                        "es-ES" -> payload.nudge?.esEs
                        "es-MX" -> payload.nudge?.esMx
                        else -> payload.nudge?.enGb
                    }
                    // This charSet is read through preferences.getInt with a default of 0, unlike
                    // the getInt(key) calls used elsewhere in this class.
                    nudge = Nudge(
                        messageType = payload.messageType,
                        text = support?.text,
                        romaji = support?.romaji,
                        hiraganaKatakana = support?.hiraganaKatakana,
                        mixed = support?.mixed,
                        targetLanguage = targetLanguage.value,
                        targetLanguageVariant = targetLanguageVariant,
                        charSet = sharedPrefs.preferences.getInt("ACTIVE_TARGET_CHAR_SET", 0)
                    )
                    // A nudge payload also goes through parseSICSealed's non-correction branch, so
                    // it replaces the remembered instruction.
                    instructions = parseSICSealed(payload, targetLanguage.value, targetLanguageVariant, cyclerViews)
                }
                "fallback",
                "localised_fallback",
                "default",
                "cycler_view" -> {
                    chatResponses.addAll(toResponses(payload, targetLanguage.value, targetLanguageVariant, tutorId))
                    // Both fallback types keep instructions null and leave the remembered
                    // instruction alone. "default" and "cycler_view" parse and replace it.
                    instructions = if (payload.messageType.lowercase() == "localised_fallback"
                        || payload.messageType.lowercase() == "fallback"
                    ) {
                        null
                    } else {
                        parseSICSealed(payload, targetLanguage.value, targetLanguageVariant, cyclerViews)
                    }
                }
                else -> {
                    // Any other non-null type throws an IllegalStateException, so each new message
                    // type needs its own branch here.
                    error("ChatParser: Unknown message type-" + payload.messageType.lowercase())
                }
            }
        }

        // chatResponses is never null, though it may be empty. sent, instructions and nudge stay
        // null when their branch did not run.
        return ChatTuple(
            Pair(chatResponses, sent),
            instructions, nudge
        )
    }
}
