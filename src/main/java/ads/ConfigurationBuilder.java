/*
 * Serves three roles from one set of seven untyped fields. As an ad component builder, it casts
 * the fields to modules and builds an AdComponentImpl. As a response callback, it reads the same
 * fields as a provider id, a token, a flag, a credential, a session and a delivery wrapper, and
 * uses them to finish a user lookup. As a value source, it asks each field for its built value and
 * bundles the results. Each method casts fields to the types its own role needs, so an instance
 * holding objects for one role throws ClassCastException if called in another.
 */
package ads;

import android.text.TextUtils;

import app.auth2.AuthSession;
import app.auth2.CallbackWrapper;
import app.auth2.ProviderEntry;
import app.auth2.ProviderList;
import app.auth2.ResponseCallback;
import app.auth2.UserLookupResponse;
import app.auth2.UserRecord;
import auth.credential.WebSignInAuthCredential;
import checks.BuilderChecks;
import component.ComponentBuilder;
import app.ui.LazyValues;
import app.ui.ValueSource;
import services.ServiceBundle;
import services.ServiceContext;
import services.ServiceExecutor;
import services.ServiceOptions;
import services.ServiceStore;
import support.SupportModule;
import timing.TimeSource;

import java.util.List;

public final class ConfigurationBuilder implements AdComponentBuilder, ResponseCallback, ValueSource {

    /**
     * Field names do not say what a field holds; the casts in each method decide that, and the
     * same field is cast to different types in build, onResponse and buildMessage.
     */
    public Object tokenStore;
    public Object authProvider;
    public final Object sessionSource;
    public Object storage;
    public Object dispatcher;
    public Object consentInfo;
    public Object signalPolicy;


    public ConfigurationBuilder(Object sessionSource, Object authProvider, Object tokenStore, Object consentInfo,
            Object signalPolicy, Object storage, Object dispatcher) {
        this.sessionSource = sessionSource;
        this.authProvider = authProvider;
        this.tokenStore = tokenStore;
        this.consentInfo = consentInfo;
        this.signalPolicy = signalPolicy;
        this.storage = storage;
        this.dispatcher = dispatcher;
    }

    /**
     * Only sessionSource is set here. Storage and dispatcher can be filled through their setters,
     * and the other four public fields stay null unless they are assigned directly.
     */
    public ConfigurationBuilder(BuilderClient builderClient) {
        this.sessionSource = builderClient;
    }

    @Override
    public final AdComponent build() {
            // Each of the four required modules is passed to BuilderChecks before construction;
            // storage and dispatcher are not passed.
            BuilderChecks.checkBuilderRequirement((LoadModule) authProvider, LoadModule.class);
            BuilderChecks.checkBuilderRequirement((RequestModule) tokenStore, RequestModule.class);
            BuilderChecks.checkBuilderRequirement((ResponseModule) consentInfo, ResponseModule.class);
            BuilderChecks.checkBuilderRequirement((MultiModeAction) signalPolicy, MultiModeAction.class);
            // Arguments follow the AdComponentImpl constructor's order, not field order, and a
            // cast fails with ClassCastException if a field holds a different type. The two
            // IndexedProvider instances, SupportModule, DefaultModule, ComponentBuilder and the
            // null argument are fixed here rather than taken from fields.
            return new AdComponentImpl(
                    (BuilderClient) sessionSource,
                    (MultiModeAction) signalPolicy,
                    (ResponseModule) consentInfo,

                    new IndexedProvider(2),
                    new IndexedProvider(5),
                    new SupportModule(),
                    new DefaultModule(),

                    (LoadModule) authProvider,
                    (RequestModule) tokenStore,
                    new ComponentBuilder(),
                    null,
                    (StorageModule) storage,
                    (DispatcherModule) dispatcher
            );


    }

