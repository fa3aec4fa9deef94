/*
 * Builds a SignInViewModel on demand from ten injected providers. The constructor fills one
 * provider field per argument. get() asks every provider for a value and passes the ten values by
 * position to the view model constructor. Nothing is cached between calls, and the factory keeps
 * no state beyond the providers themselves.
 */
package app.auth3;

import android.content.res.Resources;

import app.lesson.text.AppPreferences;
import app.lessons3.LessonRepository;
import app.progress3.UserProgressRepository;
import app.tracking.AnalyticsTracker;
import app.user.source.UserInserter;
import com.google.firebase.auth.FirebaseAuth;
import io.reactivex.disposables.CompositeDisposable;
import inject.ProviderHolder;
import io.reactivex.Scheduler;
import auth.SignInViewModel;
import source.ItemFetcher;

/**
 * Provider for the e-mail sign-in view model; each get() builds a new instance from the current provider values.
 */
public final class AuthFactory implements ProviderHolder {
    /**
     * The ten provider fields are public and final and are read only in get(). Their order matches
     * both the constructor parameters and the argument order of the SignInViewModel constructor.
     */
    public final ProviderHolder<Scheduler> userServiceProvider;
    public final ProviderHolder<UserInserter> configProvider;
    public final ProviderHolder<ItemFetcher> storageProvider;
    public final ProviderHolder<AppPreferences> preferencesProvider;
    public final ProviderHolder<FirebaseAuth> firebaseAuthProvider;
    public final ProviderHolder<AnalyticsTracker> analyticsProvider;
    public final ProviderHolder<UserProgressRepository> sessionProvider;
    public final ProviderHolder<CompositeDisposable> eventBusProvider;
    public final ProviderHolder<LessonRepository> navigatorProvider;
    public final ProviderHolder<Resources> resourcesProvider;

    /**
     * Stores provider1 through provider10 in field declaration order without checking them. A null
     * provider only fails later, with a NullPointerException, when get() calls it.
     */
    public AuthFactory(ProviderHolder<Scheduler> provider1, ProviderHolder<UserInserter> provider2,
                       ProviderHolder<ItemFetcher> provider3, ProviderHolder<AppPreferences> provider4,
                       ProviderHolder<FirebaseAuth> provider5, ProviderHolder<AnalyticsTracker> provider6,
                       ProviderHolder<UserProgressRepository> provider7, ProviderHolder<CompositeDisposable> provider8,
                       ProviderHolder<LessonRepository> provider9, ProviderHolder<Resources> provider10) {
        this.userServiceProvider = provider1;
        this.configProvider = provider2;
        this.storageProvider = provider3;
        this.preferencesProvider = provider4;
        this.firebaseAuthProvider = provider5;
        this.analyticsProvider = provider6;
        this.sessionProvider = provider7;
        this.eventBusProvider = provider8;
        this.navigatorProvider = provider9;
        this.resourcesProvider = provider10;
    }

    /**
     * Declared as returning Object, so callers receive the view model untyped and must cast it to
     * SignInViewModel themselves.
     */
    @Override
    public Object get() {
        // Each provider is queried exactly once per get() call, in field order. Whatever a
        // provider returns, fresh or shared, is what this one view model receives.
        Scheduler userService = this.userServiceProvider.get();
        UserInserter userInserter = this.configProvider.get();
        ItemFetcher storage = this.storageProvider.get();
        AppPreferences appPreferences = this.preferencesProvider.get();
        FirebaseAuth firebaseAuth = this.firebaseAuthProvider.get();
        AnalyticsTracker analyticsTracker = this.analyticsProvider.get();
        UserProgressRepository userProgressRepository = this.sessionProvider.get();
        CompositeDisposable disposableBag = this.eventBusProvider.get();
        LessonRepository lessonRepository = this.navigatorProvider.get();
        Resources resources = this.resourcesProvider.get();
        // The arguments are positional, from Scheduler first to Resources last. The
        // SignInViewModel constructor must keep this same sequence of parameter types.
        return new SignInViewModel(userService, userInserter, storage, appPreferences,
                firebaseAuth, analyticsTracker, userProgressRepository, disposableBag,
                lessonRepository, resources);
    }
}
