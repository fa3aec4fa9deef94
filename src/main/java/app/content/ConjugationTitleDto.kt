/*
 * Carries a table title in several writing forms and parcels the four nullable strings in a fixed
 * order.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class ConjugationTitleDto(var text: String?,
                               var mixed: String?,
                               var hiraganaKatakana: String?,
                               var romaji: String?
) : Parcelable {

    /**
     * The no-arg constructor leaves all fields null.
     */
    internal constructor() : this(null, null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeString(mixed)
            writeString(hiraganaKatakana)
            writeString(romaji)
        }
    }

    override fun describeContents() = 0

    class ConjugationTitleDtoCreator : Parcelable.Creator<ConjugationTitleDto> {
        /**
         * Reads the four strings back in the order writeToParcel wrote them: text, mixed,
         * hiraganaKatakana, romaji. A string written as null comes back as null.
         */
        override fun createFromParcel(source: Parcel): ConjugationTitleDto {
            with(source) {
                val text = readString()
                val mixed = readString()
                val hiraganaKatakana = readString()
                val romaji = readString()
                return ConjugationTitleDto(text, mixed, hiraganaKatakana, romaji)
            }
        }

        override fun newArray(size: Int): Array<ConjugationTitleDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConjugationTitleDto> = ConjugationTitleDtoCreator()
    }
}
