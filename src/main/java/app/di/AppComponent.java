/*
 * Builds the app's object graph by hand: the constructor turns the module objects into providers
 * for the context, network stack, databases, users, lessons, exercises, billing and screens,
 * wrapping most of them with singleton(). It then fills a map from each view model class to a
 * provider of that view model, and ViewModelFactory is built from that map. The methods after the
 * constructor only call get() on those providers or return the providers themselves, so every
 * value flows out of fields set in the constructor. The order of the constructor's lines matters:
 * a factory object takes a field's value when it is built, while a lambda reads the field only
 * when it runs.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.firebase.auth.FirebaseAuth;
import com.raltefen.kaizenlanguages.RaltefenApplication;
import com.raltefen.kaizenlanguages.data.db.AppDatabase;
import com.raltefen.kaizenlanguages.data.db.LessonDb;
import com.raltefen.kaizenlanguages.data.db.TutorsDb;
import com.raltefen.kaizenlanguages.data.db.UserProgressDb;
import com.raltefen.kaizenlanguages.data.db.exercises.ExerciseSessionDb;
import com.raltefen.kaizenlanguages.data.db.exercises.ExercisesProgressDb;
import com.raltefen.kaizenlanguages.data.db.user.SharedUserDb;
import com.raltefen.kaizenlanguages.data.db.writing.SkillExerciseDb;

import app.di2.ApplicationHolder;

import do_.y_2;

import app.exercise.ExerciseRepositoryImpl;

import analytics.mixpanel.SettingsViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import app.exercisesession.ExercisesSessionViewModel;

import app.auth4.AuthRepository;
import app.auth5.AuthUserRepository;
import app.exercise.ExercisesRepository;
import app.garrenix.SkillExerciseRepository;
import app.lesson.text.AppPreferences;
import app.lesson.text.DateFormatter;
import app.lesson.text.NetworkMonitor;
import app.lessons3.LessonRepository;
import app.progress3.UserProgressRepository;
import app.tracking.AnalyticsTracker;
import app.user.source.CurrentUserSource;
import app.user.source.UserInserter;
import pk.RaltefenRemoteSettings;
import source.ItemFetcher;

/**
 * Every provider field is assigned in the constructor, including localeConfigurerProvider,
 * alarmSchedulerProvider and audioManager, which are declared further down; Java allows a field to
 * be declared after the code that assigns it.
 */
public final class AppComponent implements ApplicationComponent {
    /**
     * The modules passed in, kept as fields; the constructor hands appModule, networkModule and
     * databaseModule to the factories that build the providers below.
     */
    public final ApplicationHolder appModule;
    public final data.DataModule databaseModule;
    public final ads.NetworkModule networkModule;
    public final domain.DomainModule mapperModule;
    /**
     * Not wrapped in singleton(), so what each get() returns is decided by
     * app.di2.SchedulerProvider alone.
     */
    public km.a_2<Scheduler> schedulerProvider;
    /**
     * A CompositeDisposable wrapped in singleton(); the home, session, billing and progress
     * screens take this one, while the feedback, account and chat screens get a new
     * CompositeDisposable of their own.
     */
    public km.a_2<CompositeDisposable> dispatcherProvider;
    public km.a_2<FirebaseAuth> firebaseAuthProvider;
    public km.a_2<RaltefenApplication> raltefenApplicationProvider;
    public km.a_2<Context> contextProvider;
    public km.a_2<y_2> retrofitProvider;
    public km.a_2<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Set in the constructor to the very provider object in analyticsTrackerProvider, as are
     * userRepositoryProvider and userRepository.
     */
    public km.a_2<AnalyticsTracker> analyticsProvider;
    public km.a_2<Application> applicationProvider;
    public km.a_2<AppPreferences> preferencesProvider;
    public km.a_2<RaltefenRemoteSettings> remoteConfigProvider;
    public km.a_2<NetworkMonitor> networkMonitorProvider;
    public km.a_2<DateFormatter> dateFormatterProvider;
    public km.a_2<SharedUserDb> sharedUserDbProvider;
    public km.a_2<UserProgressDb> userProgressDbProvider;
    public km.a_2<SkillExerciseDb> skillExerciseDbProvider;
    public km.a_2<app.writing.skill.SkillExerciseDao> skillExerciseDaoProvider;
    public km.a_2<api.ExerciseApi> exerciseApiProvider;
    public km.a_2<ExercisesProgressDb> exercisesProgressDbProvider;
    public km.a_2<ExerciseSessionDb> exerciseSessionDbProvider;
    /**
     * The same provider object is also stored as exercisesRepositoryProvider, so both fields hand
     * out the same value under two types.
     */
    public km.a_2<ExerciseRepositoryImpl> exerciseRepositoryImplProvider;
    public km.a_2<AppDatabase> appDatabaseProvider;
    public km.a_2<app.billing.BillingManager> billingManagerProvider;
    public km.a_2<app.network.ProductRepository> productRepositoryProvider;
    public km.a_2<ads.RaltefenAdsManager> adManagerProvider;
    public km.a_2<AuthRepository> authRepositoryProvider;
    public km.a_2<AuthUserRepository> authUserRepositoryProvider;
    /** The analytics tracker, under the names the screens read it by. */
    public km.a_2<AnalyticsTracker> userRepositoryProvider;
    public km.a_2<AnalyticsTracker> userRepository;
    public km.a_2<LessonDb> lessonDbProvider;
    public km.a_2<app.lesson.LessonDao> lessonDaoProvider;
    public km.a_2<api.LessonApi> lessonApiProvider;
    public km.a_2<LessonRepository> lessonRepositoryProvider;
    public km.a_2<app.lessons4.LessonDataSource> lessonDataSourceProvider;
    public km.a_2<UserProgressRepository> userProgressRepositoryProvider;
    public km.a_2<Resources> resourcesProvider;
    public km.a_2<app.di.screens.HomeViewModel> homeViewModelProvider;
    public km.a_2<TutorsDb> tutorsDbProvider;
    public km.a_2<api.FeedbackApi> feedbackApiProvider;
    public km.a_2<api.MessageApi> messageApiProvider;
    public km.a_2<app.feedback.FeedbackService> feedbackServiceProvider;
    public km.a_2<SettingsViewModel> settingsViewModelProvider;
    public km.a_2<app.lessons.viewmodel.LessonsViewModel> lessonsViewModelProvider;
    public km.a_2<app.exercises3.WordsViewModel> wordsViewModelProvider;
    public km.a_2<ExercisesSessionViewModel> exercisesSessionViewModelProvider;
    public km.a_2<routing.RoutingViewModel> routingViewModelProvider;
    public km.a_2<api.IssueApi> issueApiProvider;
    public km.a_2<api.OnboardingApi> onboardingApiProvider;
    public km.a_2<ItemFetcher> statusFetcherProvider;
    public km.a_2<CurrentUserSource> currentUserSourceProvider;
    public km.a_2<UserInserter> userInserterProvider;
    public km.a_2<SkillExerciseRepository> skillExerciseRepositoryProvider;
    public km.a_2<ExercisesRepository> exercisesRepositoryProvider;
    /**
     * Returns the one LinkedHashMap filled in the constructor, keyed by view model class.
     */
    public km.a_2<Map<Class<? extends androidx.lifecycle.ViewModel>, inject.ProviderHolder<androidx.lifecycle.ViewModel>>> viewModelMapProvider;
    public km.a_2<ViewModelFactory> viewModelFactoryProvider;
    public km.a_2<kana.writing2.KanaWritingRepository> kanaWritingRepositoryProvider;

