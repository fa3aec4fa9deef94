/*
 * Carries one example sentence between Android components as a Parcelable, with its translation,
 * text forms, audio references and level. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. The nullable translation is preceded by a 0 or 1 marker that says
 * whether its data follows.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class ExampleDto(
    var languageCourse: String?,
    val translation: TranslationDto?,
    var text: String?,
    var mixed: String?,
    var hiraganaKatakana: String?,
    var romaji: String?,
    var audio: String?,
    var audioSlow: String?,
    var level: String?,
    var exampleId: String?,
    val targetLanguage: String,
    val targetLanguageVariant: String?
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order; targetLanguage is the only required string, so a null
     * read there throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else TranslationDto.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(languageCourse)
        // A 0 marker lets the reader skip TranslationDto.CREATOR entirely; 1 means translation
        // fields follow inline.
        if (translation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            translation.writeToParcel(out, i)
        }
        out.writeString(text)
        out.writeString(mixed)
        out.writeString(hiraganaKatakana)
        out.writeString(romaji)
        out.writeString(audio)
        out.writeString(audioSlow)
        out.writeString(level)
        out.writeString(exampleId)
        out.writeString(targetLanguage)
        out.writeString(targetLanguageVariant)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExampleDto> = object : Parcelable.Creator<ExampleDto> {
            // Delegates to the Parcel constructor, which defines the read order.
            override fun createFromParcel(parcel: Parcel): ExampleDto? {
                return ExampleDto(parcel)
            }

            override fun newArray(size: Int): Array<ExampleDto?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
