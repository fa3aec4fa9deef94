/*
 * Assembles the default collaborators a player needs: data source and extractor factories, an
 * event collector, a process-wide throughput meter, a track chooser and load timeouts. It uses the
 * default clock and the looper of the constructing thread. Beyond wiring, its only work is the
 * first-time creation of the shared meter, whose bandwidth estimates depend on the device's
 * country.
 */
package ads;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

@Deprecated
public final class PlayerBuilder {

    public final Context context;

    public SourceFactory dataSourceFactory;
    public final SourceProvider extractorsFactory;
    public EventCollector analyticsCollector;

    public final ThroughputMeter bandwidthMeter;
    public final PlayerParams parameters;
    public final TrackChooser trackSelector;

    public final Looper playbackLooper;

    public final RendererMode
      renderersMode;
    public final TimeoutConfig loadTimeouts;
    public final SeekSetting seekMode;
    public final TimeSource clock;
    public boolean released;

  @Deprecated
  public PlayerBuilder(Context context, PlayerParams input, byte[] unused) {
    ExtractorOptions video =
        new ExtractorOptions();
        ContextSourceFactory manager =
        new ContextSourceFactory(context);
        ContextSourceProvider factory = new ContextSourceProvider(context, video);
        SimpleEventCollector logger = new SimpleEventCollector();
    FixedMultimap<String, Integer> countryGroups = DefaultThroughputMeter.COUNTRY_GROUPS;
    DefaultThroughputMeter meter;
    // Lazily creates the shared meter, seeded with estimates for the device's country.
    synchronized (DefaultThroughputMeter.class) {
      if (DefaultThroughputMeter.instance == null) {
        Context appContext = context == null ? null : context.getApplicationContext();
        int apiLevel = PlatformUtil.apiLevel;
        String country;
        TelephonyManager telephony;
        String networkCountry;
        // The country comes from the mobile network when a telephony service exists and reports a
        // non-empty code; otherwise it comes from the default locale.
        if (context != null
            && (telephony = (TelephonyManager) context.getSystemService("phone")) != null
            && !TextUtils.isEmpty(networkCountry = telephony.getNetworkCountryIso())) {
          country = text.KeyFormat.normalize(networkCountry);
        } else {
          country = text.KeyFormat.normalize(Locale.getDefault().getCountry());
        }
        FixedList groups = DefaultThroughputMeter.COUNTRY_GROUPS.map.get(country);
        // A country absent from the table maps to the empty list.
        if (groups == null) {
          ListSentinel sentinel = FixedList.SENTINEL;
          groups = ArrayFixedList.EMPTY;
        }
        // An empty list is replaced by six entries of 2, so every estimate table below is looked
        // up with group 2.
        if (groups.isEmpty()) {
          Integer two = 2;
          Object[] defaults = {two, two, two, two, two, two};
          CommonUtils.requireNonNullElements(defaults, 6);
          groups = FixedList.fromArray(defaults, 6);
        }
        // Each key gets its estimate from a table chosen by one position of the group list. Key 0
        // is fixed at 1000000, and key 7 reuses the first table and group, as key 2 does. For
        // example, groups of all 2 read each table at 2.
        HashMap estimates = new HashMap<>(8);
        estimates.put(0, 1000000L);
        estimates.put(2, DefaultThroughputMeter.FIRST_ESTIMATES.get((Integer) groups.get(0)));
        estimates.put(3, DefaultThroughputMeter.SECOND_ESTIMATES.get((Integer) groups.get(1)));
        estimates.put(4, DefaultThroughputMeter.THIRD_ESTIMATES.get((Integer) groups.get(2)));
        estimates.put(5, DefaultThroughputMeter.FOURTH_ESTIMATES.get((Integer) groups.get(3)));
        estimates.put(10, DefaultThroughputMeter.FIFTH_ESTIMATES.get((Integer) groups.get(4)));
        estimates.put(9, DefaultThroughputMeter.SIXTH_ESTIMATES.get((Integer) groups.get(5)));
        estimates.put(7, DefaultThroughputMeter.FIRST_ESTIMATES.get((Integer) groups.get(0)));
        DefaultThroughputMeter.instance =
            new DefaultThroughputMeter(appContext, estimates, TimeSource.DEFAULT);
      }
      meter = DefaultThroughputMeter.instance;
    }
    TimeSource clock = TimeSource.DEFAULT;
    TrackChooser chooser = new TrackChooser(clock);
    this.context = context;
    this.parameters = input;
    dataSourceFactory = manager;
    extractorsFactory = factory;
    analyticsCollector = logger;
    bandwidthMeter = meter;
    trackSelector = chooser;
    // Captured at construction, so it is the looper of the thread that builds this object.
    playbackLooper = PlatformUtil.currentLooper();
    renderersMode = RendererMode.DEFAULT;
    seekMode = SeekSetting.DEFAULT;
    loadTimeouts = new TimeoutConfig(TimeConversion.convert(20L),
        TimeConversion.convert(500L));
    this.clock = clock;
  }
}
