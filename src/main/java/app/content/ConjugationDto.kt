/*
 * Wraps one optional ConjugationEnGbDto and parcels it behind a 0/1 presence int. The creator
 * reads that int first to decide whether to rebuild the nested object.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class ConjugationDto(val enGB: ConjugationEnGbDto?)
    : Parcelable {
    /**
     * The no-arg constructor yields an empty wrapper with enGB null.
     */
    internal constructor() : this(null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        enGB.let { enGB ->
            if (enGB == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                enGB.writeToParcel(dest, flags)
            }
        }
    }

    class ConjugationDtoCreator : Parcelable.Creator<ConjugationDto> {
        override fun createFromParcel(source: Parcel) = ConjugationDto(
                if (source.readInt() == 0) null
                else ConjugationEnGbDto.CREATOR.createFromParcel(source))

        override fun newArray(size: Int): Array<ConjugationDto?> = arrayOfNulls(size)
    }

    companion object {
        @field:JvmField val CREATOR: Parcelable.Creator<ConjugationDto> = ConjugationDtoCreator()
    }
}
