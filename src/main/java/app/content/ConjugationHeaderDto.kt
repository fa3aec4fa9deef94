/*
 * Carries a column header's text in several writing forms and parcels the four nullable strings in
 * a fixed order.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class ConjugationHeaderDto(
        var text: String?,
        var mixed: String?,
        var hiraganaKatakana: String?,
        var romaji: String?
) : Parcelable {

    /**
     * The no-arg constructor leaves all four strings null.
     */
    internal constructor() : this(null, null, null, null)

    /**
     * Strings are written as text, mixed, hiraganaKatakana, romaji, and the creator must read them
     * in this same order or values land in the wrong fields. writeString records null itself, so
     * no presence flag is needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(text)
            writeString(mixed)
            writeString(hiraganaKatakana)
            writeString(romaji)
        }
    }

    override fun describeContents() = 0

    class ConjugationHeaderDtoCreator : Parcelable.Creator<ConjugationHeaderDto> {
        override fun createFromParcel(source: Parcel): ConjugationHeaderDto {
            with(source) {
                val text = readString()
                val mixed = readString()
                val hiraganaKatakana = readString()
                val romaji = readString()
                return ConjugationHeaderDto(text, mixed, hiraganaKatakana, romaji)
            }
        }

        override fun newArray(size: Int): Array<ConjugationHeaderDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConjugationHeaderDto> = ConjugationHeaderDtoCreator()
    }
}
