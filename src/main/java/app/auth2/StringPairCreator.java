/*
 * Reads fields by id from a parcel until the bound returned by SafeParcelReader.t is reached, then
 * builds a SignInRequest.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/*
 * Reads a {@link SignInRequest} from a parcel; fields 1 and 2 hold its two strings.
 */
public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.t(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of each header int; ids other than 1 and 2 are
            // handed to SafeParcelReader.s.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                str = SafeParcelReader.e(parcel, readInt);
            } else if (fieldId != 2) {
                SafeParcelReader.s(parcel, readInt);
            } else {
                str2 = SafeParcelReader.e(parcel, readInt);
            }
        }
        SafeParcelReader.j(parcel, end);
        // A string whose field never appears stays null.
        return new SignInRequest(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInRequest[i];
    }
}
