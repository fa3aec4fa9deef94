/*
 * Abstract user type whose subclasses supply identity, provider data and token state. Its two
 * concrete methods send token and profile requests through the FirebaseAuth instance tied to
 * getApp().
 */
package auth.credential;

import com.google.firebase.auth.FirebaseAuth;

import app.auth2.dc_2;
import app.auth2.id_2;
import app.auth2.je_2;

import java.util.List;
import java.util.Objects;

public abstract class FirebaseUser extends t8.a_2 implements ProviderUserInfo {

    public abstract je_2 getTokenResponse();

    public abstract void setTokenResponse(je_2 tokenResponse);

    public abstract String getEmptyMfaInfo();

    public abstract String getTenantId();

    public abstract void setMfaInfo(List<UserInfo> userInfo);

    @Override
    public abstract String getUid();

    public abstract String getProviderId();

    public abstract zb.d_2 getMetadata();

    public abstract List<? extends ProviderUserInfo> getProviderData();

    public abstract String getEmail();

    public abstract String getPhotoUrl();

    public abstract qb.d_2 getApp();

    public abstract FirebaseUser copy();

    public com.google.android.gms.tasks.Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Delegates to that instance's j method with this user and the refresh flag, and returns
        // its Task unchanged.
        return FirebaseAuth.getInstance(getApp()).j(this, forceRefresh);
    }


    public com.google.android.gms.tasks.Task<Void> updateProfile(SharedPrefs sharedPrefs) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(getApp());
        Objects.requireNonNull(firebaseAuth);
        qb.d_2 app = firebaseAuth.a;
        LinkCallback linkCallback = new LinkCallback(firebaseAuth);
        // Fails with a NullPointerException before any request is built if the instance's e field
        // is null, because the request is later handed to that field.
        Objects.requireNonNull(firebaseAuth.e);
        id_2 SetProfileRequest = new dc_2(sharedPrefs);
        SetProfileRequest.c(app);
        SetProfileRequest.d(this);
        // The same LinkCallback is passed to e() and also stored in field f, so both refer to one
        // object bound to this FirebaseAuth.
        SetProfileRequest.e(linkCallback);
        SetProfileRequest.f = linkCallback;
        return firebaseAuth.e.b(SetProfileRequest);
    }

    public abstract boolean isAnonymous();

    public abstract List<String> getProviderIds();

    public abstract FirebaseUser updateProviders(List<? extends ProviderUserInfo> userInfo);
}
