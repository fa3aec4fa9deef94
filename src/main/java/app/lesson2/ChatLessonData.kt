/*
 * Carries the figures for one chat lesson: the channel, start and end times as strings, a source,
 * and counters of messages, corrections, fallbacks, suggestion use and opened cards. It is
 * Parcelable. writeToParcel writes five strings and then eleven ints, and ChatLessonDataCreator
 * reads them back in the same order straight into the constructor's positional arguments.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable

data class ChatLessonData(
        val channelId: String,
        val genderIdentity: String?,
        val timeStartedMillis: String,
        val timeEndedMillis: String,
        val source: String,
        val micMessagesCount: Int,
        val keyboardMessagesCount: Int,
        val userMessagesCount: Int,
        val correctionsCount: Int,
        val fallbacksCount: Int,
        val tappedSuggestionsCount: Int,
        val swipedSuggestionsCount: Int,
        val playedSuggestionsSlowCount: Int,
        val playedSuggestionsNormalCount: Int,
        val grammarCardOpenedCount: Int,
        val cultureCardOpenedCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelId)
        // genderIdentity is the only nullable string, and writeString accepts null for it.
        dest.writeString(genderIdentity)
        dest.writeString(timeStartedMillis)
        dest.writeString(timeEndedMillis)
        dest.writeString(source)
        // The counters are all Ints and are matched by position only, so reordering these writes
        // without reordering the reads would silently swap values.
        dest.writeInt(micMessagesCount)
        dest.writeInt(keyboardMessagesCount)
        dest.writeInt(userMessagesCount)
        dest.writeInt(correctionsCount)
        dest.writeInt(fallbacksCount)
        dest.writeInt(tappedSuggestionsCount)
        dest.writeInt(swipedSuggestionsCount)
        dest.writeInt(playedSuggestionsSlowCount)
        dest.writeInt(playedSuggestionsNormalCount)
        dest.writeInt(grammarCardOpenedCount)
        dest.writeInt(cultureCardOpenedCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatLessonData> = ChatLessonDataCreator()
    }

    private class ChatLessonDataCreator : Parcelable.Creator<ChatLessonData> {
        override fun createFromParcel(parcel: Parcel): ChatLessonData {
            // Because the arguments are positional, the read order must match both the constructor
            // and writeToParcel. The !! on channelId, timeStartedMillis, timeEndedMillis and
            // source throws if the parcel holds null for any of them. Only genderIdentity may come
            // back null.
            return ChatLessonData(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChatLessonData?> {
            return arrayOfNulls(size)
        }

    }
}
