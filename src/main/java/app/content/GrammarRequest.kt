/*
 * Models a grammar request passed between Android components as a Parcelable: either the empty
 * singleton or a data variant that holds a Card plus sorting, paging, filter and display fields.
 * No subtype marker is written, so the reader must pick the CREATOR of the variant that was
 * written. GrammarData writes its Card first and then its fields in a fixed order, and its CREATOR
 * reads them back in exactly that order. Nullable Int and Boolean values travel as a presence flag
 * followed by the value.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable
import app.lesson2.Card
import java.util.UUID

sealed class GrammarRequest : Parcelable {

    /**
     * Stateless variant whose parcel form is a single int, 1, which carries no data.
     */
    object GrammarEmpty : GrammarRequest() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        init {
            // The generated identifier is not kept
            UUID.randomUUID()
                .toString()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GrammarEmpty> = object : Parcelable.Creator<GrammarEmpty> {
            override fun createFromParcel(source: Parcel): GrammarEmpty {
                // Consumes the int written by writeToParcel so that whatever follows in the parcel
                // is read from the right position; the same singleton is returned every time.
                source.readInt()
                return GrammarEmpty
            }

            override fun newArray(size: Int): Array<GrammarEmpty?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GrammarData(
        val data: Card,
        val sortKey: String?,
        val sortOrder: String?,
        val dataCount: Int,
        val supportLanguage: String?,
        val pageIndex: Int?,
        val isNextPageAvailable: Boolean?,
        val strength: String?,
        val conceptId: String?,
        val lesson: String?,
        val lessonId: String?,
        val level: String?,
        val tutorId: String?,
        var currentTargetLanguage: String,
        var charactersToggle: Int,
        var itemId: String
    ) :
        GrammarRequest() {
        /** The script the card's title shows (charactersToggle), under the name the grammar card viewer sets it by. */
        var japaneseSystem: Int
            get() = charactersToggle
            set(value) {
                // Both copies are written so the request and the Card it wraps keep the same
                // value; assigning charactersToggle directly updates only the request.
                charactersToggle = value
                data.charactersToggle = value
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Card must come first, because CREATOR rebuilds it with Card.CREATOR before it
            // reads any other field.
            data.writeToParcel(dest, flags)

            dest.writeString(sortKey)
            dest.writeString(sortOrder)
            dest.writeInt(dataCount)
            dest.writeString(supportLanguage)
            // Presence flag: pageIndex 3 is written as 1 then 3, while null is written as a lone
            // 0, and CREATOR reads the second int only when the flag is nonzero.
            if (pageIndex == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(pageIndex!!)
            }
            if (isNextPageAvailable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Inside the flagged branch the Boolean becomes 1 for true or 0 for false; CREATOR
                // maps any nonzero int back to true.
                dest.writeInt(if (isNextPageAvailable == true) 1 else 0)
            }
            dest.writeString(strength)

            dest.writeString(conceptId)
            dest.writeString(lesson)
            dest.writeString(lessonId)
            dest.writeString(level)
            dest.writeString(tutorId)
            dest.writeString(currentTargetLanguage)
            dest.writeInt(charactersToggle)
            dest.writeString(itemId)
        }

        /**
         * Replaces the generated toString so the text starts with "Grammar(" instead of the class
         * name; the Card is rendered through its own toString.
         */
        override fun toString(): String {
            return buildString {
                append("Grammar(data=")
                append(data)
                append(", sortKey=")
                append(sortKey)
                append(", sortOrder=")
                append(sortOrder)
                append(", dataCount=")
                append(dataCount)
                append(", supportLanguage=")
                append(supportLanguage)
                append(", pageIndex=")
                append(pageIndex)
                append(", isNextPageAvailable=")
                append(isNextPageAvailable)
                append(", strength=")
                append(strength)
                append(", conceptId=")
                append(conceptId)
                append(", lesson=")
                append(lesson)
                append(", lessonId=")
                append(lessonId)
                append(", level=")
                append(level)
                append(", tutorId=")
                append(tutorId)
                append(", currentTargetLanguage=")
                append(currentTargetLanguage)
                append(", charactersToggle=")
                append(charactersToggle)
                append(", itemId=")
                append(itemId)
                append(')')
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GrammarData> = object : Parcelable.Creator<GrammarData> {
                override fun createFromParcel(source: Parcel): GrammarData {
                    // Kotlin evaluates these named arguments in the order written, so their order
                    // is the read order and must mirror writeToParcel line for line; moving one
                    // shifts every read after it.
                    return GrammarData(
                        data = Card.CREATOR.createFromParcel(source),
                        sortKey = source.readString(),
                        sortOrder = source.readString(),
                        dataCount = source.readInt(),
                        supportLanguage = source.readString(),
                        pageIndex = source.readInt().let { if (it == 0) null else source.readInt() },
                        isNextPageAvailable = source.readInt().let { if (it == 0) null else source.readInt() != 0 },
                        strength = source.readString(),
                        conceptId = source.readString(),
                        lesson = source.readString(),
                        lessonId = source.readString(),
                        level = source.readString(),
                        tutorId = source.readString(),
                        currentTargetLanguage = source.readString()!!,
                        charactersToggle = source.readInt(),
                        itemId = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<GrammarData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