    /**
     * Assign a field before any line that passes it as a constructor argument or as a bound method
     * reference, or the factory receives null. Lambdas such as () -> new
     * NetworkMonitor(contextProvider.get()) read their fields only when they run, so they may name
     * fields assigned later.
     */
    public AppComponent(ApplicationHolder appModule, platform.AndroidModule androidModule, data.DataModule databaseModule,
                        domain.DomainModule mapperModule, ads.NetworkModule networkModule) {
        this.appModule = appModule;
        this.databaseModule = databaseModule;
        this.networkModule = networkModule;
        this.mapperModule = mapperModule;
        // Left unwrapped; the context and application providers on the next lines both read their
        // value through it.
        raltefenApplicationProvider = new app.di2.ApplicationProvider(appModule, 0);
        // raltefenApplicationProvider::get evaluates raltefenApplicationProvider right here, so a
        // null field at this point throws NullPointerException during construction. That is why it
        // is set on the line above.
        contextProvider = singleton(raltefenApplicationProvider::get);
        applicationProvider = singleton(raltefenApplicationProvider::get);
        schedulerProvider = new app.di2.SchedulerProvider(appModule, 0);
        dispatcherProvider = singleton(new app.di2.ApplicationProvider(appModule, 1));
        firebaseAuthProvider = new app.di2.AuthProvider(appModule, 0);
        // The preferences factory receives contextProvider's current value, so contextProvider has
        // to be assigned above this line.
        preferencesProvider = singleton(new app.di2.ContextDbProvider(appModule, contextProvider, 0));
        // Resources depend on both the application and preferences providers, which is why this
        // line comes after the preferences.
        resourcesProvider = singleton(new app.di2.LocaleResourcesFactory(appModule, raltefenApplicationProvider, preferencesProvider, 2));
        // These three lambdas read contextProvider when they run, not when they are made; the
        // remote settings also take td.b_2.a() as their first argument.
        networkMonitorProvider = singleton(() -> new NetworkMonitor(contextProvider.get()));
        dateFormatterProvider = singleton(() -> new DateFormatter(contextProvider.get()));
        remoteConfigProvider = singleton(() -> new RaltefenRemoteSettings(td.b_2.a(), contextProvider.get()));

        // network: the HTTP client with the user's token, the JSON bindings, the shared Retrofit and its apis
        km.a_2<Object> httpClient = singleton(new app.di2.HttpClientFactory(networkModule, firebaseAuthProvider, () -> null));
        // Kept as Object-typed local providers, since they are only passed on into the retrofit
        // factory and never read here.
        km.a_2<Object> json = singleton(new app.di2.GsonProviderFactory(networkModule, 0));
        // Every api provider below takes this retrofitProvider, so all of them are built from the
        // same wrapped instance.
        retrofitProvider = singleton(new modules.ProvideRetrofitFactory(networkModule, httpClient, json, contextProvider));
        // eventsApi is passed by value into the tracking repository on the next line, so it must
        // be built first.
        km.a_2<Object> eventsApi = singleton(new app.di2.BillingV1ClientFactory(networkModule, retrofitProvider, contextProvider));
        km.a_2<Object> trackingRepository = singleton(new app.di2.BillingV1ClientFactory(schedulerProvider, () -> new CompositeDisposable(), eventsApi));
        // Built from eight values when the lambda runs. The Mixpanel instance comes from
        // MixpanelAPI.getInstance with the token read from the mixpanelAppToken string resource.
        // cast() only changes the static type, so a wrong type inside trackingRepository would
        // surface as ClassCastException at that get() call.
        analyticsTrackerProvider = singleton(() -> new AnalyticsTracker(
                AppComponent.<app.tracking.TrackingRepository>cast(trackingRepository).get(), remoteConfigProvider.get(),
                networkMonitorProvider.get(), preferencesProvider.get(), contextProvider.get(), dateFormatterProvider.get(),
                com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(contextProvider.get(),
                        contextProvider.get().getString(com.raltefen.kaizenlanguages.R.string.mixpanelAppToken)),
                firebaseAuthProvider.get()));
        // The three aliases copy the provider reference. Assigning analyticsTrackerProvider again
        // later would not change them, so they would keep the old provider.
        analyticsProvider = analyticsTrackerProvider;
        userRepositoryProvider = analyticsTrackerProvider;
        userRepository = analyticsTrackerProvider;
        // Each api is built lazily from the shared retrofitProvider together with the context; the
        // trailing number goes to the factory unchanged.
        lessonApiProvider = singleton(new app.di2.ApiServiceFactory(networkModule, retrofitProvider, contextProvider, 0));
        messageApiProvider = singleton(new app.di2.LocaleResourcesFactory(networkModule, retrofitProvider, contextProvider, 0));
        issueApiProvider = singleton(new app.di2.LocaleResourcesFactory(networkModule, retrofitProvider, contextProvider, 1));
        exerciseApiProvider = singleton(new app.di2.ExercisesApiFactory(networkModule, retrofitProvider, contextProvider));
        feedbackApiProvider = singleton(new app.di2.BackendV1ApiFactory(networkModule, retrofitProvider, contextProvider));
        onboardingApiProvider = singleton(new app.di2.BillingV1ServiceFactory(networkModule, retrofitProvider, contextProvider));
        // Held as Object because they are only handed, through cast(), to the remote user status
        // source and the user progress repository.
        km.a_2<Object> userSettingsApi = singleton(new app.di2.LessonDaoFactory(networkModule, retrofitProvider, 1));
        km.a_2<Object> userProgressApi = singleton(new app.network.ServiceFactory(networkModule, retrofitProvider, contextProvider));

        // databases and their DAOs
        sharedUserDbProvider = singleton(new app.progress2.ServiceProvider(databaseModule, applicationProvider));
        // Each DAO factory takes its database provider by value, so every database line stays
        // above the DAO line that uses it.
        km.a_2<Object> userDao = singleton(new app.di2.SharedUserProvider(databaseModule, sharedUserDbProvider, 1));
        userProgressDbProvider = singleton(new app.di2.MultiDatabaseFactory(databaseModule, applicationProvider, 1));
        km.a_2<Object> progressDao = singleton(new app.di2.AppDatabaseProvider(databaseModule, userProgressDbProvider, 1));
        exercisesProgressDbProvider = singleton(new app.di2.MultiDatabaseFactory(databaseModule, applicationProvider, 0));
        km.a_2<Object> exercisesProgressDao = singleton(new app.di2.TutorsDaoProvider(databaseModule, exercisesProgressDbProvider, 0));
        exerciseSessionDbProvider = singleton(new app.di2.ExerciseSessionDbFactory(databaseModule, applicationProvider));
        // This DAO is taken from the session database when the lambda runs, by calling
        // getExercisesSessionDao() on it.
        km.a_2<Object> sessionResultDao = singleton(() -> exerciseSessionDbProvider.get().getExercisesSessionDao());
        skillExerciseDbProvider = singleton(new app.di2.ContextDbProvider(databaseModule, applicationProvider, 1));
        skillExerciseDaoProvider = singleton(new app.di2.MixpanelProvider(databaseModule, skillExerciseDbProvider, 1));
        lessonDbProvider = singleton(new app.di2.LessonDbFactory(databaseModule, applicationProvider));
        lessonDaoProvider = singleton(new app.di2.LessonDaoFactory(databaseModule, lessonDbProvider, 0));
        tutorsDbProvider = singleton(new app.di2.TutorsDbFactory(databaseModule, applicationProvider));
        km.a_2<Object> tutorDao = singleton(new app.di2.TutorsDaoProvider(databaseModule, tutorsDbProvider, 1));
        // Read by the product repository for its product info DAO and passed whole to the payment
        // view model.
        appDatabaseProvider = singleton(new app.di2.AppDatabaseProvider(databaseModule, applicationProvider, 0));

        // users, their status and progress
        km.a_2<Object> userRxDao = cast(singleton(new app.user.UserRepositoryFactory(injectProvider(userDao))));
        // kmProvider adapts each field to km.Provider and calls get() on it each time, so the auth
        // user repository receives whatever the wrapped provider hands out. userRxDao comes from
        // userDao through injectProvider in the same way.
        authUserRepositoryProvider = singleton(new app.auth5.AuthSwitchingProvider(kmProvider(userRxDao), kmProvider(firebaseAuthProvider), kmProvider(preferencesProvider), 0));
        currentUserSourceProvider = singleton(new app.di2.SchedulerProvider(authUserRepositoryProvider, 1));
        userInserterProvider = singleton(() -> new app.user.source.UserInserterImpl(authUserRepositoryProvider.get()));
        // The remote user status source is built from the user settings api, the preferences and
        // the context; the status fetcher on the next line wraps it.
        km.a_2<Object> remoteUserStatus = singleton(new app.di2.ExercisesApiFactory(userSettingsApi, preferencesProvider, contextProvider));
        statusFetcherProvider = singleton(() -> new source.RepositoryItemFetcher(AppComponent.<app.userstatus.remote.RemoteUserStatusSource>cast(remoteUserStatus).get()));
        // Takes the onboarding api, Firebase auth, the context and the preferences when the lambda
        // runs.
        authRepositoryProvider = singleton(() -> new app.auth4.AuthRepositoryImpl(onboardingApiProvider.get(),
                firebaseAuthProvider.get(), contextProvider.get(), preferencesProvider.get()));
        // Passed on to the user progress repository, the exercise session view model and the
        // lesson view model's factory.
        km.a_2<Object> progressCalculator = singleton(new app.auth5.AuthSwitchingProvider(kmProvider(dateFormatterProvider), kmProvider(analyticsTrackerProvider), kmProvider(remoteConfigProvider), 1));
        // A new ProfileMapper is made whenever its lambda runs. The cast() calls only retype the
        // Object-typed providers for the factory.
        userProgressRepositoryProvider = singleton(new app.progress3.ComponentFactory(
                () -> new app.exercises2.ProfileMapper(dateFormatterProvider.get(), preferencesProvider.get()), cast(userProgressApi),
                cast(progressDao), cast(progressCalculator), preferencesProvider, dateFormatterProvider, analyticsTrackerProvider));

        // lessons, tutors, exercises and skill exercises
        km.a_2<app.model.LocaleConfigurer> localeConfigurer = () -> new app.model.LocaleConfigurer(contextProvider.get(), preferencesProvider.get());
        // Every argument goes in through holder(). localeConfigurer, LessonRepositoryImpl and
        // LessonMapper are plain lambdas, so each read of those holders makes a new object.
        lessonRepositoryProvider = singleton(new app.lessons3.LessonsRepositoryFactory(holder(contextProvider),
                holder(() -> new app.lesson.LessonRepositoryImpl(lessonDaoProvider.get())), holder(() -> new app.exercises2.LessonMapper()),
                holder(lessonApiProvider), holder(preferencesProvider), holder(lessonDaoProvider), holder(localeConfigurer),
                holder(remoteConfigProvider)));
        // Wraps whatever lessonRepositoryProvider hands out; preloadService() reaches the same
        // repository.
        lessonDataSourceProvider = singleton(() -> new app.lessons4.LessonDataSourceImpl(lessonRepositoryProvider.get()));
        // The tutor repository reads its DAO through cast(); the landing view model's factory
        // reaches it through two different wrappers.
        km.a_2<Object> tutorSource = singleton(() -> new tutor.TutorRepository(contextProvider.get(), AppComponent.<app.tutor.TutorDao>cast(tutorDao).get(), preferencesProvider.get()));
        skillExerciseRepositoryProvider = singleton(() -> new app.garrenix.SkillExerciseRepositoryImpl(skillExerciseDaoProvider.get(), contextProvider.get()));
        // A new ExerciseMapper is made with the current preferences each time that lambda runs.
        exerciseRepositoryImplProvider = singleton(new app.exercise.SessionFactory(preferencesProvider, exerciseApiProvider,
                contextProvider, () -> new app.exercises2.ExerciseMapper(preferencesProvider.get()), cast(exercisesProgressDao),
                cast(sessionResultDao), analyticsTrackerProvider, dateFormatterProvider));
        // Only the static type changes: exercisesRepositoryProvider and
        // exerciseRepositoryImplProvider are the same object.
        exercisesRepositoryProvider = cast(exerciseRepositoryImplProvider);

        // billing
        km.a_2<api.PurchaseApi> purchaseApiProvider = singleton(new app.di2.ApiServiceFactory(networkModule, retrofitProvider, contextProvider, 1));
        // The ProductMapper and ProductInfoRepository are made inside the lambda;
        // appDatabaseProvider.get() is called only when this lambda runs.
        productRepositoryProvider = singleton(() -> new app.network.ProductRepositoryImpl(new app.exercises2.ProductMapper(),
                new app.productinfo.ProductInfoRepository(appDatabaseProvider.get().getProductInfoDao()), purchaseApiProvider.get()));
        // Ten holders feed the billing manager. The product saver, sub-product mapper and Mixpanel
        // instance are plain lambdas read through holder(), and the user data syncer is taken from
        // the application object.
        billingManagerProvider = singleton(new app.billing.BillingManagerFactory(holder(raltefenApplicationProvider),
                holder(schedulerProvider), holder(dispatcherProvider),
                holder(() -> new app.products.ProductSaverImpl(productRepositoryProvider.get())),
                holder(() -> new app.pricing.SubProductMapper(contextProvider.get())), holder(analyticsTrackerProvider),
                holder(preferencesProvider), holder(() -> com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(contextProvider.get(),
                        contextProvider.get().getString(com.raltefen.kaizenlanguages.R.string.mixpanelAppToken))),
                holder(productRepositoryProvider), holder(() -> raltefenApplicationProvider.get().getUserDataSyncer())));
        // The ads manager takes the context and the analytics tracker.
        adManagerProvider = singleton(() -> new ads.RaltefenAdsManager(contextProvider.get(), analyticsTrackerProvider.get()));

        // Only the feedback service below reads this api, through cast().
        km.a_2<Object> placementFeedbackApi = singleton(new app.di2.RetrofitProvider(networkModule, retrofitProvider, contextProvider));
        // Combines the feedback api, the placement feedback api, the preferences and the context.
        feedbackServiceProvider = singleton(() -> new app.feedback.FeedbackServiceImpl(feedbackApiProvider.get(),
                preferencesProvider.get(), AppComponent.<api.PlacementFeedbackApi>cast(placementFeedbackApi).get(), contextProvider.get()));

        // the screens' view models
        routingViewModelProvider = () -> new routing.RoutingViewModel(
                new app.userstatus.UserStatusSourceImpl(new auth.AuthStateProvider(firebaseAuthProvider.get())), schedulerProvider.get());
        // This provider is not wrapped in singleton(); whether each request yields a new
        // HomeViewModel depends on ScreenDependenciesFactory. The ServiceProvider and
        // SwitchingProvider here are built inline and passed only to this factory.
        homeViewModelProvider = new app.di.screens.ScreenDependenciesFactory(holder(schedulerProvider), holder(dispatcherProvider),
                holder(preferencesProvider), holder(lessonRepositoryProvider), holder(authUserRepositoryProvider),
                holder(userProgressRepositoryProvider), holder(authRepositoryProvider), holder(dateFormatterProvider),
                holder(lessonDataSourceProvider), holder(() -> new app.exercises2.LessonMapper()), holder(cast(new app.progress2.ServiceProvider(progressDao, preferencesProvider, 0))),
                holder(exercisesRepositoryProvider), holder(cast(new app.products.SwitchingProvider(preferencesProvider, 1))),
                holder(feedbackServiceProvider));
        // A plain lambda, so each get() makes a new LessonsViewModel from the current values of
        // four providers.
        lessonsViewModelProvider = () -> new app.lessons.viewmodel.LessonsViewModel(skillExerciseRepositoryProvider.get(),
                schedulerProvider.get(), authUserRepositoryProvider.get(), userProgressRepositoryProvider.get());
        wordsViewModelProvider = new app.di2.TutorsDbFactory(exercisesRepositoryProvider, schedulerProvider);
        // Also a new view model per get(). progressCalculator is cast to ProgressCalculator, so a
        // mismatch shows up as ClassCastException at that call.
        exercisesSessionViewModelProvider = () -> new ExercisesSessionViewModel(schedulerProvider.get(), dispatcherProvider.get(),
                exercisesRepositoryProvider.get(), authUserRepositoryProvider.get(), userProgressRepositoryProvider.get(),
                AppComponent.<app.calculators.ProgressCalculator>cast(progressCalculator).get(), networkMonitorProvider.get());
        // Insertion-ordered. A second put with a class already in the map replaces the earlier
        // provider.
        Map<Class<? extends androidx.lifecycle.ViewModel>, inject.ProviderHolder<androidx.lifecycle.ViewModel>> viewModels = new LinkedHashMap<>();
        // routingViewModelProvider is a plain lambda, so each lookup makes a new RoutingViewModel
        // along with a new UserStatusSourceImpl and AuthStateProvider.
        viewModels.put(routing.RoutingViewModel.class, holder(routingViewModelProvider));
        // The landing view model's factory gets fourteen holders, among them two wrappers over
        // tutorSource and a lesson list source made new per read.
        viewModels.put(app.landing.signin.LandingViewModel.class, holder(new app.landing.signin.AuthRepositoryFactory(
                holder(schedulerProvider), holder(userInserterProvider), holder(statusFetcherProvider), holder(preferencesProvider),
                holder(dispatcherProvider), holder(firebaseAuthProvider), holder(analyticsTrackerProvider),
                holder(new app.provider.SwitchingProvider(kmProvider(tutorSource), 0)),
                holder(() -> new app.lessons4.LessonListSourceImpl(lessonRepositoryProvider.get())),
                holder(new app.di2.ApplicationProvider(tutorSource, 2)), holder(new app.di2.GsonProviderFactory(lessonRepositoryProvider, 1)),
                holder(userProgressRepositoryProvider), holder(lessonRepositoryProvider), holder(resourcesProvider))));
        viewModels.put(app.di.screens.HomeViewModel.class, holder(homeViewModelProvider));
        viewModels.put(app.lessons.viewmodel.LessonsViewModel.class, holder(lessonsViewModelProvider));
        viewModels.put(app.exercises3.WordsViewModel.class, holder(wordsViewModelProvider));
        viewModels.put(ExercisesSessionViewModel.class, holder(exercisesSessionViewModelProvider));
        // Each PaymentViewModel gets a new ProductProviderImpl around the product repository.
        viewModels.put(paymentviewmodel.PaymentViewModel.class, holder(() -> new paymentviewmodel.PaymentViewModel(
                billingManagerProvider.get(), new app.products.ProductProviderImpl(productRepositoryProvider.get()),
                appDatabaseProvider.get(), schedulerProvider.get())));
        // Built from the remote settings and the preferences alone.
        viewModels.put(sydefen.SydeFenViewModel.class, holder(() -> new sydefen.SydeFenViewModel(remoteConfigProvider.get(), preferencesProvider.get())));
        // Takes the wrapped CompositeDisposable rather than a new one.
        viewModels.put(app.progress.update.UserProgressViewModel.class, holder(() -> new app.progress.update.UserProgressViewModel(
                dispatcherProvider.get(), userProgressRepositoryProvider.get(), schedulerProvider.get())));
        viewModels.put(app.referral2.ReferralViewModel.class, holder(() -> new app.referral2.ReferralViewModel(
                schedulerProvider.get(), authRepositoryProvider.get())));
        // the chat lesson: its messages go out through the message api and come back in the realtime database
        km.a_2<chat2.ChatRepository> chatRepository = singleton(() -> (chat2.ChatRepository) new chat2.DependencyFactory(holder(messageApiProvider),
                holder(preferencesProvider), holder(contextProvider), holder(() -> new app.chat.feedback.ChatDbReferences(
                        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(), new app.exercises2.ChatParser(
                                preferencesProvider.get(), new app.exercises2.WordDtoMapper(preferencesProvider.get())))),
                holder(remoteConfigProvider)).get());
        // chatRepository goes through singleton(), and the DependencyFactory is built and read
        // inside its lambda. AccessChecker, ResultsFetcher and FlagSource are made new on each
        // read, all around that repository.
        viewModels.put(chatviewmodel.ChatViewModel.class, holder(new chatviewmodel.FeatureFactory(
                holder(() -> new usecase.AccessChecker(chatRepository.get())), holder(schedulerProvider),
                holder(() -> new usecase.ResultsFetcher(chatRepository.get())), holder(() -> new usecase.FlagSource(chatRepository.get())),
                holder(networkMonitorProvider), holder(() -> new CompositeDisposable()), holder(analyticsTrackerProvider),
                holder(resourcesProvider), holder(firebaseAuthProvider), holder(userProgressRepositoryProvider),
                holder(authUserRepositoryProvider), holder(preferencesProvider), holder(lessonRepositoryProvider))));
        // Unlike the view models fed by dispatcherProvider, this one is given a new
        // CompositeDisposable on each build.
        viewModels.put(feedback2.FeedbackViewModel.class, holder(() -> new feedback2.FeedbackViewModel(schedulerProvider.get(),
                new CompositeDisposable(), feedbackServiceProvider.get())));
        // A new ReportIssueRepositoryImpl is made for each view model, from the issue api, the
        // preferences and the context.
        viewModels.put(app.reportissue.viewmodel.ReportIssueViewModel.class, holder(() -> new app.reportissue.viewmodel.ReportIssueViewModel(
                new reportissue.ReportIssueRepositoryImpl(issueApiProvider.get(), preferencesProvider.get(), contextProvider.get()),
                schedulerProvider.get(), resourcesProvider.get())));
        // Sign-in and sign-up take the same ten providers, passed in different orders to their
        // factories.
        viewModels.put(auth.SignInViewModel.class, holder(new app.auth3.AuthFactory(holder(schedulerProvider), holder(userInserterProvider),
                holder(statusFetcherProvider), holder(preferencesProvider), holder(firebaseAuthProvider), holder(analyticsTrackerProvider),
                holder(userProgressRepositoryProvider), holder(dispatcherProvider), holder(lessonRepositoryProvider), holder(resourcesProvider))));
        viewModels.put(app.signup.SignUpViewModel.class, holder(new app.signup.SignUpPresenterFactory(holder(statusFetcherProvider),
                holder(schedulerProvider), holder(userInserterProvider), holder(dispatcherProvider), holder(firebaseAuthProvider),
                holder(analyticsTrackerProvider), holder(userProgressRepositoryProvider), holder(preferencesProvider),
                holder(lessonRepositoryProvider), holder(resourcesProvider))));
        // Needs only Firebase auth and the resources.
        viewModels.put(passwordflow.PasswordResetViewModel.class, holder(() -> new passwordflow.PasswordResetViewModel(
                firebaseAuthProvider.get(), resourcesProvider.get())));
        // the end of a lesson: its result, the learner's progress and the review card
        viewModels.put(app.di.session.LessonViewModel.class, holder(new app.di.session.SessionFactory(holder(userProgressRepositoryProvider),
                holder(schedulerProvider), holder(() -> new CompositeDisposable()), holder(currentUserSourceProvider),
                holder(lessonRepositoryProvider), holder(preferencesProvider), holder(progressCalculator), holder(feedbackServiceProvider),
                holder(authUserRepositoryProvider), holder(exercisesRepositoryProvider), holder(skillExerciseRepositoryProvider))));
        // Grammar and tester both read the exercises repository; the tester goes through
        // SwitchingProvider with index 2.
        viewModels.put(grammar.GrammarViewModel.class, holder(() -> new grammar.GrammarViewModel(exercisesRepositoryProvider.get(), schedulerProvider.get())));
        viewModels.put(exercises.tester.TesterViewModel.class, holder(new app.products.SwitchingProvider(exercisesRepositoryProvider, 2)));
        // Always returns the same map object, so the put calls further down in this constructor,
        // such as SettingsViewModel and the licenses, still change the map it hands out.
        viewModelMapProvider = () -> viewModels;
        // Reads the map through viewModelMapProvider when the lambda runs.
        viewModelFactoryProvider = singleton(() -> new ViewModelFactory(viewModelMapProvider.get()));

        // what the onboarding and language screens take
        localeConfigurerProvider = holder(singleton(() -> new app.model.LocaleConfigurer(contextProvider.get(), preferencesProvider.get())));
        // The reminder scheduler is built from the application object, the preferences, the date
        // formatter and the remote settings.
        alarmSchedulerProvider = singleton(() -> new notifications.AlarmScheduler(raltefenApplicationProvider.get(),
                preferencesProvider.get(), dateFormatterProvider.get(), remoteConfigProvider.get()));
        // the home screen's tabs, the settings screens and the reminders
        settingsViewModelProvider = () -> new SettingsViewModel(authUserRepositoryProvider.get(), userProgressRepositoryProvider.get(),
                new CompositeDisposable(), firebaseAuthProvider.get(), lessonRepositoryProvider.get(), preferencesProvider.get(),
                com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(contextProvider.get(),
                        contextProvider.get().getString(com.raltefen.kaizenlanguages.R.string.mixpanelAppToken)),
                exercisesRepositoryProvider.get(), skillExerciseRepositoryProvider.get());
        // settingsViewModelProvider is a plain lambda, so each lookup makes a new
        // SettingsViewModel with its own CompositeDisposable and a Mixpanel instance from
        // getInstance.
        viewModels.put(SettingsViewModel.class, holder(settingsViewModelProvider));
        // A new AuthProviderImpl around Firebase auth and a new CompositeDisposable are made with
        // each view model.
        viewModels.put(app.accountdetails.AccountDetailsViewModel.class, holder(() -> new app.accountdetails.AccountDetailsViewModel(
                new app.auth.AuthProviderImpl(firebaseAuthProvider.get()), userProgressRepositoryProvider.get(), resourcesProvider.get(),
                new CompositeDisposable(), schedulerProvider.get(), dateFormatterProvider.get())));
        // The licenses view model reads asset attributions through SwitchingProvider with index 1.
        viewModels.put(app.licenses.LicensesViewModel.class, holder(new app.provider.SwitchingProvider(
                () -> new app.attribution.AssetAttributionSource(contextProvider.get()), 1)));

        // kana writing: the stroke data and the writing session api, and the exercise's view model
        km.a_2<api.WritingSessionApi> writingSessionApi = singleton(new app.di2.BackendV1ServiceFactory(networkModule, retrofitProvider, contextProvider));
        // Built from the context and the writing session api declared just above it.
        kanaWritingRepositoryProvider = singleton(() -> new kana.writing2.KanaWritingRepositoryImpl(contextProvider.get(), writingSessionApi.get()));
        // The session results view model's factory gets the kana writing repository, the scheduler
        // and a lambda that makes a new CompositeDisposable.
        viewModels.put(app.exercise.content.SessionResultsViewModel.class, holder(new app.di2.BackendV1ApiFactory(
                kanaWritingRepositoryProvider, schedulerProvider, () -> new CompositeDisposable())));
        // Returned by audioManager, getLocaleProvider() and getAudioPlayer().
        audioManager = singleton(() -> new media.AudioPlayer(contextProvider.get()));
    }

