/*
 * Gives a component access to its shared services: logging, a clock, configuration, the Android
 * context and event storage.
 */
package measurement;

import android.content.Context;

import ads.xw;

public interface AppComponents {
    Logger getLogger();

    x8.c_2 getClock();

    xw getConfigStore();

    Context getContext();

    EventStore getEventStore();
}
