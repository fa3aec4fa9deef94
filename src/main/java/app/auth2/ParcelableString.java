/*
 * Parcelable wrapper around one string, written as field 1 and read back through CREATOR.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import components.ParcelWriter;
import parcel.SafeParcelBase;

public final class ParcelableString extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableStringCreator();
    public final String value;
    public ParcelableString(String str) {
        this.value = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is passed to finishHeader after field 1 is written, closing
        // the header.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.value, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
