/*
 * Defines two Parcelable results: a data class holding dictionary word details and a singleton for
 * an empty word. WordInfo writes its fields in a fixed order and its CREATOR reads them back in
 * that same order, so the writer and reader must change together. Nullable Int and Boolean fields
 * go out as a presence flag followed by the value. EmptyWord writes one int, which its CREATOR
 * reads and discards before returning the same object.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

sealed class ParcelableResult : Parcelable {

    data class WordInfo(
        val status: String,
        val data: WordDictionaryDto,
        val sortKey: String?,
        val sortOrder: String?,
        val dataCount: Int,
        val supportLanguage: String?,
        val pageIndex: Int?,
        val isNextAageAvailable: Boolean?,
        val strength: String?,
        val conceptId: String?,
        val lesson: String?,
        val lessonId: String?,
        val level: String?,
        val tutorId: String?,
        var itemId: String
    ) : ParcelableResult() {

        /**
         * This order is the wire format, and the nested data object is written inline by its own
         * writeToParcel, between status and sortKey.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(status)
            data.writeToParcel(out, flags)
            out.writeString(sortKey)
            out.writeString(sortOrder)
            out.writeInt(dataCount)
            out.writeString(supportLanguage)
            // Example: pageIndex 3 writes 1 then 3, while null writes only 0, so the reader checks
            // the flag before reading a second int.
            if (pageIndex == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(pageIndex)
            }
            // The Boolean also becomes a flag plus 1 or 0, so false writes 1 then 0.
            if (isNextAageAvailable == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(if (isNextAageAvailable) 1 else 0)
            }
            out.writeString(strength)
            out.writeString(conceptId)
            out.writeString(lesson)
            out.writeString(lessonId)
            out.writeString(level)
            out.writeString(tutorId)
            out.writeString(itemId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<WordInfo> {
            override fun createFromParcel(parcel: Parcel): WordInfo {
                // The !! on status and itemId throws NullPointerException if a null string is read
                // there.
                return WordInfo(
                    status = parcel.readString()!!,
                    data = WordDictionaryDto.CREATOR.createFromParcel(parcel),
                    sortKey = parcel.readString(),
                    sortOrder = parcel.readString(),
                    dataCount = parcel.readInt(),
                    supportLanguage = parcel.readString(),
                    pageIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isNextAageAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    strength = parcel.readString(),
                    conceptId = parcel.readString(),
                    lesson = parcel.readString(),
                    lessonId = parcel.readString(),
                    level = parcel.readString(),
                    tutorId = parcel.readString(),
                    itemId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WordInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    object EmptyWord : ParcelableResult() {

        var itemId: String

        /**
         * Runs once, when the singleton is first used, and itemId is never written to the parcel,
         * so a receiving process gets its own random value.
         */
        init {
            itemId = UUID.randomUUID().toString()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyWord> = object : Parcelable.Creator<EmptyWord> {
            override fun createFromParcel(parcel: Parcel): EmptyWord {
                // Reads the marker written by writeToParcel so the parcel position stays aligned
                // for any data that follows.
                parcel.readInt()
                return EmptyWord
            }

            override fun newArray(size: Int): Array<EmptyWord?> = arrayOfNulls(size)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0
    }
}
