package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthCredentialDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String firstValue = null;
    String secondValue = null;
    String thirdValue = null;
    String fourthValue = null;
    String sixthValue = null;
    String eighthValue = null;
    String tenthValue = null;
    int ninthValue = 0;
    boolean fifthValue = false;
    boolean seventhValue = false;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      switch ((char) readInt) {
        case '\u0001':
          firstValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0002':
          secondValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0003':
          thirdValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0004':
          fourthValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0005':
          fifthValue = SafeParcelReader.readBoolean(parcel, readInt);
          break;
        case '\u0006':
          sixthValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\u0007':
          seventhValue = SafeParcelReader.readBoolean(parcel, readInt);
          break;
        case '\b':
          eighthValue = SafeParcelReader.createString(parcel, readInt);
          break;
        case '\t':
          ninthValue = SafeParcelReader.readInt(parcel, readInt);
          break;
        case '\n':
          tenthValue = SafeParcelReader.createString(parcel, readInt);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AuthCredentialData(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, eighthValue, ninthValue, tenthValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthCredentialData[size];
  }
}
