/*
 * Names the ways a lesson can end and lets each one travel in a Parcel by its constant name.
 */
package lesson

import android.os.Parcel
import android.os.Parcelable

enum class LessonEndType : Parcelable {
    AfterLesson,
    InAppReview,
    ExitLesson;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<LessonEndType> {
        /**
         * Throws if the string read is null or names no constant.
         */
        override fun createFromParcel(parcel: Parcel): LessonEndType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LessonEndType?> = arrayOfNulls(size)
    }
}
