/*
 * Carries one dictionary entry's text forms, translation, display toggles, audio URLs and target
 * language as a Parcelable, so it can be passed in a Parcel, for example between Android
 * components. writeToParcel and Creator.createFromParcel work as a pair and must stay in step,
 * field for field.
 */
package app.dictionary.model

import android.os.Parcel
import android.os.Parcelable

data class CyclerMessage(
    var text: String? = null,
    var mixed: String? = null,
    var hiraganaKatakana: String? = null,
    var romaji: String? = null,
    var translation: String? = null,
    var translateToggle: Boolean = false,
    var charactersToggle: Int = 0,
    var audioUrl: String? = null,
    var audioUrlSlow: String? = null,
    var currentTargetLanguage: String? = null,
    var currentTargetLanguageVariant: String? = null
  ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in that same
     * order, so any new field must take the same position in both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(mixed)
        out.writeString(hiraganaKatakana)
        out.writeString(romaji)
        out.writeString(translation)
        // True is stored as 1 and false as 0, and the reader treats any nonzero int as true.
        out.writeInt(if (translateToggle) 1 else 0)
        out.writeInt(charactersToggle)
        out.writeString(audioUrl)
        out.writeString(audioUrlSlow)
        out.writeString(currentTargetLanguage)
        out.writeString(currentTargetLanguageVariant)
    }

    class Creator : Parcelable.Creator<CyclerMessage> {
        override fun createFromParcel(parcel: Parcel): CyclerMessage {
            return CyclerMessage(
                text = parcel.readString(),
                mixed = parcel.readString(),
                hiraganaKatakana = parcel.readString(),
                romaji = parcel.readString(),
                translation = parcel.readString(),
                translateToggle = parcel.readInt() != 0,
                charactersToggle = parcel.readInt(),
                audioUrl = parcel.readString(),
                audioUrlSlow = parcel.readString(),
                currentTargetLanguage = parcel.readString(),
                currentTargetLanguageVariant = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CyclerMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyclerMessage> = Creator()
    }
}
