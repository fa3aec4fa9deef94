/*
 * Hands out an Android Context taken from the provider. Both get and getContext cast it to
 * ContextInstanceProvider, so any other provider type makes them throw ClassCastException.
 */
package ads;

import android.content.Context;

import components.ComponentBuilder;

public final class ContextSupplier implements Supplier {
    public final ContextProvider<Context> provider;

    @Override
    public Object get() {
        return getContext();
    }

    public Context getContext() {
        return ((ContextInstanceProvider) provider).getContext();
    }

    public ContextSupplier(ComponentBuilder componentBuilder, ContextProvider<Context> provider) {
        this.provider = provider;
    }
}
