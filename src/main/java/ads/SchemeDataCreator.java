/*
 * Lets Android unmarshalling rebuild SchemeDataParcel objects from a Parcel and allocate arrays of
 * that type.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class SchemeDataCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new SchemeDataParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new SchemeDataParcel[i];
    }
}
