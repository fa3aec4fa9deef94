/*
 * Holds one lesson card: its id, its title in several script forms, a list of Content items and
 * language and display settings. It is Parcelable, so Android can pass it between components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and
 * CardCreator.createFromParcel reads them back in that same order, so the two must always change
 * together. The content list is framed by a presence flag and an item count, and each item uses
 * Content's own parcel code.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val cardId: String? = null,
    var contents: MutableList<Content>? = null,
    val subtitle: String? = null,
    val level: String? = null,
    val titleText: String? = null,
    val titleRomaji: String? = null,
    val titleHiraganaKatakana: String? = null,
    val titleMixed: String? = null,
    var currentTargetLanguage: String? = "",
    var currentTargetLanguageVariant: String? = "",
    var charactersToggle: Int = 0
) : Parcelable {
    private class CardCreator : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            val cardId = parcel.readString()
            var contents: MutableList<Content>?
            if (parcel.readInt() == 0) {
                contents = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the stored count, and the loop below reads exactly that
                // many items.
                contents = ArrayList(size)
                for (i in 0 until size) {
                    contents.add(Content.CREATOR.createFromParcel(parcel))
                }
            }
            val subtitle = parcel.readString()
            val level = parcel.readString()
            val titleText = parcel.readString()
            val titleRomaji = parcel.readString()
            val titleHiraganaKatakana = parcel.readString()
            val titleMixed = parcel.readString()
            val currentTargetLanguage = parcel.readString()
            val currentTargetLanguageVariant = parcel.readString()
            // charactersToggle is read last because writeToParcel writes it last.
            val charactersToggle = parcel.readInt()
            return Card(
                cardId,
                contents,
                subtitle,
                level,
                titleText,
                titleRomaji,
                titleHiraganaKatakana,
                titleMixed,
                currentTargetLanguage,
                currentTargetLanguageVariant,
                charactersToggle
            )
        }
        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
        // A null list writes only the 0 flag and no count, which is the case the reader checks for
        // first.
        if (contents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contents!!.size)
            // Items are written into the same parcel as the card's other fields. Each Content must
            // read back exactly what it writes, or every field after the list will be misread.
            for (i in contents!!) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(subtitle)
        dest.writeString(level)
        dest.writeString(titleText)
        dest.writeString(titleRomaji)
        dest.writeString(titleHiraganaKatakana)
        dest.writeString(titleMixed)
        dest.writeString(currentTargetLanguage)
        dest.writeString(currentTargetLanguageVariant)
        dest.writeInt(charactersToggle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = CardCreator()
    }
}
