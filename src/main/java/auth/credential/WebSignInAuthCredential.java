/*
 * Credential that wraps an if__2 value alongside an optional provider and five further strings. It
 * copies all seven fields into new instances and writes them to a Parcel as fields 1 to 7, with
 * field 4 as a nested object.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import ab.d_2;

import app.auth2.if__2;

public final class WebSignInAuthCredential extends CredentialBase {
  public static final Parcelable.Creator<WebSignInAuthCredential> CREATOR = new WebSignInAuthCredentialCreator();
  public final String provider;
  public final String secondValue;
  public final String thirdValue;
  public final if__2 webSignInCredential;
  public final String fifthValue;
  public final String sixthValue;
  public final String seventhValue;

  public WebSignInAuthCredential(String provider, String secondValue, String thirdValue, if__2 webSignInCredential, String fifthValue, String sixthValue, String seventhValue) {
    this.provider = provider;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.webSignInCredential = webSignInCredential;
    this.fifthValue = fifthValue;
    this.sixthValue = sixthValue;
    this.seventhValue = seventhValue;
  }

  public static WebSignInAuthCredential fromWebSignInCredential(if__2 webSignInCredential) {
    s8.q_2.i(webSignInCredential, "Must specify a non-null webSignInCredential");
    // Only the wrapped value is set, so getProvider on such an instance returns null.
    return new WebSignInAuthCredential(null, null, null, webSignInCredential, null, null, null);
  }

  @Override
  public final String getProvider() {
    return this.provider;
  }

  @Override
  public final AuthCredential copy() {
    // Copies the field references, so the copy shares the same if__2 object.
    return new WebSignInAuthCredential(this.provider, this.secondValue, this.thirdValue, this.webSignInCredential, this.fifthValue, this.sixthValue, this.seventhValue);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int headerStart = d_2.T(out, 20293);
    d_2.J(out, 1, this.provider, false);
    d_2.J(out, 2, this.secondValue, false);
    d_2.J(out, 3, this.thirdValue, false);
    // Field 4 goes through a different d_2 call that also takes the flags, and
    // WebSignInAuthCredentialCreator reads it back with if__2.CREATOR.
    d_2.I(out, 4, this.webSignInCredential, flags, false);
    d_2.J(out, 5, this.fifthValue, false);
    d_2.J(out, 6, this.sixthValue, false);
    d_2.J(out, 7, this.seventhValue, false);
    d_2.Y(out, headerStart);
  }
}
