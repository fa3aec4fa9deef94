/*
 * Holds a conjugation table's title and its columns and parcels them by hand. The title is written
 * as a 0/1 presence int followed by its fields; the columns are written as a presence int, a count
 * and then each column in order. The creator reads back exactly this sequence, so adding a field
 * means changing both sides together.
 */
package app.content

import android.os.Parcel
import android.os.Parcelable

data class ConjugationEnGbDto(var title: ConjugationTitleDto?,
                              var columns: List<ConjugationColumnDto>?
) : Parcelable {

    internal constructor() : this(null, null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.let { title ->
            if (title == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                title.writeToParcel(dest, flags)
            }
        }
        columns.let { columns ->
            if (columns == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // A list of three columns is written as 1, 3, then the three columns; a null list
                // writes only 0.
                dest.writeInt(columns.size)
                columns.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    class ConjugationEnGbDtoCreator : Parcelable.Creator<ConjugationEnGbDto> {
        override fun createFromParcel(source: Parcel): ConjugationEnGbDto {
            with(source) {
                val title = if (readInt() == 0) null else ConjugationTitleDto.CREATOR.createFromParcel(this)
                // A count is read only when the flag is nonzero, and that many columns are then
                // rebuilt in their original order.
                val columns = if (readInt() == 0) null else readInt().let { size ->
                    ArrayList<ConjugationColumnDto>(size).also { columns ->
                        repeat(size) {
                            columns.add(ConjugationColumnDto.CREATOR.createFromParcel(this))
                        }
                    }
                }
                return ConjugationEnGbDto(title, columns)
            }
        }

        override fun newArray(size: Int): Array<ConjugationEnGbDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConjugationEnGbDto> = ConjugationEnGbDtoCreator()
    }
}
