/*
 * Unpacks incoming binder transactions for the auth service interface and routes each one to
 * FirebaseAuthServiceImpl. dispatchTransaction switches on the transaction code. Every handled
 * case first reads a request parcelable and then a callback binder, which it turns into a
 * FirebaseAuthCallbacks. Some cases pass both straight to a named FirebaseAuthServiceImpl method.
 * Others check fields inline and issue the call through the service's dispatcher, whose E field is
 * cast to AuthApiClient, while cases 122, 130 and 133 also read and update the service's shared
 * tokenManager. A handled code writes a no-exception header into the reply and returns true, and
 * an unknown code returns false.
 */
package app.auth2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ads.EmailLinkCallback;
import ads.EmailPasswordCallback;
import ads.IndexedDispatchCallback;
import ads.IndexedResultCallback;
import ads.IndexedTokenCallback;
import ads.ValueHolder;

import adapters.IndexedCallbackAdapter;

import androidx.appcompat.widget.k;
import androidx.lifecycle.p_2;
import androidx.navigation.h_2;

import client.AuthApiClient;

import common.Checks;

import credentials.FactorInfo;
import credentials.PhoneCredential;
import credentials.RequestSettings;

import handlers.IndexedRequestHandler;

import app.display.CallbackHolder;
import holders.CallbackHolder2;

import payloads.ProviderPayload;

import requests.PasswordRequest;

import tasks.IndexedDispatchTask;
import tasks.IndexedResponseTask;

import verification.PhoneCodePayload;

import java.util.Objects;

/**
 * Dispatches incoming IFirebaseAuthService transactions to {@link FirebaseAuthServiceImpl}.
 */
public abstract class FirebaseAuthServiceStub extends BinderStub implements FirebaseAuthService {

