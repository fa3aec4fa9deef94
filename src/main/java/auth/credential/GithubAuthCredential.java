/*
 * Holds a token credential for the github.com provider and writes it as field 1, which
 * GithubAuthCredentialCreator reads back. Unlike the Facebook variant, token is not final.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import ab.d_2;

public class GithubAuthCredential extends AuthCredential {
  public static final Parcelable.Creator<GithubAuthCredential> CREATOR = new GithubAuthCredentialCreator();
  public String token;

  public GithubAuthCredential(String token) {
    s8.q_2.e(token);
    this.token = token;
  }

  @Override
  public String getProvider() {
    return "github.com";
  }

  @Override
  public final AuthCredential copy() {
    // Rebuilds through the constructor, so the token meets s8.q_2.e again.
    return new GithubAuthCredential(this.token);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int headerStart = d_2.T(out, 20293);
    d_2.J(out, 1, this.token, false);
    d_2.Y(out, headerStart);
  }
}
