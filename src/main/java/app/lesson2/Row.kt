/*
 * Parcels the four script forms of one table cell. The field order in writeToParcel matches the
 * constructor order that createFromParcel uses.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable

/** One cell of a card table column, in the four scripts. */
class Row(text: String? = null, mixed: String? = null, hiraganaKatakana: String? = null, romaji: String? = null) : Parcelable {
    val rowText = text
    val rowMixed = mixed
    val rowHiraganaKatakana = hiraganaKatakana
    val rowRomaji = romaji

    override fun describeContents() = 0

    /**
     * Any change to this order must also change createFromParcel, and null strings are written and
     * read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rowText)
        parcel.writeString(rowMixed)
        parcel.writeString(rowHiraganaKatakana)
        parcel.writeString(rowRomaji)
    }

    companion object CREATOR : Parcelable.Creator<Row> {
        override fun createFromParcel(parcel: Parcel) =
            Row(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Row?> = arrayOfNulls(size)
    }
}
