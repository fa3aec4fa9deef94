/*
 * Carries a column (toggle flag, optional header, optional rows) across an Android Parcel.
 * writeToParcel and createFromParcel must handle fields in the same order: flag, then header
 * marker and header, then rows marker, count and rows.
 */
package app.lesson2

import android.os.Parcel
import android.os.Parcelable

data class Column(var canToggleCharacterSet : Boolean = false, var header: Header? = null, var rows : List<Row>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        val i = if (canToggleCharacterSet) 1 else 0
        parcel.writeInt(i)
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header!!.writeToParcel(parcel, flag)
        }
        if (rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes marker 1 and count 0, so it reads back as an empty list rather
            // than null.
            parcel.writeInt(rows!!.size)
            rows!!.forEach{
                it.writeToParcel(parcel, flag)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Column> {
        override fun createFromParcel(parcel: Parcel): Column {
            val i = parcel.readInt() != 0
            return Column(
                i,
                if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<Row>().apply {
                    val size = parcel.readInt()
                    (0 until size).forEach{
                        this.add(Row.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Column?> {
            return arrayOfNulls(size)
        }
    }
}
