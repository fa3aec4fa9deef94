/*
 * Builds a SettingsViewModel from nine providers. Each get() call pulls one value from every
 * provider in field order and passes them straight to the SettingsViewModel constructor, so every
 * call returns a new view model. The providers are fixed at construction and shared by all calls.
 * Whether the pulled dependencies are fresh or shared depends on each provider's own scope.
 */
package analytics.mixpanel;

import com.google.firebase.auth.FirebaseAuth;

import app.auth5.AuthUserRepository;

import app.progress3.UserProgressRepository;

import tasks.DisposableStore;

import app.lessons3.LessonRepository;

import app.lesson.text.AppPreferences;

import mixpanel.MixpanelApi;

import app.exercise.ExercisesRepository;

import app.garrenix.SkillExerciseRepository;

import inject.ProviderHolder;

public final class MixpanelServiceFactory implements ProviderHolder {
  public final ProviderHolder<AuthUserRepository> tokenProvider;
  public final ProviderHolder<UserProgressRepository> userProvider;
  public final ProviderHolder<DisposableStore> dataProvider;
  public final ProviderHolder<FirebaseAuth> authProvider;
  public final ProviderHolder<LessonRepository> analyticsProvider;
  public final ProviderHolder<AppPreferences> configProvider;
  public final ProviderHolder<MixpanelApi> trackerProvider;
  public final ProviderHolder<ExercisesRepository> clientProvider;
  public final ProviderHolder<SkillExerciseRepository> sessionProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs, so building this factory
   * never touches the dependencies themselves.
   */
  public MixpanelServiceFactory(
      ProviderHolder<AuthUserRepository> tokenProvider,
      ProviderHolder<UserProgressRepository> userProvider,
      ProviderHolder<DisposableStore> dataProvider,
      ProviderHolder<FirebaseAuth> authProvider,
      ProviderHolder<LessonRepository> analyticsProvider,
      ProviderHolder<AppPreferences> configProvider,
      ProviderHolder<MixpanelApi> trackerProvider,
      ProviderHolder<ExercisesRepository> clientProvider,
      ProviderHolder<SkillExerciseRepository> sessionProvider) {
    this.tokenProvider = tokenProvider;
    this.userProvider = userProvider;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.trackerProvider = trackerProvider;
    this.clientProvider = clientProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    // All nine providers are resolved before construction, so a provider that throws stops the
    // call before any view model exists.
    AuthUserRepository userLocalDataSource = tokenProvider.get();
    UserProgressRepository userProgressLocalDataSourceImpl = userProvider.get();
    DisposableStore settingsNavigationImpl = dataProvider.get();
    FirebaseAuth firebaseAuth = authProvider.get();
    LessonRepository homeAnalyticsService = analyticsProvider.get();
    AppPreferences sharedPrefs = configProvider.get();
    MixpanelApi mixpanelUsageTracker = trackerProvider.get();
    ExercisesRepository localExerciseMixDataSource = clientProvider.get();
    SkillExerciseRepository exerciseSessionRepository = sessionProvider.get();

    // Arguments are positional, so their order must match the SettingsViewModel constructor's
    // parameter order exactly.
    return new SettingsViewModel(
        userLocalDataSource,
        userProgressLocalDataSourceImpl,
        settingsNavigationImpl,
        firebaseAuth,
        homeAnalyticsService,
        sharedPrefs,
        mixpanelUsageTracker,
        localExerciseMixDataSource,
        exerciseSessionRepository
    );
  }
}
