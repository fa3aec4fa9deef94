/*
 * Holds one conjugation table column and flattens it to a Parcel by hand. Each nullable field is
 * preceded by an int flag, 0 for null and 1 for present, and the row list also carries its size,
 * so the creator must read the same ints in the same order. The nested header and rows are written
 * and read through their own creators.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class ConjugationColumnDto(
        var canToggleCharacterSet: Boolean,
        var header: ConjugationHeaderDto?,
        var rows: List<ConjugationRowDto>?
) : Parcelable {

    /**
     * The no-arg constructor gives a column with no header, no rows and toggling off.
     */
    internal constructor() : this(false, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canToggleCharacterSet) 1 else 0)
        header.let { header ->
            if (header == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                header.writeToParcel(parcel, flags)
            }
        }
        rows.let { rows ->
            if (rows == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count tells the reader how many rows to rebuild; for example, two rows
                // produce 1, then 2, then both rows.
                parcel.writeInt(rows.size)
                rows.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    class ColumnCreator : Parcelable.Creator<ConjugationColumnDto> {
        override fun createFromParcel(source: Parcel): ConjugationColumnDto {
            with(source) {
                val canToggleCharacterSet = readInt() != 0
                val header = if (readInt() == 0) null else ConjugationHeaderDto.CREATOR.createFromParcel(this)
                // Reads the presence flag, then the count, then that many rows; an empty list
                // comes back empty, not null.
                val rows = if (readInt() == 0) null else readInt().let { size ->
                    ArrayList<ConjugationRowDto>(size).also { rows ->
                        repeat(size) {
                            rows.add(ConjugationRowDto.CREATOR.createFromParcel(this))
                        }
                    }
                }
                return ConjugationColumnDto(canToggleCharacterSet, header, rows)
            }
        }

        override fun newArray(size: Int): Array<ConjugationColumnDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConjugationColumnDto> = ColumnCreator()
    }
}