    @Override
    public final AdComponentBuilder setStorage(StorageModule traceConfig) {
        // Returns this, so setter calls can be chained before build.
        this.storage = traceConfig;
        return this;
    }

    @Override
    public final AdComponentBuilder setDispatcher(DispatcherModule lightweightDispatcher) {
        this.dispatcher = lightweightDispatcher;
        return this;
    }

    @Override
    public void onError(String description) {
        // Lookup failures pass straight through to sessionSource, which must implement
        // ResponseCallback in this role.
        ResponseCallback callback = (ResponseCallback) this.sessionSource;
        callback.onError(description);
    }

    @Override
    public void onResponse(Object p) {
        UserLookupResponse verifyCustomTokenResponse = (UserLookupResponse) p;

        List<UserRecord> users = verifyCustomTokenResponse.body.users;
        // A null or empty user list is reported as the error "No users." and nothing is delivered.
        if (users == null || users.isEmpty()) {
            ResponseCallback callback = (ResponseCallback) this.sessionSource;
            callback.onError("No users.");
            return;
        }

        // Only the first user record is used; any further records are ignored.
        UserRecord userInfo = users.get(0);

        List<ProviderEntry> providers = null;
        ProviderList providerUserInfoList = userInfo.providerList;
        if (providerUserInfoList != null) {
            providers = providerUserInfoList.providers;
        }

        // A user with no provider entries still gets the flag and credential and is delivered,
        // only without a token.
        if (providers == null || providers.isEmpty()) {
            userInfo.flag = (Boolean) this.consentInfo;
            userInfo.credential = (WebSignInAuthCredential) this.signalPolicy;
            AuthSession authSessionWrapper = (AuthSession) this.dispatcher;
            CallbackWrapper signInDelegate = (CallbackWrapper) this.storage;
            signInDelegate.deliver(authSessionWrapper, userInfo);
            return;
        }

        // Without a provider id the first entry gets the token; otherwise only the first matching one does.
        int providerIndex = 0;
        boolean matched = true;
        // TextUtils.isEmpty is true for null or "", so a missing id keeps index 0. Example: with
        // providers "a" and "b" and id "b", the token goes on index 1; with id "c" nothing
        // matches, no token is set, and the user is still delivered. Every providerId must be
        // non-null, because equals is called on it.
        if (!TextUtils.isEmpty((String) authProvider)) {
            matched = false;
            int userSize = providers.size();
            for (int i = 0; i < userSize; i++) {
                if (providers.get(i).providerId.equals(authProvider)) {
                    providerIndex = i;
                    matched = true;
                    break;
                }
            }
        }
        if (matched) {
            providers.get(providerIndex).token = (String) tokenStore;
        }

        // Same updates and delivery as the no-provider branch, applied after the token step.
        userInfo.flag = (Boolean) this.consentInfo;
        userInfo.credential = (WebSignInAuthCredential) this.signalPolicy;

        AuthSession authSessionWrapper = (AuthSession) this.dispatcher;
        CallbackWrapper signInDelegate = (CallbackWrapper) this.storage;
        signInDelegate.deliver(authSessionWrapper, userInfo);
    }

    @Override
    public Object buildMessage() {
        // Five fields are built now with buildMessage. authProvider and consentInfo are passed
        // wrapped by LazyValues.lazy instead of being built here. Every field must be a
        // ValueSource whose result has the cast type.
        return new ServiceBundle(
                (ServiceContext) ((ValueSource) this.sessionSource).buildMessage(),
                LazyValues.lazy((ValueSource) this.authProvider),
                (ServiceStore) ((ValueSource) this.tokenStore).buildMessage(),
                LazyValues.lazy((ValueSource) this.consentInfo),
                (ServiceOptions) ((ValueSource) this.signalPolicy).buildMessage(),
                (TimeSource) ((ValueSource) this.storage).buildMessage(),
                (ServiceExecutor) ((ValueSource) this.dispatcher).buildMessage()
        );
    }
}
