/*
 * The fields are typed Object so one class can hold strings for toJson or providers for get. The
 * constructor used decides which of the two calls can work, and calling the other fails with a
 * ClassCastException.
 */
package app.auth2;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentOptions;
import components.ComponentSource;
import components.ContextModule;
import inject.ValueProvider;
import validation.Checks;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Serves either as a JSON request body (email, password, tenant id) or as a provider
 * that builds a ComponentContainer from three other providers.
 */
public final class EmailPasswordRequest2 implements JsonRequest, ValueProvider {
    public Object password;
    public Object email;
    public final Object tenantId;

    /**
     * Email and password must be non-empty, while the tenant id may be null.
     */
    public EmailPasswordRequest2(String str, String str2, String str3) {
        Checks.requireNonEmpty(str);
        this.email = str;
        Checks.requireNonEmpty(str2);
        this.password = str2;
        this.tenantId = str3;
    }

    @Override
    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        String str = (String) this.email;
        if (str != null) {
            jSONObject.put("email", str);
        }
        String str2 = (String) this.password;
        if (str2 != null) {
            jSONObject.put("password", str2);
        }
        String str3 = (String) this.tenantId;
        if (str3 != null) {
            jSONObject.put("tenantId", str3);
        }
        return jSONObject.toString();
    }

    @Override
    public final Object get() {
        Object source = ((ValueProvider) this.email).get();
        ComponentOptions options = (ComponentOptions) ((ValueProvider) this.password).get();
        // The third provider is cast to ContextModule rather than ValueProvider, so it must be one
        // for this call to succeed.
        Context context = ((ContextModule) this.tenantId).getContext();
        return new ComponentContainer((ComponentSource) source, options, context);
    }

    public EmailPasswordRequest2(ValueProvider sourceProvider, ValueProvider optionsProvider, ValueProvider contextProvider) {
        this.email = sourceProvider;
        this.password = optionsProvider;
        this.tenantId = contextProvider;
    }

    public EmailPasswordRequest2(String tenantId) {
        this.tenantId = tenantId;
    }
}
