/*
 * Carries one conjugation row in several writing forms and parcels the four nullable strings in a
 * fixed order.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class ConjugationRowDto(
        var text: String?,
        var mixed: String?,
        var hiraganaKatakana: String?,
        var romaji: String?
) : Parcelable {

    /**
     * The no-arg constructor leaves every string null.
     */
    internal constructor() : this(null, null, null, null)

    /**
     * The order of these writes is the contract with createFromParcel: swapping two of them would
     * silently swap those values after a round trip. A null string needs no extra flag because
     * Parcel records it.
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

    class ConjugationRowDtoCreator : Parcelable.Creator<ConjugationRowDto> {
        override fun createFromParcel(source: Parcel): ConjugationRowDto {
            with(source) {
                val text = readString()
                val mixed = readString()
                val hiraganaKatakana = readString()
                val romaji = readString()
                return ConjugationRowDto(text, mixed, hiraganaKatakana, romaji)
            }
        }

        override fun newArray(size: Int): Array<ConjugationRowDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConjugationRowDto> = ConjugationRowDtoCreator()
    }
}
