/*
 * Provider that assembles a new UserProgressRepositoryImpl on every get(). It pulls one value from
 * each of seven typed providers for the profile mapper, remote progress API, local DAO,
 * calculator, preferences, date formatter and analytics tracker. No instance is cached here, so
 * any sharing between calls depends on what the injected providers return.
 */
package app.progress3;

import app.exercises2.ProfileMapper;
import app.lesson.text.AppPreferences;
import app.lesson.text.DateFormatter;
import app.tracking.AnalyticsTracker;
import api.UserProgressApi;
import app.calculators.ProgressCalculator;
import progress.ProgressDao;

/**
 * The seven fields are public and final, so the set of providers is fixed for the factory's
 * lifetime.
 */
public final class ComponentFactory implements km.a_2 {
  public final km.a_2<ProfileMapper> firstProvider;
  public final km.a_2<UserProgressApi> secondProvider;
  public final km.a_2<ProgressDao> thirdProvider;
  public final km.a_2<ProgressCalculator> fourthProvider;
  public final km.a_2<AppPreferences> fifthProvider;
  public final km.a_2<DateFormatter> sixthProvider;
  public final km.a_2<AnalyticsTracker> seventhProvider;

  public ComponentFactory(km.a_2<ProfileMapper> firstProvider,
                          km.a_2<UserProgressApi> secondProvider,
                          km.a_2<ProgressDao> thirdProvider,
                          km.a_2<ProgressCalculator> fourthProvider,
                          km.a_2<AppPreferences> fifthProvider,
                          km.a_2<DateFormatter> sixthProvider,
                          km.a_2<AnalyticsTracker> seventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried first to seventh, once
   * each per call. Each result goes to the repository constructor by position, matching the field
   * order.
   */
  @Override
  public Object get() {
    return new UserProgressRepositoryImpl(
            firstProvider.get(),
            secondProvider.get(),
            thirdProvider.get(),
            fourthProvider.get(),
            fifthProvider.get(),
            sixthProvider.get(),
            seventhProvider.get()
    );
  }
}
