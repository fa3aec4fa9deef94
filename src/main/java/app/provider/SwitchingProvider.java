/*
 * Supplies one of two objects from a single injected provider, picked by a fixed index. Index 0
 * wraps a TutorDataSource in a new RepositoryUserListSource, and any other index wraps an
 * AttributionSource in a new LicensesViewModel, so the provider must yield the type the index
 * expects.
 */
package app.provider;

import app.attribution.AttributionSource;
import app.licenses.LicensesViewModel;
import km.Provider;
import tutor.TutorDataSource;

public final class SwitchingProvider implements Provider {
    public final Provider sourceProvider;

    public final int providerIndex;

    public SwitchingProvider(Provider sourceProvider, int providerIndex) {
        this.providerIndex = providerIndex;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Returns an instance of the injected class.
     */
    public Object get() {
        switch (providerIndex) {
            case 0:
                TutorDataSource arg0 = (TutorDataSource) sourceProvider.get();
                return new RepositoryUserListSource(arg0);
            default:
                AttributionSource arg01 = (AttributionSource) sourceProvider.get();
                return new LicensesViewModel(arg01);
        }
    }
}
