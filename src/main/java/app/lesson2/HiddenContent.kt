/*
 * Parcels the four script forms of a pattern component's hidden text. The fields are written in
 * the same order as the constructor arguments that createFromParcel reads them into.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable

/** The text a grammar-pattern component reveals when tapped, in the four scripts. */
class HiddenContent(text: String? = null, mixed: String? = null, hiraganaKatakana: String? = null, romaji: String? = null) : Parcelable {
    val hiddenContentText = text
    val hiddenContentMixed = mixed
    val hiddenContentHiraganaKatakana = hiraganaKatakana
    val hiddenContentRomaji = romaji

    override fun describeContents() = 0

    /**
     * Keep this order in step with createFromParcel, or the scripts would come back swapped; null
     * strings are allowed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hiddenContentText)
        parcel.writeString(hiddenContentMixed)
        parcel.writeString(hiddenContentHiraganaKatakana)
        parcel.writeString(hiddenContentRomaji)
    }

    companion object CREATOR : Parcelable.Creator<HiddenContent> {
        override fun createFromParcel(parcel: Parcel) =
            HiddenContent(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<HiddenContent?> = arrayOfNulls(size)
    }
}
