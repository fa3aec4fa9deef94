/*
 * Builds a LessonViewModel from eleven injected provider holders. The constructor stores the
 * holders without resolving them, and get() resolves each holder once and hands the results to a
 * new LessonViewModel in a fixed positional order. The generic types, not the field names, show
 * the real dependency; for example authProvider supplies the ProgressCalculator and logProvider
 * the SkillExerciseRepository.
 */
package app.di.session;

import app.auth5.AuthUserRepository;
import app.exercise.ExercisesRepository;
import app.feedback.FeedbackService;
import app.lessons3.LessonRepository;
import app.lesson.text.AppPreferences;
import app.progress3.UserProgressRepository;
import app.garrenix.SkillExerciseRepository;
import app.user.source.CurrentUserSource;

import app.calculators.ProgressCalculator;

import inject.ProviderHolder;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;

public final class SessionFactory implements ProviderHolder {
    public final ProviderHolder<ExercisesRepository> cacheProvider;
    public final ProviderHolder<AuthUserRepository> syncProvider;
    public final ProviderHolder<FeedbackService> settingsProvider;
    public final ProviderHolder<CompositeDisposable> networkProvider;
    public final ProviderHolder<Scheduler> sessionProvider;
    public final ProviderHolder<ProgressCalculator> authProvider;
    public final ProviderHolder<CurrentUserSource> prefsProvider;
    public final ProviderHolder<SkillExerciseRepository> logProvider;
    public final ProviderHolder<AppPreferences> userProvider;
    public final ProviderHolder<UserProgressRepository> appStateProvider;
    public final ProviderHolder<LessonRepository> lessonsProvider;

    /**
     * Only assigns fields, and no null check is made. The parameter order matches the order in
     * which get() passes the resolved values to LessonViewModel, not the order of the field
     * declarations.
     */
    public SessionFactory(ProviderHolder<UserProgressRepository> appStateProvider, ProviderHolder<Scheduler> sessionProvider, ProviderHolder<CompositeDisposable> networkProvider, ProviderHolder<CurrentUserSource> prefsProvider, ProviderHolder<LessonRepository> lessonsProvider, ProviderHolder<AppPreferences> userProvider, ProviderHolder<ProgressCalculator> authProvider, ProviderHolder<FeedbackService> settingsProvider, ProviderHolder<AuthUserRepository> syncProvider, ProviderHolder<ExercisesRepository> cacheProvider, ProviderHolder<SkillExerciseRepository> logProvider) {
        this.appStateProvider = appStateProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.prefsProvider = prefsProvider;
        this.lessonsProvider = lessonsProvider;
        this.userProvider = userProvider;
        this.authProvider = authProvider;
        this.settingsProvider = settingsProvider;
        this.syncProvider = syncProvider;
        this.cacheProvider = cacheProvider;
        this.logProvider = logProvider;
    }

    /**
     * Creates a new LessonViewModel on each call. Arguments are evaluated left to right, so the
     * holders are asked in constructor order, and an exception from one stops the later ones from
     * being asked.
     */
    @Override
    public Object get() {
        // Each local aliases a field under the name of the view model parameter it fills; for
        // example settingsProvider becomes feedbackService.
        ProviderHolder<UserProgressRepository> userProgressRepository = appStateProvider;
        ProviderHolder<Scheduler> ioScheduler = sessionProvider;
        ProviderHolder<CompositeDisposable> compositeDisposable = networkProvider;
        ProviderHolder<CurrentUserSource> currUserSource = prefsProvider;
        ProviderHolder<LessonRepository> lessonRepository = lessonsProvider;
        ProviderHolder<AppPreferences> userPreferences = userProvider;
        ProviderHolder<ProgressCalculator> progressCalculator = authProvider;
        ProviderHolder<FeedbackService> feedbackService = settingsProvider;
        ProviderHolder<AuthUserRepository> usersRepository = syncProvider;
        ProviderHolder<ExercisesRepository> exercisesRepository = cacheProvider;
        ProviderHolder<SkillExerciseRepository> skillExerciseRepository = logProvider;
        // LessonViewModel takes these values by position, so the order here must match its
        // parameter list.
        return new LessonViewModel(userProgressRepository.get(), ioScheduler.get(), compositeDisposable.get(), currUserSource.get(), lessonRepository.get(), userPreferences.get(), progressCalculator.get(), feedbackService.get(), usersRepository.get(), exercisesRepository.get(), skillExerciseRepository.get());
    }
}
