/*
 * Holds one dictionary word, with its translation, spellings, audio references and lists of
 * definitions, examples and conjugations, and moves it through a Parcel. writeToParcel emits the
 * fields in a fixed order, and the CREATOR reads them back in that same order, first into locals
 * and then into the constructor. Nullable nested values are prefixed by a 0/1 presence flag. Each
 * list also adds its size before its elements, and each element writes and reads itself through
 * its own writeToParcel and CREATOR.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class WordDictionaryDto(
    val translation: TranslationDto? = null,
    var text: String? = null,
    var mixed: String? = null,
    var hiraganaKatakana: String? = null,
    var romaji: String? = null,
    var wordId: String? = null,
    var wordTypeLabel: String? = null,
    var level: String? = null,
    var audio: String? = null,
    var audioSlow: String? = null,
    var dictionaryId: String? = null,
    var languageCourse: String? = null,
    var definitions: List<DefinitionDto>? = null,
    var examples: List<ExampleDto>? = null,
    var conjugationDto: List<ConjugationDto>? = null

) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag for the nested translation: a lone 0 for null, otherwise 1 followed by
        // TranslationDto's three strings.
        if (translation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            translation.writeToParcel(dest, flags)
        }

        // Plain strings need no flag, since writeString and readString carry null on their own.
        dest.writeString(text)
        dest.writeString(mixed)
        dest.writeString(hiraganaKatakana)
        dest.writeString(romaji)
        dest.writeString(wordId)
        dest.writeString(wordTypeLabel)
        dest.writeString(level)
        dest.writeString(audio)
        dest.writeString(audioSlow)
        dest.writeString(dictionaryId)
        dest.writeString(languageCourse)

        // List layout: null writes 0; otherwise 1, the size, then each element, so two definitions
        // become 1, 2, first, second, and an empty list becomes 1, 0.
        if (definitions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many element records to
            // consume.
            dest.writeInt(definitions?.size!!)
            for (s in definitions!!) {
                s.writeToParcel(dest, flags)
            }
        }

        if (examples == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(examples?.size!!)
            for (s in examples!!) {
                s.writeToParcel(dest, flags)
            }
        }

        if (conjugationDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(conjugationDto?.size!!)
            for (s in conjugationDto!!) {
                s.writeToParcel(dest, flags)
            }
        }

    }


    /**
     * Lists every constructor property in declaration order; nested values and lists print through
     * their own toString.
     */
    override fun toString(): String {
        return buildString {
            append("WordDictionaryDto(translation=")
            append(translation)
            append(", text=")
            append(text)
            append(", mixed=")
            append(mixed)
            append(", hiraganaKatakana=")
            append(hiraganaKatakana)
            append(", romaji=")
            append(romaji)
            append(", wordId=")
            append(wordId)
            append(", wordTypeLabel=")
            append(wordTypeLabel)
            append(", level=")
            append(level)
            append(", audio=")
            append(audio)
            append(", audioSlow=")
            append(audioSlow)
            append(", dictionaryId=")
            append(dictionaryId)
            append(", languageCourse=")
            append(languageCourse)
            append(", definitions=")
            append(definitions)
            append(", examples=")
            append(examples)
            append(", conjugationDto=")
            append(conjugationDto)
            append(')')
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordDictionaryDto> = object : Parcelable.Creator<WordDictionaryDto> {
            override fun createFromParcel(source: Parcel): WordDictionaryDto {

                // Reading into locals fixes the order of reads explicitly, matching writeToParcel
                // step by step.
                val translationDto = source.readInt().let { if (it == 0) null else TranslationDto.CREATOR.createFromParcel(source) }
                val text = source.readString()
                val mixed = source.readString()
                val hiraganaKatakana = source.readString()
                val romaji = source.readString()
                val wordId = source.readString()
                val wordTypeLabel = source.readString()
                val level = source.readString()
                val audio = source.readString()
                val audioSlow = source.readString()
                val dictionaryId = source.readString()
                val languageCourse = source.readString()

                // A 0 flag gives null and reads nothing more, so a null list and an empty list
                // stay distinct after a round trip.
                val definitions = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    // The size read just before sets both the ArrayList capacity and how many
                    // elements are consumed; DefinitionDto.CREATOR rebuilds each element.
                    ArrayList<DefinitionDto>(size).apply {
                        for (i in 0 until size)
                            add(DefinitionDto.CREATOR.createFromParcel(source))
                    }
                }

                // Same flag, size and elements layout as definitions, using ExampleDto.CREATOR.
                val examples = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<ExampleDto>(size).apply {
                        for (i in 0 until size)
                            add(ExampleDto.CREATOR.createFromParcel(source))
                    }
                }

                // Conjugations are read last because writeToParcel writes them last.
                val conjugationDto = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<ConjugationDto>(size).apply {
                        for (i in 0 until size)
                            add(ConjugationDto.CREATOR.createFromParcel(source))
                    }
                }

                // Any non-null list in the result is an ArrayList, whatever List type was written.
                return WordDictionaryDto(
                    translation = translationDto,
                    text = text,
                    mixed = mixed,
                    hiraganaKatakana = hiraganaKatakana,
                    romaji = romaji,
                    wordId = wordId,
                    wordTypeLabel = wordTypeLabel,
                    level = level,
                    audio = audio,
                    audioSlow = audioSlow,
                    dictionaryId = dictionaryId,
                    languageCourse = languageCourse,
                    definitions = definitions,
                    examples = examples,
                    conjugationDto = conjugationDto
                )
            }


            override fun newArray(size: Int): Array<WordDictionaryDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
