/*
 * Builds a SignUpViewModel from ten injected provider holders. The constructor stores the holders
 * unresolved. get() resolves each one once and passes the values to a new SignUpViewModel in
 * constructor order, so every call yields a fresh view model. Field and local names say little
 * here; the generic types show what each holder supplies.
 */
package app.signup;

import android.content.res.Resources;

import app.lesson.text.AppPreferences;
import app.lessons3.LessonRepository;
import app.progress3.UserProgressRepository;
import app.tracking.AnalyticsTracker;
import app.user.source.UserInserter;

import com.google.firebase.auth.FirebaseAuth;

import inject.ProviderHolder;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;

import source.ItemFetcher;

/**
 * For example, repositoryProvider supplies the Scheduler, factoryProvider the UserInserter and
 * sessionProvider the UserProgressRepository.
 */
public final class SignUpPresenterFactory implements ProviderHolder {
    public final ProviderHolder<ItemFetcher> resultsProvider;
    public final ProviderHolder<CompositeDisposable> disposablesProvider;
    public final ProviderHolder<AnalyticsTracker> analyticsProvider;
    public final ProviderHolder<LessonRepository> lessonsProvider;
    public final ProviderHolder<UserProgressRepository> sessionProvider;
    public final ProviderHolder<FirebaseAuth> authProvider;
    public final ProviderHolder<AppPreferences> userProvider;
    public final ProviderHolder<UserInserter> factoryProvider;
    public final ProviderHolder<Scheduler> repositoryProvider;
    public final ProviderHolder<Resources> resourcesProvider;

    /**
     * Assigns fields only, in the same order in which get() later passes their resolved values to
     * SignUpViewModel. No holder is checked for null.
     */
    public SignUpPresenterFactory(ProviderHolder<ItemFetcher> resultsProvider, ProviderHolder<Scheduler> repositoryProvider, ProviderHolder<UserInserter> factoryProvider, ProviderHolder<CompositeDisposable> disposablesProvider, ProviderHolder<FirebaseAuth> authProvider, ProviderHolder<AnalyticsTracker> analyticsProvider, ProviderHolder<UserProgressRepository> sessionProvider, ProviderHolder<AppPreferences> userProvider, ProviderHolder<LessonRepository> lessonsProvider, ProviderHolder<Resources> resourcesProvider) {
        this.resultsProvider = resultsProvider;
        this.repositoryProvider = repositoryProvider;
        this.factoryProvider = factoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.authProvider = authProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.lessonsProvider = lessonsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        // The local names do not match the holders they alias: userPreferences is the Scheduler
        // holder, lessonRepository the AppPreferences holder and remoteDataSource the
        // LessonRepository holder, so check the types before reordering.
        ProviderHolder<ItemFetcher> json = resultsProvider;
        ProviderHolder<Scheduler> userPreferences = repositoryProvider;
        ProviderHolder<UserInserter> progressRepository = factoryProvider;
        ProviderHolder<CompositeDisposable> emitter = disposablesProvider;
        ProviderHolder<FirebaseAuth> fireBaseAuth = authProvider;
        ProviderHolder<AnalyticsTracker> analytics = analyticsProvider;
        ProviderHolder<UserProgressRepository> processor = sessionProvider;
        ProviderHolder<AppPreferences> lessonRepository = userProvider;
        ProviderHolder<LessonRepository> remoteDataSource = lessonsProvider;
        ProviderHolder<Resources> app = resourcesProvider;
        // Arguments are evaluated left to right; if a holder throws, the holders after it are not
        // asked and no view model is made.
        return new SignUpViewModel(json.get(), userPreferences.get(), progressRepository.get(), emitter.get(), fireBaseAuth.get(), analytics.get(), processor.get(), lessonRepository.get(), remoteDataSource.get(), app.get());
    }
}
