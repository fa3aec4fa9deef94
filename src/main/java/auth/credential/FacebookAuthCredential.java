/*
 * Holds one token credential for the facebook.com provider and writes it to a Parcel as field 1,
 * which FacebookAuthCredentialCreator reads back.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import ab.d_2;

public class FacebookAuthCredential extends AuthCredential {
  public static final Parcelable.Creator<FacebookAuthCredential> CREATOR = new FacebookAuthCredentialCreator();
  public final String token;

  public FacebookAuthCredential(String token) {
    s8.q_2.e(token);
    this.token = token;
  }

  @Override
  public String getProvider() {
    return "facebook.com";
  }

  @Override
  public final AuthCredential copy() {
    // Goes through the constructor, so the token meets the same s8.q_2.e call again.
    return new FacebookAuthCredential(this.token);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int headerStart = d_2.T(out, 20293);
    d_2.J(out, 1, this.token, false);
    d_2.Y(out, headerStart);
  }
}
