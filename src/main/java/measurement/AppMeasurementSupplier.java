/*
 * Shared singleton supplier whose get computes its value afresh on each call.
 */
package measurement;

import j9.k9_2;

public final class AppMeasurementSupplier implements ValueSupplier {
    public static final AppMeasurementSupplier INSTANCE = new AppMeasurementSupplier();

    @Override
    public final Object get() {
        ServiceConfig serviceConfig = ServiceConfigs.config;
        return k9_2.E.zza_6().l();
    }
}
