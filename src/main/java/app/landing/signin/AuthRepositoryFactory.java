/*
 * Builds a LandingViewModel from fourteen injected providers. The constructor only stores the
 * providers, and nothing is resolved until get() is called. Each call to get() asks every provider
 * for its value and passes all of them, in a fixed order, to a new LandingViewModel. Whether two
 * view models share a dependency therefore depends on the scoping of each provider, not on this
 * class. The field names do not match the types they hold, so the generic type of each field is
 * what decides which constructor argument it feeds.
 */
package app.landing.signin;

import android.content.res.Resources;

import com.google.firebase.auth.FirebaseAuth;

import inject.ProviderHolder;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;

import app.lesson.text.AppPreferences;
import app.lessons3.LessonRepository;
import app.lessons4.LessonListSource;
import app.lessons4.LessonMapper;
import app.progress3.UserProgressRepository;
import app.provider.UserListSource;
import app.provider.UserListWriter;
import app.tracking.AnalyticsTracker;
import app.user.source.UserInserter;
import source.ItemFetcher;

public final class AuthRepositoryFactory implements ProviderHolder {
  public final ProviderHolder<Scheduler> schedulersProvider;
  public final ProviderHolder<UserInserter> cacheProvider;
  public final ProviderHolder<ItemFetcher> dbProvider;
  public final ProviderHolder<AppPreferences> networkProvider;
  public final ProviderHolder<CompositeDisposable> dispatcherProvider;
  public final ProviderHolder<FirebaseAuth> authProvider;
  public final ProviderHolder<AnalyticsTracker> prefsProvider;
  public final ProviderHolder<UserListSource> localRepoProvider;
  public final ProviderHolder<LessonListSource> remoteRepoProvider;
  public final ProviderHolder<UserListWriter> repoProvider;
  public final ProviderHolder<LessonMapper> tutorRepoProvider;
  public final ProviderHolder<UserProgressRepository> lessonProvider;
  public final ProviderHolder<LessonRepository> sessionProvider;
  public final ProviderHolder<Resources> resourcesProvider;

  /**
   * Only stores the providers, so building the factory never creates any dependency, and a
   * provider that would fail is only noticed on the first get().
   */
  public AuthRepositoryFactory(ProviderHolder<Scheduler> schedulersProvider, ProviderHolder<UserInserter> cacheProvider, ProviderHolder<ItemFetcher> dbProvider, ProviderHolder<AppPreferences> networkProvider, ProviderHolder<CompositeDisposable> dispatcherProvider, ProviderHolder<FirebaseAuth> authProvider, ProviderHolder<AnalyticsTracker> prefsProvider, ProviderHolder<UserListSource> localRepoProvider, ProviderHolder<LessonListSource> remoteRepoProvider, ProviderHolder<UserListWriter> repoProvider, ProviderHolder<LessonMapper> tutorRepoProvider, ProviderHolder<UserProgressRepository> lessonProvider, ProviderHolder<LessonRepository> sessionProvider, ProviderHolder<Resources> resourcesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.cacheProvider = cacheProvider;
    this.dbProvider = dbProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.authProvider = authProvider;
    this.prefsProvider = prefsProvider;
    this.localRepoProvider = localRepoProvider;
    this.remoteRepoProvider = remoteRepoProvider;
    this.repoProvider = repoProvider;
    this.tutorRepoProvider = tutorRepoProvider;
    this.lessonProvider = lessonProvider;
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Each call creates a fresh view model rather than caching one, and the raw ProviderHolder is
   * the reason the return type is Object.
   */
  @Override
  public Object get() {
    // Dependencies are pulled one after another in parameter order, so a provider that throws
    // stops the build before any later provider is asked.
    Scheduler scheduler = this.schedulersProvider.get();
    UserInserter userInserter = this.cacheProvider.get();
    ItemFetcher itemFetcher = this.dbProvider.get();
    AppPreferences appPreferences = this.networkProvider.get();
    CompositeDisposable compositeDisposable = this.dispatcherProvider.get();
    FirebaseAuth firebaseAuth = this.authProvider.get();
    AnalyticsTracker analyticsTracker = this.prefsProvider.get();
    UserListSource userListSource = this.localRepoProvider.get();
    LessonListSource lessonListSource = this.remoteRepoProvider.get();
    UserListWriter userListWriter = this.repoProvider.get();
    LessonMapper lessonMapper = this.tutorRepoProvider.get();
    UserProgressRepository userProgressRepository = this.lessonProvider.get();
    LessonRepository lessonRepository = this.sessionProvider.get();
    Resources resources = this.resourcesProvider.get();
    // Arguments are positional and must follow the order of the LandingViewModel constructor's
    // parameters, for example the Scheduler first and the Resources last.
    return new LandingViewModel(scheduler, userInserter, itemFetcher, appPreferences, compositeDisposable, firebaseAuth, analyticsTracker, userListSource, lessonListSource, userListWriter, lessonMapper, userProgressRepository, lessonRepository, resources);
  }
}
