/*
 * Rebuilds an EmailAuthCredential from a Parcel. It reads field records up to the end position
 * returned by the header check, keeps fields 1 to 4 as strings and field 5 as a boolean, and then
 * confirms the parcel stopped exactly at that end.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String firstValue = null;
    String secondValue = null;
    String thirdValue = null;
    String fourthValue = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean fifthValue = false;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The (char) cast keeps the low 16 bits of the raw int as the id. The nested tests act as a
      // switch, and any other id is skipped, so extra fields do not stop the read.
      char fieldId = (char) readInt;
      if (fieldId != 1) {
        if (fieldId != 2) {
          if (fieldId != 3) {
            if (fieldId != 4) {
              if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
              } else {
                fifthValue = SafeParcelReader.readBoolean(parcel, readInt);
              }
            } else {
              fourthValue = SafeParcelReader.createString(parcel, readInt);
            }
          } else {
            thirdValue = SafeParcelReader.createString(parcel, readInt);
          }
        } else {
          secondValue = SafeParcelReader.createString(parcel, readInt);
        }
      } else {
        firstValue = SafeParcelReader.createString(parcel, readInt);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Fields that never appeared stay null or false; when an id repeats, its last value wins.
    return new EmailAuthCredential(firstValue, secondValue, thirdValue, fourthValue, fifthValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new EmailAuthCredential[size];
  }
}
