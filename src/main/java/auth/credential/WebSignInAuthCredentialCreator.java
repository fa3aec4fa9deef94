package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.auth2.if__2;

public final class WebSignInAuthCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String provider = null;
    String secondValue = null;
    String thirdValue = null;
    if__2 webSignInCredential = null;
    String fifthValue = null;
    String sixthValue = null;
    String seventhValue = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      switch ((char) readInt) {
        case '\u0001':
          provider = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0002':
          secondValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0003':
          thirdValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0004':
          webSignInCredential = SafeParcelReader.createParcelable(parcel, readInt, if__2.CREATOR);
          break;
        case '\u0005':
          fifthValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0006':
          sixthValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0007':
          seventhValue = SafeParcelReader.createString(parcel, readInt);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new WebSignInAuthCredential(provider, secondValue, thirdValue, webSignInCredential, fifthValue, sixthValue, seventhValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new WebSignInAuthCredential[size];
  }
}