    /**
     * Only the service descriptor string is handed up to BinderStub. The callback descriptor
     * queried inside each case is a separate string, so the two must not be confused when either
     * one changes.
     */
    public FirebaseAuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Parcel reads are positional, so each case must read exactly what the sender wrote and in the
     * same order: the request parcelable first, then the callback binder. A wrong order would
     * misread every later field. Codes absent from the switch, such as 110, 118 or 125, reach
     * default and return false without writing to reply. An Objects.requireNonNull failure throws
     * NullPointerException and leaves the method before writeNoException runs.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // One variable is shared by all cases, and each call runs exactly one case. It stays null
        // when the sender wrote a null binder, because the assignments sit inside the binder !=
        // null checks.
        FirebaseAuthCallbacks callbacks = null;
        switch (code) {
            // No field is inspected here. fetchProviders receives the raw request, and possibly
            // null callbacks, and does any checking itself.
            case 101: {
                // ParcelUtils.readParcelable rebuilds the request through its CREATOR. It has to
                // run before readStrongBinder, because the sender put the request ahead of the
                // callback.
                FetchProvidersRequest fetchProvidersRequest = ParcelUtils.readParcelable(data, FetchProvidersRequest.CREATOR);
                // readStrongBinder returns null when the sender wrote a null binder, and the whole
                // unwrap block is then skipped.
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // queryLocalInterface returns the local object when the callback lives in this
                    // process and was registered under this descriptor, so calls on it skip
                    // marshalling. For a remote caller it returns null, the instanceof test fails,
                    // and the binder is wrapped instead.
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        // A new proxy is built for each transaction, and this class caches none
                        // across calls.
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).fetchProviders(fetchProvidersRequest, callbacks);
                break;
            }
            // Sign-in by ID token is handled inline rather than through a FirebaseAuthServiceImpl
            // method. The checks run first, then the API call.
            case 102: {
                SignInRequest signInRequest = ParcelUtils.readParcelable(data, SignInRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(signInRequest, "null reference");
                // Only idToken must be non-empty. tenantId is carried along whatever its value.
                Checks.requireNotEmpty(signInRequest.idToken);
                Objects.requireNonNull(callbacks, "null reference");
                // The same SignInResult class appears twice with different arguments. This
                // instance carries the idToken and tenantId as the request body. The one built
                // from the dispatcher and the wrapped callback in the signIn call acts as the
                // reply handler.
                SignInResult cb = new SignInResult(signInRequest.idToken, signInRequest.tenantId);
                p_2 dispatcher = service.dispatcher;
                // CallbackWrapper pairs the caller's callbacks with the static
                // FirebaseAuthServiceImpl.callbackContext. Every inline case builds one the same
                // way, so all of them share that one context.
                CallbackWrapper wrappedCallback = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher);
                ((AuthApiClient) dispatcher.E).signIn(cb, new SignInResult(dispatcher, wrappedCallback));
                break;
            }
            // Sign-up is handed to signUp with the unchecked request and callbacks.
            case 103: {
                SignUpRequest signUpRequest = ParcelUtils.readParcelable(data, SignUpRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).signUp(signUpRequest, callbacks);
                break;
            }
            // setAccountInfo receives the request as read. Nothing is validated in this case.
            case 104: {
                SetAccountInfoRequest setAccountInfoRequest = ParcelUtils.readParcelable(data, SetAccountInfoRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).setAccountInfo(setAccountInfoRequest, callbacks);
                break;
            }
            // Email and password sign-in is checked inline. Both strings must be non-empty, and
            // the request and callbacks non-null, before any call is made.
            case 105: {
                EmailPasswordRequest emailPasswordRequest = ParcelUtils.readParcelable(data, EmailPasswordRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(emailPasswordRequest, "null reference");
                Checks.requireNotEmpty(emailPasswordRequest.email);
                Checks.requireNotEmpty(emailPasswordRequest.password);
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher2 = service.dispatcher;
                String email = emailPasswordRequest.email;
                String password = emailPasswordRequest.password;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher2);
                Checks.requireNotEmpty(email);
                Checks.requireNotEmpty(password);
                // The email is the first argument to dispatcher2.i. The password and the wrapped
                // callback travel inside EmailPasswordCallback, together with dispatcher2 itself.
                dispatcher2.i(email, new EmailPasswordCallback(dispatcher2, password, callbackWrapper));
                break;
            }
            // Account deletion is handed to deleteAccount without checks here.
            case 106: {
                DeleteAccountRequest deleteAccountRequest = ParcelUtils.readParcelable(data, DeleteAccountRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).deleteAccount(deleteAccountRequest, callbacks);
                break;
            }
            // getAccountInfo gets the raw request and callbacks.
            case 107: {
                GetAccountInfoRequest getAccountInfoRequest = ParcelUtils.readParcelable(data, GetAccountInfoRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).getAccountInfo(getAccountInfoRequest, callbacks);
                break;
            }
            // verifyAssertion gets the raw request and callbacks, with no field read in this case.
            case 108: {
                VerifyAssertionRequest verifyAssertionRequest = ParcelUtils.readParcelable(data, VerifyAssertionRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).verifyAssertion(verifyAssertionRequest, callbacks);
                break;
            }
            // The password-reset request needs a non-empty email. Its continueUrl is passed on
            // without any check.
            case 109: {
                SendPasswordResetRequest sendPasswordResetRequest = ParcelUtils.readParcelable(data, SendPasswordResetRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(sendPasswordResetRequest, "null reference");
                Checks.requireNotEmpty(sendPasswordResetRequest.email);
                p_2 dispatcher3 = service.dispatcher;
                String email2 = sendPasswordResetRequest.email;
                // continueUrl may be null or empty. It is bundled with the email into the h_2
                // value sent by sendPasswordReset.
                String continueUrl = sendPasswordResetRequest.continueUrl;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher3);
                Checks.requireNotEmpty(email2);
                h_2 sendPasswordResetEmail = new h_2(email2, continueUrl);
                ((AuthApiClient) dispatcher3.E).sendPasswordReset(sendPasswordResetEmail, new IndexedResponseTask(callbackWrapper, 16));
                break;
            }
            // updateProfile receives the request unchecked.
            case 111: {
                UpdateProfileRequest updateProfileRequest = ParcelUtils.readParcelable(data, UpdateProfileRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).updateProfile(updateProfileRequest, callbacks);
                break;
            }
            // reauthenticate receives the request unchecked.
            case 112: {
                ReauthenticateRequest reauthenticateRequest = ParcelUtils.readParcelable(data, ReauthenticateRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).reauthenticate(reauthenticateRequest, callbacks);
                break;
            }
            // Phone number verification needs a non-empty phoneNumber and non-null callbacks. It
            // does not use tokenManager, unlike the verification-code cases further down.
            case 113: {
                VerifyPhoneNumberRequest verifyPhoneNumberRequest = ParcelUtils.readParcelable(data, VerifyPhoneNumberRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(verifyPhoneNumberRequest, "null reference");
                Checks.requireNotEmpty(verifyPhoneNumberRequest.phoneNumber);
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher4 = service.dispatcher;
                String phoneNumber = verifyPhoneNumberRequest.phoneNumber;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher4);
                Checks.requireNotEmpty(phoneNumber);
                // The phone number is the first argument to dispatcher4.i. IndexedDispatchTask
                // holds the dispatcher, the wrapped callback, the integer 12 and a null last
                // argument.
                dispatcher4.i(phoneNumber, new IndexedDispatchTask(dispatcher4, callbackWrapper, 12, null));
                break;
            }
            // Email-link sign-in needs both the email and the emailLink to be non-empty.
            case 114: {
                SignInWithEmailLinkRequest signInWithEmailLinkRequest = ParcelUtils.readParcelable(data, SignInWithEmailLinkRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(signInWithEmailLinkRequest, "null reference");
                Checks.requireNotEmpty(signInWithEmailLinkRequest.email);
                Checks.requireNotEmpty(signInWithEmailLinkRequest.emailLink);
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher5 = service.dispatcher;
                String email3 = signInWithEmailLinkRequest.email;
                String emailLink = signInWithEmailLinkRequest.emailLink;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher5);
                Checks.requireNotEmpty(email3);
                Checks.requireNotEmpty(emailLink);
                // The argument order is the reverse of case 105. Here the emailLink goes first to
                // dispatcher5.i, and the email travels inside EmailLinkCallback.
                dispatcher5.i(emailLink, new EmailLinkCallback(dispatcher5, email3, callbackWrapper));
                break;
            }
            // Only the email of the verification-email request is read and checked. Any other
            // field it carries is ignored in this case.
            case 115: {
                SendVerificationEmailRequest sendVerificationEmailRequest = ParcelUtils.readParcelable(data, SendVerificationEmailRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(sendVerificationEmailRequest, "null reference");
                Checks.requireNotEmpty(sendVerificationEmailRequest.email);
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher6 = service.dispatcher;
                String email4 = sendVerificationEmailRequest.email;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher6);
                Checks.requireNotEmpty(email4);
                // The email alone goes first to dispatcher6.i. The k built from dispatcher6, the
                // wrapped callback, 10 and null goes second.
                dispatcher6.i(email4, new k(dispatcher6, callbackWrapper, 10, null));
                break;
            }
            // A custom-token request only needs non-null request and callbacks. The token is
            // forwarded as is, with no emptiness check.
            case 116: {
                VerifyCustomTokenRequest verifyCustomTokenRequest = ParcelUtils.readParcelable(data, VerifyCustomTokenRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(verifyCustomTokenRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher7 = service.dispatcher;
                String token = verifyCustomTokenRequest.token;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher7);
                // The token is wrapped in a ParcelableString before verifyCustomToken, and the
                // reply goes to an IndexedDispatchCallback built with the integer 10.
                ParcelableString parcelableString = new ParcelableString(token);
                ((AuthApiClient) dispatcher7.E).verifyCustomToken(parcelableString, new IndexedDispatchCallback(dispatcher7, callbackWrapper, 10, null));
                break;
            }
            // The email check needs a non-empty email. It follows the same dispatcher.i pattern as
            // cases 113 and 115, with IndexedRequestHandler and the integer 11 as the second
            // argument.
            case 117: {
                CheckEmailRequest checkEmailRequest = ParcelUtils.readParcelable(data, CheckEmailRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(checkEmailRequest, "null reference");
                Checks.requireNotEmpty(checkEmailRequest.email);
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher8 = service.dispatcher;
                String email5 = checkEmailRequest.email;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher8);
                Checks.requireNotEmpty(email5);
                dispatcher8.i(email5, new IndexedRequestHandler(dispatcher8, callbackWrapper, 11, null));
                break;
            }
            // This lookup uses a non-empty email and an optional continueUrl, and it calls
            // verifyPassword on AuthApiClient.
            case 119: {
                FetchSignInMethodsRequest fetchSignInMethodsRequest = ParcelUtils.readParcelable(data, FetchSignInMethodsRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(fetchSignInMethodsRequest, "null reference");
                Checks.requireNotEmpty(fetchSignInMethodsRequest.email);
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher9 = service.dispatcher;
                String email6 = fetchSignInMethodsRequest.email;
                String continueUrl2 = fetchSignInMethodsRequest.continueUrl;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher9);
                Checks.requireNotEmpty(email6);
                // The same PasswordRequest constructor serves case 121, which puts the password
                // and tenantId where this case puts null and continueUrl2. The two cases also
                // differ in their reply handler: IndexedCallbackAdapter with 24 here,
                // ResultForwarder with 0 there.
                PasswordRequest passwordRequest = new PasswordRequest(email6, null, continueUrl2);
                ((AuthApiClient) dispatcher9.E).verifyPassword(passwordRequest, new IndexedCallbackAdapter(callbackWrapper, 24));
                break;
            }
            // The email change needs a non-empty new email. The emailLink is copied even when
            // null.
            case 120: {
                ChangeEmailRequest changeEmailRequest = ParcelUtils.readParcelable(data, ChangeEmailRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(changeEmailRequest, "null reference");
                Checks.requireNotEmpty(changeEmailRequest.email);
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher10 = service.dispatcher;
                String email7 = changeEmailRequest.email;
                String emailLink2 = changeEmailRequest.emailLink;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher10);
                Checks.requireNotEmpty(email7);
                // The body is filled field by field rather than through a constructor. Only email
                // and link are set, so any other field keeps the value PhoneVerificationRequest's
                // constructor gave it.
                PhoneVerificationRequest requestInfo = new PhoneVerificationRequest();
                Checks.requireNotEmpty(email7);
                requestInfo.email = email7;
                requestInfo.link = emailLink2;
                ((AuthApiClient) dispatcher10.E).changeEmail(requestInfo, new IndexedResultCallback(callbackWrapper, 19));
                break;
            }
            // Email and password must both be non-empty here. tenantId is optional and is passed
            // unchecked as the third PasswordRequest argument.
            case 121: {
                LinkCredentialRequest linkCredentialRequest = ParcelUtils.readParcelable(data, LinkCredentialRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(linkCredentialRequest, "null reference");
                Checks.requireNotEmpty(linkCredentialRequest.email);
                Checks.requireNotEmpty(linkCredentialRequest.password);
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher11 = service.dispatcher;
                String email8 = linkCredentialRequest.email;
                String password2 = linkCredentialRequest.password;
                String tenantId = linkCredentialRequest.tenantId;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher11);
                Checks.requireNotEmpty(email8);
                Checks.requireNotEmpty(password2);
                PasswordRequest signInWithPassword = new PasswordRequest(email8, password2, tenantId);
                ((AuthApiClient) dispatcher11.E).verifyPassword(signInWithPassword, new ResultForwarder(callbackWrapper, 0));
                break;
            }
            // Sending a verification code goes through tokenManager, which is shared across
            // transactions. The phone number in requestInfo is the key, so requests for the same
            // number meet the same pending state.
            case 122: {
                StartMfaRequest startMfaRequest = ParcelUtils.readParcelable(data, StartMfaRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(callbacks, "null reference");
                Objects.requireNonNull(startMfaRequest, "null reference");
                // requestInfo is both the outgoing body and the source of the key, the timeout and
                // the resend flag. It must therefore be non-null before any of them is read.
                TokenRequestInfo tokenRequestInfo = startMfaRequest.requestInfo;
                Objects.requireNonNull(tokenRequestInfo, "null reference");
                String key = tokenRequestInfo.phoneNumber;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                // A pending request for the same key gets this callback attached unless a resend is forced.
                if (service.tokenManager.isPending(key)) {
                    // With forceResend false, the new callback joins the pending entry and break
                    // skips the send. The transaction still reaches writeNoException and returns
                    // true. For example, if a second request for a number arrives while
                    // tokenManager still reports the first pending, only its callback is attached.
                    // A third request with forceResend true clears the entry and sends again.
                    if (!tokenRequestInfo.forceResend) {
                        service.tokenManager.attachCallback(callbackWrapper, key);
                        break;
                    }
                    // Clearing before register means the following register call writes over no
                    // leftover entry for this key.
                    service.tokenManager.clear(key);
                }
                long timeout = tokenRequestInfo.timeoutMillis;
                boolean trackTimeout = tokenRequestInfo.trackTimeout;
                // needsTimeoutTracking decides from the timeout and the flag whether the outgoing
                // body carries a ValueHolder. It runs before register, so currentSession() is read
                // before this request's entry is added.
                if (FirebaseAuthServiceImpl.needsTimeoutTracking(timeout, trackTimeout)) {
                    tokenRequestInfo.tokenHolder = new ValueHolder(service.tokenManager.currentSession());
                }
                // The entry is registered before sendVerificationCode is issued, so it already
                // exists under the key when the call goes out.
                service.tokenManager.register(key, callbackWrapper, timeout, trackTimeout);
                p_2 dispatcher13 = service.dispatcher;
                TokenManager tokenManager = service.tokenManager;
                // TokenCallbackHandler is given the same tokenManager, callback wrapper and key
                // that were just registered. It then becomes the reply target, wrapped in
                // IndexedTokenCallback with 10.
                TokenCallbackHandler handler = new TokenCallbackHandler(tokenManager, callbackWrapper, key);
                Objects.requireNonNull(dispatcher13);
                Checks.requireNotEmpty(tokenRequestInfo.phoneNumber);
                ((AuthApiClient) dispatcher13.E).sendVerificationCode(tokenRequestInfo, new IndexedTokenCallback(handler, 10));
                break;
            }
            // handleMfa receives the raw request and callbacks.
            case 123: {
                MfaRequest mfaRequest = ParcelUtils.readParcelable(data, MfaRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).handleMfa(mfaRequest, callbacks);
                break;
            }
            // revokeToken receives the raw request and callbacks.
            case 124: {
                RevokeTokenRequest revokeTokenRequest = ParcelUtils.readParcelable(data, RevokeTokenRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).revokeToken(revokeTokenRequest, callbacks);
                break;
            }
            // The phone request needs a non-empty phoneNumber and non-null callbacks. settings is
            // optional.
            case 126: {
                PhoneAuthRequest phoneAuthRequest = ParcelUtils.readParcelable(data, PhoneAuthRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(phoneAuthRequest, "null reference");
                Checks.requireNotEmpty(phoneAuthRequest.phoneNumber);
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher = service.dispatcher;
                String phoneNumber2 = phoneAuthRequest.phoneNumber;
                RequestSettings requestSettings = phoneAuthRequest.settings;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher);
                Checks.requireNotEmpty(phoneNumber2);
                // GetTokenRequest is built with the constant 4 and then given the phone number.
                // Settings replace the constructor's value only when the request supplied them, so
                // a null settings leaves the default in place.
                GetTokenRequest getTokenRequest = new GetTokenRequest(4);
                Checks.requireNotEmpty(phoneNumber2);
                getTokenRequest.phoneNumber = phoneNumber2;
                if (requestSettings != null) {
                    getTokenRequest.settings = requestSettings;
                }
                // dispatcher.l receives the built request and the wrapped callback directly,
                // without the task or handler object that most other cases put in between.
                dispatcher.l(getTokenRequest, callbackWrapper);
                break;
            }
            // The ID-token lookup only needs non-null request and callbacks. The idToken is
            // forwarded unchanged.
            case 127: {
                IdTokenRequest idTokenRequest = ParcelUtils.readParcelable(data, IdTokenRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(idTokenRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher2 = service.dispatcher;
                String idToken = idTokenRequest.idToken;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher2);
                ((AuthApiClient) dispatcher2.E).lookupIdToken(idToken, new IdTokenCallback(callbackWrapper));
                break;
            }
            // unlink receives the raw request and callbacks.
            case 128: {
                UnlinkRequest unlinkProviderRequest = ParcelUtils.readParcelable(data, UnlinkRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).unlink(unlinkProviderRequest, callbacks);
                break;
            }
            // setPassword receives the raw request and callbacks.
            case 129: {
                SetPasswordRequest changePasswordRequest = ParcelUtils.readParcelable(data, SetPasswordRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                ((FirebaseAuthServiceImpl) this).setPassword(changePasswordRequest, callbacks);
                break;
            }
            // This case follows the same pending, attach, clear, register and send order as case
            // 122. The key comes from the request's own phoneNumber field.
            case 130: {
                SignInWithIdpRequest signInWithIdpRequest = ParcelUtils.readParcelable(data, SignInWithIdpRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(signInWithIdpRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                String key2 = signInWithIdpRequest.phoneNumber;
                CallbackWrapper callbackWrapper3 = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                if (service.tokenManager.isPending(key2)) {
                    if (!signInWithIdpRequest.forceResend) {
                        service.tokenManager.attachCallback(callbackWrapper3, key2);
                        break;
                    }
                    service.tokenManager.clear(key2);
                }
                long timeout2 = signInWithIdpRequest.timeoutMillis;
                boolean trackTimeout2 = signInWithIdpRequest.trackTimeout;
                String idToken2 = signInWithIdpRequest.idToken;
                String phoneNumber3 = signInWithIdpRequest.phoneNumber;
                String tenantId2 = signInWithIdpRequest.tenantId;
                String clientType = signInWithIdpRequest.clientType;
                String clientToken = signInWithIdpRequest.clientToken;
                // The phone number must be non-empty before the outgoing body is built from it.
                Checks.requireNotEmpty(phoneNumber3);
                // The body takes idToken, phoneNumber, tenantId, clientType and clientToken in
                // that order. This EmailLinkRequest, not the incoming request, is what
                // signInWithIdp sends, and it also carries any ValueHolder added below.
                EmailLinkRequest emailLinkRequest2 = new EmailLinkRequest(idToken2, phoneNumber3, tenantId2, clientType, clientToken);
                if (FirebaseAuthServiceImpl.needsTimeoutTracking(timeout2, trackTimeout2)) {
                    emailLinkRequest2.tokenHolder = new ValueHolder(service.tokenManager.currentSession());
                }
                service.tokenManager.register(key2, callbackWrapper3, timeout2, trackTimeout2);
                p_2 dispatcher15 = service.dispatcher;
                TokenManager tokenManager = service.tokenManager;
                TokenCallbackHandler handler2 = new TokenCallbackHandler(tokenManager, callbackWrapper3, key2);
                Objects.requireNonNull(dispatcher15);
                ((AuthApiClient) dispatcher15.E).signInWithIdp(emailLinkRequest2, new ResultForwarder(handler2, 1));
                break;
            }
            // The auth URI request needs a non-empty identifier and a non-empty continueUrl.
            case 131: {
                AuthUriRequest authUriRequest = ParcelUtils.readParcelable(data, AuthUriRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(authUriRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher16 = service.dispatcher;
                String identifier = authUriRequest.identifier;
                String continueUrl3 = authUriRequest.continueUrl;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher16);
                Checks.requireNotEmpty(identifier);
                Checks.requireNotEmpty(continueUrl3);
                // identifier is the first argument to dispatcher16.i. continueUrl3 and the wrapped
                // callback travel inside an h_2 built with a different constructor than the one in
                // case 109.
                dispatcher16.i(identifier, new h_2(dispatcher16, continueUrl3, callbackWrapper));
                break;
            }
            // The credential request must carry a non-null credential, because its verificationId
            // and smsCode are read directly. Both must be non-empty.
            case 132: {
                ProviderAuthRequest authWithProvidersRequest = ParcelUtils.readParcelable(data, ProviderAuthRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(authWithProvidersRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher17 = service.dispatcher;
                String token2 = authWithProvidersRequest.idToken;
                PhoneCredential signInCredential = authWithProvidersRequest.credential;
                String verificationId = signInCredential.verificationId;
                String smsCode = signInCredential.smsCode;
                String tenantId3 = authWithProvidersRequest.tenantId;
                Checks.requireNotEmpty(smsCode);
                Checks.requireNotEmpty(verificationId);
                // ProviderPayload combines the idToken, verificationId, smsCode and tenantId in
                // that order.
                ProviderPayload providerPayload = new ProviderPayload(token2, verificationId, smsCode, tenantId3);
                // The same idToken field is read a second time. Here it is the first argument to
                // dispatcher17.i, while the payload and the wrapped callback travel inside
                // CallbackHolder.
                String requestToken = authWithProvidersRequest.idToken;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher17);
                dispatcher17.i(requestToken, new CallbackHolder(dispatcher17, providerPayload, callbackWrapper));
                break;
            }
            // Sign-in with a second factor uses tokenManager like cases 122 and 130. The key is
            // factorInfo.phoneNumber, so factorInfo must be non-null before anything else is read.
            case 133: {
                SignInWithCredentialRequest signInWithCredentialRequest = ParcelUtils.readParcelable(data, SignInWithCredentialRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(signInWithCredentialRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                String infoKey6 = signInWithCredentialRequest.factorInfo.phoneNumber;
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                if (service.tokenManager.isPending(infoKey6)) {
                    if (!signInWithCredentialRequest.forceResend) {
                        service.tokenManager.attachCallback(callbackWrapper, infoKey6);
                        break;
                    }
                    service.tokenManager.clear(infoKey6);
                }
                long timeout3 = signInWithCredentialRequest.timeoutMillis;
                boolean trackTimeout3 = signInWithCredentialRequest.trackTimeout;
                String idToken3 = signInWithCredentialRequest.idToken;
                FactorInfo factorInfo = signInWithCredentialRequest.factorInfo;
                String factorId = factorInfo.factorId;
                String phoneNumber4 = factorInfo.phoneNumber;
                String tenantId4 = signInWithCredentialRequest.tenantId;
                String clientType2 = signInWithCredentialRequest.clientType;
                String clientToken2 = signInWithCredentialRequest.clientToken;
                Checks.requireNotEmpty(phoneNumber4);
                // CredentialSignInBody takes idToken, factorId, phoneNumber, tenantId, clientType
                // and clientToken in that order. Only the phone number is checked. factorId and
                // the rest pass through as they are.
                CredentialSignInBody credentialSignInBody = new CredentialSignInBody(idToken3, factorId, phoneNumber4, tenantId4, clientType2, clientToken2);
                if (FirebaseAuthServiceImpl.needsTimeoutTracking(timeout3, trackTimeout3)) {
                    credentialSignInBody.tokenHolder = new ValueHolder(service.tokenManager.currentSession());
                }
                service.tokenManager.register(infoKey6, callbackWrapper, timeout3, trackTimeout3);
                p_2 dispatcher3 = service.dispatcher;
                TokenManager tokenManager = service.tokenManager;
                // The handler receives the same manager, wrapper and key that register used just
                // above.
                TokenCallbackHandler handler3 = new TokenCallbackHandler(tokenManager, callbackWrapper, infoKey6);
                Objects.requireNonNull(dispatcher3);
                ((AuthApiClient) dispatcher3.E).signInWithCredential(credentialSignInBody, new p_2(handler3, 15));
                break;
            }
            // The credential here must also be non-null, with a non-empty verificationId and
            // smsCode. The request's idToken becomes the payload's first field.
            case 134: {
                ProviderLinkRequestBase providerLinkRequest = ParcelUtils.readParcelable(data, ProviderLinkRequestBase.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(providerLinkRequest, "null reference");
                Objects.requireNonNull(callbacks, "null reference");
                p_2 dispatcher5 = service.dispatcher;
                String sessionInfo = providerLinkRequest.idToken;
                PhoneCredential phoneCredential = providerLinkRequest.credential;
                String verificationId2 = phoneCredential.verificationId;
                String smsCode2 = phoneCredential.smsCode;
                Checks.requireNotEmpty(smsCode2);
                Checks.requireNotEmpty(verificationId2);
                // PhoneCodePayload holds sessionInfo, verificationId and smsCode in that order.
                PhoneCodePayload phoneCodePayload = new PhoneCodePayload(sessionInfo, verificationId2, smsCode2);
                CallbackWrapper callbackWrapper = new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext);
                Objects.requireNonNull(dispatcher5);
                ((AuthApiClient) dispatcher5.E).linkProvider(null, phoneCodePayload, new CallbackHolder2(dispatcher5, callbackWrapper, 4));
                break;
            }
            // An out-of-band code request needs non-null settings and a non-empty request type and
            // email.
            case 135: {
                OobCodeRequest getOobConfirmationCodeRequest = ParcelUtils.readParcelable(data, OobCodeRequest.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iInterface instanceof FirebaseAuthCallbacks) {
                        callbacks = (FirebaseAuthCallbacks) iInterface;
                    } else {
                        callbacks = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
                Objects.requireNonNull(getOobConfirmationCodeRequest, "null reference");
                RequestSettings settings = getOobConfirmationCodeRequest.settings;
                String type = getOobConfirmationCodeRequest.requestType;
                String email9 = getOobConfirmationCodeRequest.email;
                Checks.requireNotEmpty(type);
                Checks.requireNotEmpty(email9);
                Objects.requireNonNull(settings, "null reference");
                // Unlike case 126, this GetTokenRequest comes from the three-argument constructor
                // taking settings, email and type, so no field is set afterwards.
                GetTokenRequest tokenRequest = new GetTokenRequest(settings, email9, type);
                // A CallbackWrapper is created inline and passed with the request to dispatcher.l,
                // the same path case 126 uses.
                service.dispatcher.l(tokenRequest, new CallbackWrapper(callbacks, FirebaseAuthServiceImpl.callbackContext));
                break;
            }
            default:
                // false is returned for unknown codes without touching reply.
                return false;
        }
        // Every handled case reaches this line, including the early breaks that only attach a
        // callback to a pending verification. writeNoException records success in the reply before
        // true is returned.
        reply.writeNoException();
        return true;
    }
}
