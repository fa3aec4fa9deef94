/*
 * Carries a component's five nullable strings and optional hidden content across an Android
 * Parcel, writing and reading them in one fixed order.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable

data class Component(val type: String? = null, val componentText: String? = null, val componentRomaji: String? = null,
                     val componentHiraganaKatakana: String? = null, val componentMixed: String? = null,
                     val hiddenContent : HiddenContent? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Strings are read back by position, so reordering either side swaps fields without any
        // error.
        parcel.writeString(type)
        parcel.writeString(componentText)
        parcel.writeString(componentRomaji)
        parcel.writeString(componentHiraganaKatakana)
        parcel.writeString(componentMixed)
        // A 0 marker means no hidden content follows; 1 means its own parcel data comes next.
        if (hiddenContent == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            hiddenContent.writeToParcel(parcel, flag)
        }
    }

    companion object CREATOR : Parcelable.Creator<Component> {
        override fun createFromParcel(parcel: Parcel): Component {
            // Kotlin evaluates these arguments left to right, which keeps each read aligned with
            // the matching write.
            return Component(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else HiddenContent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Component?> {
            return arrayOfNulls(size)
        }
    }
}
