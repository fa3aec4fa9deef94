/*
 * Pairs a definition type with its ItemDto and parcels them as the type string followed by the
 * item's own data.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class DefinitionDto(
        var type: String?,
        var items: ItemDto
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            // items is non-null, so unlike the conjugation classes no presence flag is written;
            // the creator therefore reads an ItemDto straight after the type string.
            items.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    class DefinitionDtoCreator : Parcelable.Creator<DefinitionDto> {
        override fun createFromParcel(source: Parcel): DefinitionDto {
            with(source) {
                val type = readString()
                val items = ItemDto.CREATOR.createFromParcel(this)
                return DefinitionDto(type, items)
            }
        }

        override fun newArray(size: Int): Array<DefinitionDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefinitionDto> = DefinitionDtoCreator()
    }
}
