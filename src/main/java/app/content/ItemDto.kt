/*
 * Mutable, parcelable holder for three optional strings that all default to null; writeToParcel
 * and CREATOR both use the order enGB, esEs, esMx.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class ItemDto(
    var enGB: String? = null,
    var esEs: String? = null,
    var esMx: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each string is written even when null, and readString returns null for it, so null values
     * round-trip unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enGB)
        dest.writeString(esEs)
        dest.writeString(esMx)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDto> = object : Parcelable.Creator<ItemDto> {
            override fun createFromParcel(source: Parcel): ItemDto {
                return ItemDto(
                    enGB = source.readString(),
                    esEs = source.readString(),
                    esMx = source.readString()
                )
            }

            override fun newArray(size: Int): Array<ItemDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
