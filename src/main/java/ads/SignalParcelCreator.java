/*
 * Rebuilds a SignalParcel from a parcel by reading field headers up to the end position. Field 2
 * fills the text and field 3 the number, and any other field goes to a separate call. Fields that
 * never appear leave null and 0.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignalParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.t(parcel);
    String text = null;
    int number = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      char fieldId = (char) header;
      if (fieldId == 2) {
        text = SafeParcelReader.e(parcel, header);
      } else if (fieldId != 3) {
        SafeParcelReader.s(parcel, header);
      } else {
        number = SafeParcelReader.o(parcel, header);
      }
    }
    SafeParcelReader.j(parcel, end);
    return new SignalParcel(text, number);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignalParcel[size];
  }
}
