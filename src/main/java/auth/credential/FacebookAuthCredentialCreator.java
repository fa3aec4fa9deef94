/*
 * Rebuilds a FacebookAuthCredential from a Parcel by taking field 1 as the token and skipping
 * every other id.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FacebookAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String token = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      if (((char) readInt) != 1) {
        SafeParcelReader.skipUnknownField(parcel, readInt);
      } else {
        token = SafeParcelReader.createString(parcel, readInt);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // If field 1 never appeared, token is still null when it reaches the constructor; if it
    // appeared twice, the later value is used.
    return new FacebookAuthCredential(token);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FacebookAuthCredential[size];
  }
}
