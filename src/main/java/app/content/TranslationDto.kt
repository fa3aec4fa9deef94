/*
 * Immutable parcelable holder for three optional strings, with the same layout as ItemDto: enGB,
 * esES and esMX, written and read in that order.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class TranslationDto(
    val enGB: String?,
    val esES: String?,
    val esMX: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enGB)
        dest.writeString(esES)
        dest.writeString(esMX)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslationDto> = object : Parcelable.Creator<TranslationDto> {
            // Reads must follow the write order; swapping two lines would silently put one string
            // in another's field, since all three have the same type.
            override fun createFromParcel(source: Parcel): TranslationDto {
                return TranslationDto(
                    enGB = source.readString(),
                    esES = source.readString(),
                    esMX = source.readString()
                )
            }

            override fun newArray(size: Int): Array<TranslationDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
