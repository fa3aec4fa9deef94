/*
 * Builds a HomeViewModel on demand from fourteen injected provider holders. The constructor only
 * stores the holders, and nothing is resolved until get() is called. Each get() call asks every
 * holder for its value once and passes the results to a new HomeViewModel, so the order of
 * arguments in that call is what wires each dependency to its role. Whether two calls share
 * instances depends on the holders, not on this class.
 */
package app.di.screens;

import app.exercise.ExercisesRepository;
import app.feedback.FeedbackService;
import app.lesson.text.AppPreferences;
import app.lesson.text.DateFormatter;
import app.lessons4.LessonDataSource;
import app.languages2.LanguageOptionsProvider;
import app.auth4.AuthRepository;
import app.auth5.AuthUserRepository;
import app.exercises2.LessonMapper;
import app.lessons3.LessonRepository;
import app.progress2.UserProgressSource;
import app.progress3.UserProgressRepository;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;


import inject.ProviderHolder;

/**
 * Each field's generic type, not its name, tells which dependency it holds; for example
 * billingProvider supplies the DateFormatter and sessionProvider the Scheduler.
 */
public final class ScreenDependenciesFactory implements ProviderHolder {
    public final ProviderHolder<LessonRepository> lessonsProvider;
    public final ProviderHolder<LessonDataSource> storageProvider;
    public final ProviderHolder<UserProgressSource> reminderProvider;
    public final ProviderHolder<UserProgressRepository> appStateProvider;
    public final ProviderHolder<CompositeDisposable> networkProvider;
    public final ProviderHolder<DateFormatter> billingProvider;
    public final ProviderHolder<LanguageOptionsProvider> profileProvider;
    public final ProviderHolder<AuthUserRepository> syncProvider;
    public final ProviderHolder<FeedbackService> analyticsProvider;
    public final ProviderHolder<Scheduler> sessionProvider;
    public final ProviderHolder<AppPreferences> userProvider;
    public final ProviderHolder<ExercisesRepository> cacheProvider;
    public final ProviderHolder<LessonMapper> scheduleProvider;
    public final ProviderHolder<AuthRepository> progressProvider;

    /**
     * Parameters arrive in a different order from the field declarations and are matched by name.
     * No holder is checked for null here, so a null one fails only later, inside get().
     */
    public ScreenDependenciesFactory(ProviderHolder<Scheduler> sessionProvider, ProviderHolder<CompositeDisposable> networkProvider, ProviderHolder<AppPreferences> userProvider, ProviderHolder<LessonRepository> lessonsProvider, ProviderHolder<AuthUserRepository> syncProvider, ProviderHolder<UserProgressRepository> appStateProvider, ProviderHolder<AuthRepository> progressProvider, ProviderHolder<DateFormatter> billingProvider, ProviderHolder<LessonDataSource> storageProvider, ProviderHolder<LessonMapper> scheduleProvider, ProviderHolder<UserProgressSource> reminderProvider, ProviderHolder<ExercisesRepository> cacheProvider, ProviderHolder<LanguageOptionsProvider> profileProvider, ProviderHolder<FeedbackService> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.userProvider = userProvider;
        this.lessonsProvider = lessonsProvider;
        this.syncProvider = syncProvider;
        this.appStateProvider = appStateProvider;
        this.progressProvider = progressProvider;
        this.billingProvider = billingProvider;
        this.storageProvider = storageProvider;
        this.scheduleProvider = scheduleProvider;
        this.reminderProvider = reminderProvider;
        this.cacheProvider = cacheProvider;
        this.profileProvider = profileProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Returns a new HomeViewModel on every call. Java evaluates the arguments left to right, so if
     * a holder throws from get(), construction stops and the holders after it in the list are
     * never asked.
     */
    @Override
    public Object get() {
        // The locals are aliases of the fields, not copies, so reading through a local or through
        // its field gives the same holder.
        ProviderHolder<Scheduler> ioScheduler = sessionProvider;
        ProviderHolder<CompositeDisposable> compositeDisposable = networkProvider;
        ProviderHolder<AppPreferences> userPreferences = userProvider;
        ProviderHolder<LessonRepository> lessonRepository = lessonsProvider;
        ProviderHolder<AuthUserRepository> userRepository = syncProvider;
        ProviderHolder<UserProgressRepository> userProgressRepository = appStateProvider;
        ProviderHolder<AuthRepository> authRepository = progressProvider;
        ProviderHolder<DateFormatter> dateFormatter = billingProvider;
        ProviderHolder<LessonDataSource> boardFileReader = storageProvider;
        // The last five providers are read straight from their fields and not through locals. Their
        // position in this argument list is what decides their role.
        return new HomeViewModel(ioScheduler.get(), compositeDisposable.get(), userPreferences.get(), lessonRepository.get(), userRepository.get(), userProgressRepository.get(), authRepository.get(), dateFormatter.get(), boardFileReader.get(), scheduleProvider.get(), reminderProvider.get(), cacheProvider.get(), profileProvider.get(), analyticsProvider.get());
    }
}
