/*
 * Holds license details for a piece of content and makes them Parcelable. writeToParcel writes the
 * five fields in constructor order and CREATOR reads them back in that same order, so the two
 * lists must stay aligned or every later field shifts.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class ContentLicense(
    val title: String,
    val description: String,
    val licenseType: String,
    var credit: String? = null,
    var link: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(licenseType)
        out.writeString(credit)
        out.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentLicense> {
        /**
         * The first three reads use !! because those properties are non-null; a null string in the
         * parcel there throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ContentLicense {
            return ContentLicense(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentLicense?> {
            return arrayOfNulls(size)
        }
    }
}
