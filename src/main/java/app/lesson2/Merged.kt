/*
 * Parcels the four script forms of a merged sentence. writeToParcel and createFromParcel must keep
 * the same field order for a value to come back intact.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable

/** The whole sentence of a content block, its components merged, in the four scripts. */
class Merged(text: String? = null, mixed: String? = null, hiraganaKatakana: String? = null, romaji: String? = null) : Parcelable {
    val mergedText = text
    val mergedMixed = mixed
    val mergedHiraganaKatakana = hiraganaKatakana
    val mergedRomaji = romaji

    override fun describeContents() = 0

    /**
     * The order here is text, mixed, kana, romaji, exactly as the constructor takes them back on
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mergedText)
        parcel.writeString(mergedMixed)
        parcel.writeString(mergedHiraganaKatakana)
        parcel.writeString(mergedRomaji)
    }

    companion object CREATOR : Parcelable.Creator<Merged> {
        override fun createFromParcel(parcel: Parcel) =
            Merged(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Merged?> = arrayOfNulls(size)
    }
}