    /** One object per component: made on first use, then handed out again. */
    private static <T> km.a_2<T> singleton(km.a_2<T> provider) {
        return new bl.b_2<>(provider);
    }

    @SuppressWarnings("unchecked")
    private static <T> inject.ProviderHolder<T> holder(km.a_2<?> provider) {
        // A provider that is already a ProviderHolder is returned as it is. Any other provider is
        // wrapped in a lambda that calls get() on each read, so the wrapper adds no caching:
        // holder(routingViewModelProvider) yields a new view model per read.
        return provider instanceof inject.ProviderHolder ? (inject.ProviderHolder<T>) provider : () -> (T) provider.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> km.a_2<T> cast(km.a_2<?> provider) {
        // An unchecked cast of the provider itself, which never fails here because of erasure; a
        // wrong type fails only where a caller stores the result of get().
        return (km.a_2<T>) provider;
    }

    @SuppressWarnings("unchecked")
    private static <T> km.Provider<T> kmProvider(km.a_2<?> provider) {
        // Adapts a provider to km.Provider by calling get() on every request, so the adapter keeps
        // no value of its own.
        return () -> (T) provider.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> inject.Provider<T> injectProvider(km.a_2<?> provider) {
        // Same as kmProvider(), for inject.Provider.
        return () -> (T) provider.get();
    }

    // ---- what RaltefenApplication takes from the graph (DependencyGraph) ----

    @Override
    public AnalyticsTracker getAnalytics() {
        // These overrides call get() on the matching field each time, so they return whatever that
        // provider hands out at that moment.
        return analyticsTrackerProvider.get();
    }

    @Override
    public RaltefenRemoteSettings createRemoteConfigClient() {
        return remoteConfigProvider.get();
    }

    @Override
    public ItemFetcher getLtSourceRepositoryProvider() {
        return statusFetcherProvider.get();
    }

    @Override
    public CurrentUserSource getNetworkCurrentUserSource() {
        return currentUserSourceProvider.get();
    }

    @Override
    public UserInserter getLessonUserInserterProvider() {
        return userInserterProvider.get();
    }

    @Override
    public NetworkMonitor getAnalyticsTracker() {
        return networkMonitorProvider.get();
    }

    @Override
    public CompositeDisposable getDisposable() {
        return dispatcherProvider.get();
    }

    @Override
    public Scheduler getIoScheduler() {
        return schedulerProvider.get();
    }

    @Override
    public UserProgressRepository getLessonRepositoryProvider() {
        return userProgressRepositoryProvider.get();
    }

    @Override
    public AuthRepository getOnBoardingRepositoryProvider() {
        return authRepositoryProvider.get();
    }

    @Override
    public AppPreferences getLtSharedPreferencesProvider() {
        return preferencesProvider.get();
    }

    @Override
    public FirebaseAuth getProvideFirebaseAuth() {
        return firebaseAuthProvider.get();
    }

    @Override
    public SkillExerciseRepository getWritingsRepositoryProvider() {
        return skillExerciseRepositoryProvider.get();
    }

    @Override
    public AppPreferences createNavigator() {
        return preferencesProvider.get();
    }

    /** The lesson repository, made at start so that the lesson data is ready when a screen asks. */
    @Override
    public Object preloadService() {
        // The first call builds the lesson repository chain: context, lesson DAO, lesson api,
        // preferences, locale configurer and remote settings.
        return lessonRepositoryProvider.get();
    }

    @Override
    public ExercisesRepository getExercisesRepositoryProvider() {
        return exercisesRepositoryProvider.get();
    }

    @Override
    public app.billing.BillingManager getBillingManagerProvider() {
        return billingManagerProvider.get();
    }

    // ---- what the screens take from the graph ----

    public km.a_2<ViewModelFactory> getViewModelFactory() {
        // Returns the provider, not a factory, so the caller decides when get() runs.
        return viewModelFactoryProvider;
    }

    public AppPreferences getAppPreferences() {
        return preferencesProvider.get();
    }

    public final Context context() {
        return contextProvider.get();
    }

    public final Resources resources() {
        return resourcesProvider.get();
    }

    public final AppPreferences preferences() {
        return preferencesProvider.get();
    }

    /**
     * Both this method and getReminderSchedulerProvider() return the same provider field.
     */
    public km.a_2<notifications.AlarmScheduler> getAlarmSchedulerProvider() {
        return alarmSchedulerProvider;
    }

    public km.a_2<notifications.AlarmScheduler> getReminderSchedulerProvider() {
        return alarmSchedulerProvider;
    }

    public DateFormatter formatter() {
        return dateFormatterProvider.get();
    }

    public DateFormatter dateFormatter() {
        return dateFormatterProvider.get();
    }

    public DateFormatter createDateFormatter() {
        return dateFormatterProvider.get();
    }

    public AppPreferences createAppPreferences() {
        return preferencesProvider.get();
    }

    public RaltefenRemoteSettings createRaltefenRemoteSettings() {
        return remoteConfigProvider.get();
    }

    // the paywall, the subscribe preview, go ad-free, the ad screen and the free lesson limit screen
    public void inject(com.raltefen.kaizenlanguages.ui.subscription.payment.controller.PaymentActivity activity) {
        // The setters run in this order; viewModelFactoryProvider.get() builds the factory from
        // the view model map.
        activity.setRemoteConfigManager(remoteConfigProvider.get());
        activity.setSharedPrefs(preferencesProvider.get());
        activity.setAnalytics(analyticsTrackerProvider.get());
        activity.setMResources(resourcesProvider.get());
        activity.setFactory(viewModelFactoryProvider.get());
        activity.setBillingManager(billingManagerProvider.get());
    }

    /**
     * Sets four of the six values the payment activity receives; no resources or billing manager
     * are passed.
     */
    public void inject(com.raltefen.kaizenlanguages.ui.freelessons.controller.FreeDailyLessonsActivity activity) {
        activity.setRemoteConfigManager(remoteConfigProvider.get());
        activity.setAnalytics(analyticsTrackerProvider.get());
        activity.setFactory(viewModelFactoryProvider.get());
        activity.setSharedPrefs(preferencesProvider.get());
    }

    /**
     * Returns the provider itself, the same object as analyticsProvider and the two user
     * repository fields.
     */
    public km.a_2<AnalyticsTracker> getAnalyticsRepository() {
        return analyticsTrackerProvider;
    }

    public inject.ProviderHolder<app.model.LocaleConfigurer> localeConfigurerProvider;
    public km.a_2<notifications.AlarmScheduler> alarmSchedulerProvider;

    /**
     * Both this method and getResourcesWrapper() return the LocaleConfigurer holder wrapped in
     * singleton(), not the plain lambda that feeds the lesson repository.
     */
    public inject.ProviderHolder<app.model.LocaleConfigurer> getResourcesWrapperProvider() {
        return localeConfigurerProvider;
    }

    public inject.ProviderHolder<app.model.LocaleConfigurer> getResourcesWrapper() {
        return localeConfigurerProvider;
    }

    public AppPreferences sharedPrefs() {
        return preferencesProvider.get();
    }

    public AppPreferences provideSharedPrefs() {
        return preferencesProvider.get();
    }

    public AppPreferences getNetworkMonitor() {
        return preferencesProvider.get();
    }

    public RaltefenRemoteSettings remoteConfigManager() {
        return remoteConfigProvider.get();
    }

    public AppPreferences networkMonitor() {
        return preferencesProvider.get();
    }

    public km.a_2<ViewModelFactory> getProvideVMViewModelFactory() {
        return viewModelFactoryProvider;
    }

    /** The audio player the word lists and word sheets play words and examples with. */
    public km.a_2<media.AudioPlayer> audioManager;

    // the chat lesson, the report sheet and the lessons tab

    /** A speech session of its own for each chat screen. */
    public speech.SpeechSession getSpeechManager() {
        // Makes a new SpeechService on each call, reading the context and the preferences at that
        // time.
        return new speech.SpeechService(contextProvider.get(), preferencesProvider.get());
    }

    public RaltefenRemoteSettings getRemoteConfigManager() {
        return remoteConfigProvider.get();
    }

    /** The audio player, under the name the card sheet reads it by. */
    public km.a_2<media.AudioPlayer> getLocaleProvider() {
        // The same provider object as the audioManager field.
        return audioManager;
    }

    public media.AudioPlayer getAudioPlayer() {
        return audioManager.get();
    }

    public DateFormatter getFormatter() {
        return dateFormatterProvider.get();
    }

    public Resources getResources() {
        return resourcesProvider.get();
    }

    /** The analytics tracker, under the name the report sheet reads it by. */
    public km.a_2<AnalyticsTracker> getAuthRepository() {
        // Returns the analytics tracker's provider, not an auth repository.
        return analyticsTrackerProvider;
    }
}
