/*
 * Carries ten positional values across a Parcel. writeToParcel emits them as fields 1 to 10 in id
 * order. AuthCredentialDataCreator reads them back by id into the ten-argument constructor and
 * skips any id it does not know.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import ab.d_2;

public class AuthCredentialData extends t8.a_2 {
  public static final Parcelable.Creator<AuthCredentialData> CREATOR = new AuthCredentialDataCreator();
  public final String firstValue;
  public final String secondValue;
  public final String thirdValue;
  public final String fourthValue;
  public final boolean fifthValue;
  public final String sixthValue;
  public final boolean seventhValue;
  public String eighthValue;
  public int ninthValue;
  public String tenthValue;

  public static class Builder {

  }

  /**
   * The Builder holds no state and is ignored. The final fields become null or false, and
   * eighthValue and ninthValue keep their Java defaults of null and 0.
   */
  public AuthCredentialData(Builder builder) {
    firstValue = null;
    secondValue = null;
    thirdValue = null;
    fourthValue = null;
    fifthValue = false;
    sixthValue = null;
    seventhValue = false;
    tenthValue = null;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int headerStart = d_2.T(out, 20293);
    d_2.J(out, 1, this.firstValue, false);
    d_2.J(out, 2, this.secondValue, false);
    d_2.J(out, 3, this.thirdValue, false);
    d_2.J(out, 4, this.fourthValue, false);
    // The two booleans and the int are written inline as a fixed int followed by the value, with
    // each boolean stored as 1 or 0. The creator reads ids 5, 7 and 9 back with readBoolean and
    // readInt.
    boolean fifthFlag = this.fifthValue;
    out.writeInt(262149);
    out.writeInt(fifthFlag ? 1 : 0);
    d_2.J(out, 6, this.sixthValue, false);
    boolean seventhFlag = this.seventhValue;
    out.writeInt(262151);
    out.writeInt(seventhFlag ? 1 : 0);
    d_2.J(out, 8, this.eighthValue, false);
    int ninthNumber = this.ninthValue;
    out.writeInt(262153);
    out.writeInt(ninthNumber);
    d_2.J(out, 10, this.tenthValue, false);
    d_2.Y(out, headerStart);
  }

  public AuthCredentialData(String firstValue, String secondValue, String thirdValue, String fourthValue, boolean fifthValue, String sixthValue, boolean seventhValue, String eighthValue, int ninthValue, String tenthValue) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.fifthValue = fifthValue;
    this.sixthValue = sixthValue;
    this.seventhValue = seventhValue;
    this.eighthValue = eighthValue;
    this.ninthValue = ninthValue;
    this.tenthValue = tenthValue;
  }
}
