/*
 * Parcelable enum of three levels, passed through a Parcel as its constant name.
 */
package onboarding3

import android.os.Parcel
import android.os.Parcelable

enum class Level2 : Parcelable {
    New,

    BeyondBeginner,

    Advanced;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // It is stored by name and restored by valueOf, so renaming a constant breaks parcels
        // written earlier. A null or unknown name throws.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Level2?> = LevelCreator()
    }

    class LevelCreator : Parcelable.Creator<Level2?> {
        override fun createFromParcel(parcel: Parcel): Level2 {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Level2?> {
            return arrayOfNulls(size)
        }
    }
}
