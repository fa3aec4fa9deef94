/*
 * Builds a ChatViewModel from thirteen providers. get() pulls one value from each provider in
 * field order and hands them straight to the ChatViewModel constructor. Each call therefore
 * creates a new view model, while the providers, fixed at construction, are shared across calls.
 * Whether the pulled dependencies are new or shared depends on the providers themselves.
 */
package chatviewmodel;

import android.content.res.Resources;

import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Scheduler;

import app.lesson.text.AppPreferences;

import app.lesson.text.NetworkMonitor;

import io.reactivex.disposables.CompositeDisposable;

import app.tracking.AnalyticsTracker;

import app.progress3.UserProgressRepository;

import app.auth5.AuthUserRepository;

import app.lessons3.LessonRepository;

import usecase.AccessChecker;

import usecase.FlagSource;

import usecase.ResultsFetcher;

import inject.ProviderHolder;

public final class FeatureFactory implements ProviderHolder {
  public final ProviderHolder<AccessChecker> configProvider;
  /**
   * Each field matches a constructor parameter by its generic type, not its name; this one
   * supplies the Scheduler passed second.
   */
  public final ProviderHolder<Scheduler> settingsProvider;
  public final ProviderHolder<ResultsFetcher> repositoryProvider;
  public final ProviderHolder<FlagSource> dataProvider;
  public final ProviderHolder<NetworkMonitor> sessionProvider;
  /**
   * Supplies a CompositeDisposable; whether each view model gets its own container or shares one
   * depends on this provider's scope.
   */
  public final ProviderHolder<CompositeDisposable> storageProvider;
  public final ProviderHolder<AnalyticsTracker> apiProvider;
  public final ProviderHolder<Resources> resourcesProvider;
  public final ProviderHolder<FirebaseAuth> authProvider;
  public final ProviderHolder<UserProgressRepository> cacheProvider;
  public final ProviderHolder<AuthUserRepository> clientProvider;
  public final ProviderHolder<AppPreferences> userProvider;
  public final ProviderHolder<LessonRepository> analyticsProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called, so constructing the
   * factory has no effect on the dependencies.
   */
  public FeatureFactory(
      ProviderHolder<AccessChecker> configProvider,
      ProviderHolder<Scheduler> settingsProvider,
      ProviderHolder<ResultsFetcher> repositoryProvider,
      ProviderHolder<FlagSource> dataProvider,
      ProviderHolder<NetworkMonitor> sessionProvider,
      ProviderHolder<CompositeDisposable> storageProvider,
      ProviderHolder<AnalyticsTracker> apiProvider,
      ProviderHolder<Resources> resourcesProvider,
      ProviderHolder<FirebaseAuth> authProvider,
      ProviderHolder<UserProgressRepository> cacheProvider,
      ProviderHolder<AuthUserRepository> clientProvider,
      ProviderHolder<AppPreferences> userProvider,
      ProviderHolder<LessonRepository> analyticsProvider) {
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.apiProvider = apiProvider;
    this.resourcesProvider = resourcesProvider;
    this.authProvider = authProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns Object because ProviderHolder is implemented raw, so callers cast to ChatViewModel; a
   * provider that throws aborts the call before the view model is built.
   */
  @Override
  public Object get() {
   AccessChecker useCase = configProvider.get();
   Scheduler processUseCase = settingsProvider.get();
   ResultsFetcher getUseCase = repositoryProvider.get();
   FlagSource sendUseCase = dataProvider.get();
   NetworkMonitor networkObserver = sessionProvider.get();
   CompositeDisposable disposableStore = storageProvider.get();
   AnalyticsTracker dataSource = apiProvider.get();
   Resources resource = resourcesProvider.get();
   FirebaseAuth firebaseAuth = authProvider.get();
   UserProgressRepository userRepository = cacheProvider.get();
   AuthUserRepository requestDataSource = clientProvider.get();
   AppPreferences sharedPrefs = userProvider.get();
   LessonRepository analyticsService = analyticsProvider.get();

   // Arguments are positional and must match the constructor's order; swapping two of the thirteen
   // that share a type would pass the wrong value silently.
   return new ChatViewModel(
        useCase, processUseCase,
        getUseCase, sendUseCase,
        networkObserver, disposableStore,
        dataSource, resource,
        firebaseAuth, userRepository,
        requestDataSource, sharedPrefs,
        analyticsService);
  }
}
