/*
 * Parcels the four script forms of a column header. The strings are written in the order that
 * createFromParcel passes them back to the constructor.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable

/** The header cell of a card table column, in the four scripts. */
class Header(text: String? = null, mixed: String? = null, hiraganaKatakana: String? = null, romaji: String? = null) : Parcelable {
    val headerText = text
    val headerMixed = mixed
    val headerHiraganaKatakana = hiraganaKatakana
    val headerRomaji = romaji

    override fun describeContents() = 0

    /**
     * The write order must match the constructor order in createFromParcel, and each string may be
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(headerMixed)
        parcel.writeString(headerHiraganaKatakana)
        parcel.writeString(headerRomaji)
    }

    companion object CREATOR : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel) =
            Header(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)
    }
}
