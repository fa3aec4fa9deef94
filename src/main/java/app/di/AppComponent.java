package app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import mapping.MapperModule;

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
import com.raltefen.kaizenlanguages.utils.billing.BillingManagerImpl;

import do_.y_2;

import tutors.TutorsViewModel;

import app.exercise.ExerciseRepositoryImpl;

import analytics.mixpanel.SettingsViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import ll.s_2;

import modules.ProvideChatApiFactory;
import modules.ProvideLessonApiFactory;
import modules.ProvideMessageApiFactory;
import modules.ProvideOnboardingApiFactory;
import modules.ProvideSchedulerFactory;
import modules.ProvideUserApiFactory;

import on.t_2;
import on.w_2;

import lessondata.LessonLocalSourceImpl;

import app.exercisesession.ExercisesSessionViewModel;

import vd.j_2;

import utils.ConnectivityChecker;
import utils.DeviceInfo;

import mapper.ContentMapper;
import app.exercises2.ExerciseMapper;

import device.DeviceManager;

import api.ProgressApi;
import api.SettingsApi;

import user.UserRemoteDataSource;

/**
 * Builds every dependency once in its constructor and keeps each one in a public field. A field is
 * read only by later steps, so the constructor's order is the order of dependencies. A factory
 * captures the field values it is handed at construction time. Reading a field before it is
 * assigned would pass null into that factory.
 */
public final class AppComponent implements ApplicationComponent {
    public final modules.AppModule appModule;
    public final threading.SchedulersModule schedulersModule;
    public km.a_2<s_2> schedulerProvider;
    public km.a_2<nl.b_2> dispatcherProvider;
    public km.a_2<FirebaseAuth> firebaseAuthProvider;
    public km.a_2<t_2> interceptorProvider;
    public km.a_2<w_2> httpClientProvider;
    public km.a_2<j_2> jsonProvider;
    public km.a_2<RaltefenApplication> raltefenApplicationProvider;
    public km.a_2<Context> contextProvider;
    public km.a_2<y_2> retrofitProvider;
    public km.a_2<api.UserApi> userApiProvider;
    public km.a_2<UserRemoteDataSource> userRemoteDataSourceProvider;
    public km.a_2<td.b_2> analyticsInstanceProvider;
    public km.a_2<app.tracking.AnalyticsTracker> analyticsTrackerProvider;
    public km.a_2<DeviceInfo> deviceInfoProvider;
    public km.a_2<utils.Preferences> preferencesProvider;
    public km.a_2<ConnectivityChecker> connectivityCheckerProvider;
    public km.a_2<DeviceManager> deviceManagerProvider;
    public km.a_2<user.UserRepository> userRepositoryProvider;
    public km.a_2<SettingsApi> settingsApiProvider;
    public km.a_2<settings.SettingsRepositoryImpl> settingsRepositoryImplProvider;
    public km.a_2<settings.SettingsRepository> settingsRepositoryProvider;
    public km.a_2<usersettings.GetSettingsUseCaseImpl> getSettingsUseCaseImplProvider;
    public km.a_2<usersettings.GetSettingsUseCase> getSettingsUseCaseProvider;
    public km.a_2<Application> applicationProvider;
    public km.a_2<SharedUserDb> sharedUserDbProvider;
    public km.a_2<userdata.SharedUserDao> sharedUserDaoProvider;
    public km.a_2<userdata.SharedUserStoreImpl> sharedUserStoreImplProvider;
    public km.a_2<userdata.SharedUserStore> sharedUserStoreProvider;
    public km.a_2<shareduser.SharedUserRepositoryImpl> sharedUserRepositoryImplProvider;
    public km.a_2<shareduser.SharedUserRepository> sharedUserRepositoryProvider;
    public km.a_2<userdomain.GetSharedUserUseCaseImpl> getSharedUserUseCaseImplProvider;
    public km.a_2<userdomain.GetSharedUserUseCase> getSharedUserUseCaseProvider;
    public km.a_2<userdomain.UpdateSharedUserUseCaseImpl> updateSharedUserUseCaseImplProvider;
    public km.a_2<userdomain.UpdateSharedUserUseCase> updateSharedUserUseCaseProvider;
    public km.a_2<mapper.ProgressMapper> progressMapperProvider;
    public km.a_2<ProgressApi> progressApiProvider;
    public km.a_2<UserProgressDb> userProgressDbProvider;
    public km.a_2<progressdata.UserProgressDao> userProgressDaoProvider;
    public km.a_2<tracking.EventTracker> eventTrackerProvider;
    public km.a_2<progress.ProgressRepositoryImpl> progressRepositoryImplProvider;
    public km.a_2<progress.ProgressRepository> progressRepositoryProvider;
    public km.a_2<api.ProfileApi> profileApiProvider;
    public km.a_2<profile.ProfileRepositoryImpl> profileRepositoryImplProvider;
    public km.a_2<profile.ProfileRepository> profileRepositoryProvider;
    public km.a_2<SkillExerciseDb> skillExerciseDbProvider;
    public km.a_2<app.writing.skill.SkillExerciseDao> skillExerciseDaoProvider;
    public km.a_2<skill.SkillRepositoryImpl> skillRepositoryImplProvider;
    public km.a_2<skill.SkillRepository> skillRepositoryProvider;
    public km.a_2<api.ExerciseApi> exerciseApiProvider;
    public km.a_2<ExerciseMapper> exerciseMapperProvider;
    public km.a_2<ExercisesProgressDb> exercisesProgressDbProvider;
    public km.a_2<exercisedata.ExercisesProgressDao> exercisesProgressDaoProvider;
    public km.a_2<ExerciseSessionDb> exerciseSessionDbProvider;
    public km.a_2<exercisedata.ExerciseSessionDao> exerciseSessionDaoProvider;
    public km.a_2<ExerciseRepositoryImpl> exerciseRepositoryImplProvider;
    public km.a_2<exercise.ExerciseRepository> exerciseRepositoryProvider;
    public km.a_2<ContentMapper> contentMapperProvider;
    public km.a_2<AppDatabase> appDatabaseProvider;
    public km.a_2<appdata.AppDao> appDaoProvider;
    public km.a_2<appdata.AppLocalSourceImpl> appLocalSourceImplProvider;
    public km.a_2<appdata.AppLocalSource> appLocalSourceProvider;
    public km.a_2<api.ContentApi> contentApiProvider;
    public km.a_2<content.ContentRepositoryImpl> contentRepositoryImplProvider;
    public km.a_2<content.ContentRepository> contentRepositoryProvider;
    public km.a_2<contentdomain.GetContentUseCaseImpl> getContentUseCaseImplProvider;
    public km.a_2<contentdomain.GetContentUseCase> getContentUseCaseProvider;
    public km.a_2<locale.LocaleProvider> localeProviderProvider;
    public km.a_2<pricing.PriceFormatter> priceFormatterProvider;
    public km.a_2<purchases.PurchaseHandler> purchaseHandlerProvider;
    public km.a_2<BillingManagerImpl> billingManagerImplProvider;
    public km.a_2<billing.BillingManager> billingManagerProvider;
    public km.a_2<app.auth4.AuthRepositoryImpl> authRepositoryImplProvider;
    public km.a_2<app.auth4.AuthRepository> authRepositoryProvider;
    public km.a_2<authdomain.AuthUseCaseImpl> authUseCaseImplProvider;
    public km.a_2<authdomain.AuthUseCase> authUseCaseProvider;
    public km.a_2<login.LoginViewModel> loginViewModelProvider;
    public km.a_2<LessonDb> lessonDbProvider;
    public km.a_2<app.lesson.LessonDao> lessonDaoProvider;
    public km.a_2<LessonLocalSourceImpl> lessonLocalSourceImplProvider;
    public km.a_2<lessondata.LessonLocalSource> lessonLocalSourceProvider;
    public km.a_2<mapper.LessonMapper> lessonMapperProvider;
    public km.a_2<api.LessonApi> lessonApiProvider;
    public km.a_2<lesson.LessonRepositoryImpl> lessonRepositoryImplProvider;
    public km.a_2<lesson.LessonRepository> lessonRepositoryProvider;
    public km.a_2<Resources> resourcesProvider;
    public km.a_2<app.di.screens.HomeViewModel> homeViewModelProvider;
    public km.a_2<dashboard.DashboardViewModel> dashboardViewModelProvider;
    public km.a_2<app.accountdetails.AccountDetailsViewModel> accountDetailsViewModelProvider;
    public km.a_2<TutorsDb> tutorsDbProvider;
    public km.a_2<tutordata.TutorsDao> tutorsDaoProvider;
    public km.a_2<tutordata.TutorsLocalSourceImpl> tutorsLocalSourceImplProvider;
    public km.a_2<tutordata.TutorsLocalSource> tutorsLocalSourceProvider;
    public km.a_2<app.tutor.TutorRepositoryImpl> tutorRepositoryImplProvider;
    public km.a_2<tutor.TutorRepository> tutorRepositoryProvider;
    public km.a_2<tutordomain.GetTutorsUseCaseImpl> getTutorsUseCaseImplProvider;
    public km.a_2<tutordomain.GetTutorsUseCase> getTutorsUseCaseProvider;
    public km.a_2<lessondomain.GetLessonsUseCaseImpl> getLessonsUseCaseImplProvider;
    public km.a_2<lessondomain.GetLessonsUseCase> getLessonsUseCaseProvider;
    public km.a_2<tutordomain.SelectTutorUseCaseImpl> selectTutorUseCaseImplProvider;
    public km.a_2<tutordomain.SelectTutorUseCase> selectTutorUseCaseProvider;
    public km.a_2<lessondomain.GetLessonUseCaseImpl> getLessonUseCaseImplProvider;
    public km.a_2<lessondomain.GetLessonUseCase> getLessonUseCaseProvider;
    public km.a_2<TutorsViewModel> tutorsViewModelProvider;
    public km.a_2<contentdomain.SyncContentUseCaseImpl> syncContentUseCaseImplProvider;
    public km.a_2<contentdomain.SyncContentUseCase> syncContentUseCaseProvider;
    public km.a_2<subscription.SubscriptionViewModel> subscriptionViewModelProvider;
    public km.a_2<api.FeedbackApi> feedbackApiProvider;
    public km.a_2<pc.c_2> cloudClientProvider;
    public km.a_2<mapper.WordMapper> wordMapperProvider;
    public km.a_2<mapper.SentenceMapper> sentenceMapperProvider;
    public km.a_2<textcheck.TextChecker> textCheckerProvider;
    public km.a_2<feedback.FeedbackRepositoryImpl> feedbackRepositoryImplProvider;
    public km.a_2<feedback.FeedbackRepository> feedbackRepositoryProvider;
    public km.a_2<feedbackdomain.SendFeedbackUseCaseImpl> sendFeedbackUseCaseImplProvider;
    public km.a_2<feedbackdomain.SendFeedbackUseCase> sendFeedbackUseCaseProvider;
    public km.a_2<feedbackdomain.GetFeedbackUseCaseImpl> getFeedbackUseCaseImplProvider;
    public km.a_2<feedbackdomain.GetFeedbackUseCase> getFeedbackUseCaseProvider;
    public km.a_2<feedbackdomain.RateFeedbackUseCaseImpl> rateFeedbackUseCaseImplProvider;
    public km.a_2<feedbackdomain.RateFeedbackUseCase> rateFeedbackUseCaseProvider;
    public km.a_2<feedback2.FeedbackViewModel> feedbackViewModelProvider;
    public km.a_2<api.ChatApi> chatApiProvider;
    public km.a_2<api.MessageApi> messageApiProvider;
    public km.a_2<chat2.ChatRepositoryImpl> chatRepositoryImplProvider;
    public km.a_2<chat2.ChatRepository> chatRepositoryProvider;
    public km.a_2<practice.PracticeViewModel> practiceViewModelProvider;
    public km.a_2<progressui.ProgressViewModel> progressViewModelProvider;
    public km.a_2<account.AccountRepositoryImpl> accountRepositoryImplProvider;
    public km.a_2<account.AccountRepository> accountRepositoryProvider;
    public km.a_2<SettingsViewModel> settingsViewModelProvider;
    public km.a_2<assets.AssetRepositoryImpl> assetRepositoryImplProvider;
    public km.a_2<assets.AssetRepository> assetRepositoryProvider;
    public km.a_2<app.licenses.LicensesViewModel> licensesViewModelProvider;
    public km.a_2<profileui.ProfileViewModel> profileViewModelProvider;
    public km.a_2<lessondomain.CompleteLessonUseCaseImpl> completeLessonUseCaseImplProvider;
    public km.a_2<lessondomain.CompleteLessonUseCase> completeLessonUseCaseProvider;
    public km.a_2<statistics.StatisticsRepositoryImpl> statisticsRepositoryImplProvider;
    public km.a_2<statistics.StatisticsRepository> statisticsRepositoryProvider;
    public km.a_2<reminder.ReminderRepositoryImpl> reminderRepositoryImplProvider;
    public km.a_2<reminder.ReminderRepository> reminderRepositoryProvider;
    public km.a_2<app.lessons.viewmodel.LessonsViewModel> lessonsViewModelProvider;
    public km.a_2<chatviewmodel.ChatViewModel> chatViewModelProvider;
    public km.a_2<streak.StreakViewModel> streakViewModelProvider;
    public km.a_2<app.exercises3.WordsViewModel> wordsViewModelProvider;
    public km.a_2<ExercisesSessionViewModel> exercisesSessionViewModelProvider;
    public km.a_2<app.exercise.content.SessionResultsViewModel> sessionResultsViewModelProvider;
    public km.a_2<exercisesprogress.ExercisesProgressViewModel> exercisesProgressViewModelProvider;
    public km.a_2<routing.RoutingViewModel> routingViewModelProvider;
    public km.a_2<api.IssueApi> issueApiProvider;
    public km.a_2<issue.IssueRepositoryImpl> issueRepositoryImplProvider;
    public km.a_2<issue.IssueRepository> issueRepositoryProvider;
    public km.a_2<reportissue.ReportIssueViewModel> reportIssueViewModelProvider;
    public km.a_2<grammar.GrammarViewModel> grammarViewModelProvider;
    public km.a_2<skills.SkillsViewModel> skillsViewModelProvider;
    public km.a_2<api.OnboardingApi> onboardingApiProvider;
    public km.a_2<onboarding.OnboardingRepositoryImpl> onboardingRepositoryImplProvider;
    public km.a_2<onboarding.OnboardingRepository> onboardingRepositoryProvider;
    public km.a_2<onboardingui.OnboardingViewModel> onboardingViewModelProvider;
    public km.a_2<Map<Class<? extends androidx.lifecycle.ViewModel>, km.a_2<androidx.lifecycle.ViewModel>>> viewModelMapProvider;
    public km.a_2<ViewModelFactory> viewModelFactoryProvider;
    public km.a_2<notifications.ReminderSchedulerImpl> reminderSchedulerImplProvider;
    public km.a_2<notifications.ReminderScheduler> reminderSchedulerProvider;
    public km.a_2<sound.SoundPlayer> soundPlayerProvider;
    public km.a_2<deeplink.DeepLinkHandler> deepLinkHandlerProvider;
    public km.a_2<appstate.AppLifecycleObserver> appLifecycleObserverProvider;

    /**
     * The five modules are used only while wiring. Only appModule and schedulersModule are kept in
     * fields, and the accessor methods below need appModule. networkModule, databaseModule and
     * mapperModule are captured by the factories built here and are not stored.
     */
    public AppComponent(modules.AppModule appModule, threading.SchedulersModule schedulersModule, network.NetworkModule networkModule, database.DatabaseModule databaseModule, MapperModule mapperModule) {
        this.appModule = appModule;
        this.schedulersModule = schedulersModule;
        this.schedulerProvider = new ProvideSchedulerFactory(schedulersModule, 0);
        // This uses the same factory class as applicationProvider and selectTutorUseCaseFactory
        // further down, with a different module and trailing number. Keep each number paired with
        // the arguments it is used with here.
        km.a_2 dispatcherFactory = new modules.ProvideApplicationFactory(schedulersModule, 1);
        Object uninitialized = bl.b_2.c;
        // Wrap in bl.b_2 unless the factory already is one, so it is never wrapped twice. The same
        // check repeats for every wrapped binding below.
        dispatcherProvider = !(dispatcherFactory instanceof bl.b_2) ? new bl.b_2<>(dispatcherFactory) : dispatcherFactory;
        this.firebaseAuthProvider = new modules.ProvideFirebaseAuthFactory(appModule, 0);
        km.a_2 interceptorFactory = new modules.ProvideFirebaseAuthFactory(networkModule, 2);
        if (!(interceptorFactory instanceof bl.b_2)) {
            interceptorFactory = new bl.b_2<>(interceptorFactory);
        }
        interceptorProvider = interceptorFactory;
        // Copy the field into a local before passing it on. The copy is taken after
        // firebaseAuthProvider is assigned, so the HTTP client factory never sees null.
        km.a_2<FirebaseAuth> firebaseAuth = this.firebaseAuthProvider;
        // The HTTP client takes the wrapped interceptor, not the raw factory, because
        // interceptorFactory was reassigned to its wrapper above.
        km.a_2 httpClientFactory = new modules.ProvideHttpClientFactory(networkModule, firebaseAuth, interceptorFactory);
        this.httpClientProvider = !(httpClientFactory instanceof bl.b_2) ? new bl.b_2<>(httpClientFactory) : httpClientFactory;
        km.a_2 jsonFactory = new modules.ProvideJsonFactory(networkModule, 0);
        if (!(jsonFactory instanceof bl.b_2)) {
            jsonFactory = new bl.b_2<>(jsonFactory);
        }
        jsonProvider = jsonFactory;
        // raltefenApplicationProvider is assigned inside the cast expression so that the same object
        // feeds both the field and contextFactory. It is not wrapped, unlike the network bindings.
        feedbackdomain.FeedbackUseCaseFactory raltefenApplicationFactory = (feedbackdomain.FeedbackUseCaseFactory) (raltefenApplicationProvider = new feedbackdomain.FeedbackUseCaseFactory(appModule, 2));
        modules.ProvideContextFactory contextFactory = (modules.ProvideContextFactory) (this.contextProvider = new modules.ProvideContextFactory(appModule, raltefenApplicationFactory, 0));
        km.a_2<w_2> httpClient = this.httpClientProvider;
        // Retrofit depends on the wrapped HTTP client and JSON bindings plus the context. All
        // three must exist before this line.
        km.a_2 retrofitFactory = new modules.ProvideRetrofitFactory(networkModule, httpClient, jsonFactory, contextFactory);
        if (!(retrofitFactory instanceof bl.b_2)) {
            retrofitFactory = new bl.b_2<>(retrofitFactory);
        }
        this.retrofitProvider = retrofitFactory;
        km.a_2<Context> context = this.contextProvider;
        km.a_2 userApiFactory = new ProvideUserApiFactory(networkModule, retrofitFactory, context);
        if (!(userApiFactory instanceof bl.b_2)) {
            userApiFactory = new bl.b_2<>(userApiFactory);
        }
        userApiProvider = userApiFactory;
        km.a_2<s_2> scheduler = this.schedulerProvider;
        km.a_2<nl.b_2> dispatcher = dispatcherProvider;
        // The user remote data source needs the scheduler, the dispatcher and the wrapped user
        // API. It reuses the factory class from userApiFactory with a different argument list.
        km.a_2 userRemoteDataSourceFactory = new ProvideUserApiFactory(scheduler, dispatcher, userApiFactory);
        this.userRemoteDataSourceProvider = !(userRemoteDataSourceFactory instanceof bl.b_2) ? new bl.b_2<>(userRemoteDataSourceFactory) : userRemoteDataSourceFactory;
        usersettings.SettingsUseCaseFactory analyticsInstanceFactory = (usersettings.SettingsUseCaseFactory) (analyticsInstanceProvider = new usersettings.SettingsUseCaseFactory(appModule, 2));
        km.a_2<Context> context1 = this.contextProvider;
        this.analyticsTrackerProvider = new modules.ProvideAnalyticsFactory(analyticsInstanceFactory, context1);
        // deviceInfo takes context1, the local copy already used for the analytics tracker. It is
        // the same contextProvider object.
        km.a_2 deviceInfoFactory = new lessondomain.LessonUseCaseFactory(context1, 2);
        this.deviceInfoProvider = !(deviceInfoFactory instanceof bl.b_2) ? new bl.b_2<>(deviceInfoFactory) : deviceInfoFactory;
        km.a_2<Context> context2 = this.contextProvider;
        this.preferencesProvider = new modules.ProvidePreferencesFactory(appModule, context2, 0);
        this.connectivityCheckerProvider = new feedbackdomain.RateFeedbackUseCaseFactory(context2, 1);
        km.a_2 deviceManagerFactory = new modules.ProvideDeviceManagerFactory(appModule, context2, 0);
        if (!(deviceManagerFactory instanceof bl.b_2)) {
            deviceManagerFactory = new bl.b_2<>(deviceManagerFactory);
        }
        this.deviceManagerProvider = deviceManagerFactory;
        km.a_2<UserRemoteDataSource> userRemoteDataSource = this.userRemoteDataSourceProvider;
        km.a_2<app.tracking.AnalyticsTracker> analyticsTracker = this.analyticsTrackerProvider;
        km.a_2<DeviceInfo> deviceInfo = this.deviceInfoProvider;
        km.a_2<utils.Preferences> preferences = this.preferencesProvider;
        km.a_2<Context> context3 = this.contextProvider;
        km.a_2<ConnectivityChecker> connectivityChecker = this.connectivityCheckerProvider;
        km.a_2<FirebaseAuth> firebaseAuth1 = this.firebaseAuthProvider;
        // The user repository is the first binding that collects most of the earlier ones. The
        // device manager goes in as the wrapped local deviceManagerFactory, and the field assigned
        // from it holds the same object.
        km.a_2 userRepositoryFactory = new app.user.UserRepositoryFactory(userRemoteDataSource, analyticsTracker, deviceInfo, preferences, context3, connectivityChecker, deviceManagerFactory, firebaseAuth1);
        userRepositoryProvider = !(userRepositoryFactory instanceof bl.b_2) ? new bl.b_2<>(userRepositoryFactory) : userRepositoryFactory;
        km.a_2<y_2> retrofit = this.retrofitProvider;
        km.a_2 settingsApiFactory = new modules.ProvideSettingsApiFactory(networkModule, retrofit, 1);
        if (!(settingsApiFactory instanceof bl.b_2)) {
            settingsApiFactory = new bl.b_2<>(settingsApiFactory);
        }
        settingsApiProvider = settingsApiFactory;
        km.a_2<utils.Preferences> preferences1 = this.preferencesProvider;
        km.a_2<Context> context4 = this.contextProvider;
        // The unwrapped factory is kept in settingsRepositoryImplProvider before wrapping. The
        // Impl field and the interface field therefore hold different objects. The same split
        // applies to every ...ImplProvider / interface pair below.
        km.a_2 settingsRepositoryFactory = new modules.ProvideExerciseApiFactory(settingsApiFactory, preferences1, context4);
        settingsRepositoryImplProvider = settingsRepositoryFactory;
        if (!(settingsRepositoryFactory instanceof bl.b_2)) {
            settingsRepositoryFactory = new bl.b_2<>(settingsRepositoryFactory);
        }
        settingsRepositoryProvider = settingsRepositoryFactory;
        // The use case is built on the wrapped repository, so it shares the single repository
        // instance held in settingsRepositoryProvider.
        km.a_2 getSettingsUseCaseFactory = new usersettings.SettingsUseCaseFactory(settingsRepositoryFactory, 0);
        getSettingsUseCaseImplProvider = getSettingsUseCaseFactory;
        this.getSettingsUseCaseProvider = !(getSettingsUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(getSettingsUseCaseFactory) : getSettingsUseCaseFactory;
        // applicationProvider is assigned inside the cast and reused as applicationFactory. Every
        // database below is created from this provider.
        modules.ProvideApplicationFactory applicationFactory = (modules.ProvideApplicationFactory) (this.applicationProvider = new modules.ProvideApplicationFactory(appModule, 0));
        // Each database binding is wrapped, and so is the DAO built on it. The DAO therefore
        // receives the one wrapped database.
        km.a_2 sharedUserDbFactory = new statistics.StatisticsRepositoryFactory(databaseModule, applicationFactory);
        if (!(sharedUserDbFactory instanceof bl.b_2)) {
            sharedUserDbFactory = new bl.b_2<>(sharedUserDbFactory);
        }
        sharedUserDbProvider = sharedUserDbFactory;
        km.a_2 sharedUserDaoFactory = new modules.ProvideContextFactory(databaseModule, sharedUserDbFactory, 1);
        if (!(sharedUserDaoFactory instanceof bl.b_2)) {
            sharedUserDaoFactory = new bl.b_2<>(sharedUserDaoFactory);
        }
        sharedUserDaoProvider = sharedUserDaoFactory;
        // bl.b_2.a is used here instead of the instanceof check. The Impl field gets the factory
        // returned by create, and the interface field gets the result of a.
        km.a_2 sharedUserStore = sharedUserStoreProvider = bl.b_2.a(sharedUserStoreImplProvider = userdata.SharedUserStoreImplFactory.create(sharedUserDaoFactory));
        km.a_2<FirebaseAuth> firebaseAuth2 = this.firebaseAuthProvider;
        km.a_2<utils.Preferences> preferences2 = this.preferencesProvider;
        km.a_2 sharedUserRepositoryFactory = new shareduser.SharedUserRepositoryFactory(sharedUserStore, firebaseAuth2, preferences2, 0);
        sharedUserRepositoryImplProvider = sharedUserRepositoryFactory;
        if (!(sharedUserRepositoryFactory instanceof bl.b_2)) {
            sharedUserRepositoryFactory = new bl.b_2<>(sharedUserRepositoryFactory);
        }
        sharedUserRepositoryProvider = sharedUserRepositoryFactory;
        // Same factory class as schedulerProvider, here with the shared user repository and 1.
        km.a_2 getSharedUserUseCaseFactory = new ProvideSchedulerFactory(sharedUserRepositoryFactory, 1);
        getSharedUserUseCaseImplProvider = getSharedUserUseCaseFactory;
        getSharedUserUseCaseProvider = !(getSharedUserUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(getSharedUserUseCaseFactory) : getSharedUserUseCaseFactory;
        km.a_2<shareduser.SharedUserRepository> sharedUserRepository = sharedUserRepositoryProvider;
        km.a_2 updateSharedUserUseCaseFactory = new feedbackdomain.FeedbackUseCaseFactory(sharedUserRepository, 1);
        updateSharedUserUseCaseImplProvider = updateSharedUserUseCaseFactory;
        updateSharedUserUseCaseProvider = !(updateSharedUserUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(updateSharedUserUseCaseFactory) : updateSharedUserUseCaseFactory;
        // Not wrapped. It reads connectivityCheckerProvider and preferencesProvider, which are
        // already assigned.
        progressMapperProvider = mapper.ProgressMapperFactory.create(this.connectivityCheckerProvider, this.preferencesProvider);
        km.a_2<y_2> retrofit1 = this.retrofitProvider;
        km.a_2<Context> context5 = this.contextProvider;
        // Same factory class as contentRepositoryFactory below, with a different argument list.
        // This one yields the progress API from networkModule.
        km.a_2 progressApiFactory = new content.ContentRepositoryFactory(networkModule, retrofit1, context5);
        progressApiProvider = !(progressApiFactory instanceof bl.b_2) ? new bl.b_2<>(progressApiFactory) : progressApiFactory;
        km.a_2<Application> application = this.applicationProvider;
        km.a_2 userProgressDbFactory = new modules.ProvideAnalyticsFactory(databaseModule, application, 1);
        if (!(userProgressDbFactory instanceof bl.b_2)) {
            userProgressDbFactory = new bl.b_2<>(userProgressDbFactory);
        }
        userProgressDbProvider = userProgressDbFactory;
        km.a_2 userProgressDaoFactory = new modules.ProvideAppDatabaseFactory(databaseModule, userProgressDbFactory, 1);
        userProgressDaoProvider = !(userProgressDaoFactory instanceof bl.b_2) ? new bl.b_2<>(userProgressDaoFactory) : userProgressDaoFactory;
        km.a_2<ConnectivityChecker> connectivityChecker1 = this.connectivityCheckerProvider;
        km.a_2<user.UserRepository> userRepository = userRepositoryProvider;
        km.a_2<app.tracking.AnalyticsTracker> analyticsTracker1 = this.analyticsTrackerProvider;
        // eventTrackerProvider needs userRepositoryProvider, so it must come after the user
        // repository. It is not wrapped.
        eventTrackerProvider = new shareduser.SharedUserRepositoryFactory(connectivityChecker1, userRepository, analyticsTracker1, 1);
        km.a_2<mapper.ProgressMapper> progressMapper = progressMapperProvider;
        km.a_2<ProgressApi> progressApi = progressApiProvider;
        km.a_2<progressdata.UserProgressDao> userProgressDao = userProgressDaoProvider;
        km.a_2<tracking.EventTracker> eventTracker = eventTrackerProvider;
        km.a_2<utils.Preferences> preferences3 = this.preferencesProvider;
        km.a_2<ConnectivityChecker> connectivityChecker2 = this.connectivityCheckerProvider;
        km.a_2<user.UserRepository> userRepository1 = userRepositoryProvider;
        // The progress repository ties together API, DAO, mapper, tracker and user repository. All
        // of these must already be assigned.
        km.a_2 progressRepositoryFactory = new progress.ProgressRepositoryFactory(progressMapper, progressApi, userProgressDao, eventTracker, preferences3, connectivityChecker2, userRepository1);
        progressRepositoryImplProvider = progressRepositoryFactory;
        progressRepositoryProvider = !(progressRepositoryFactory instanceof bl.b_2) ? new bl.b_2<>(progressRepositoryFactory) : progressRepositoryFactory;
        km.a_2<y_2> retrofit2 = this.retrofitProvider;
        km.a_2<Context> context6 = this.contextProvider;
        km.a_2 profileApiFactory = new modules.ProvideProfileApiFactory(networkModule, retrofit2, context6);
        if (!(profileApiFactory instanceof bl.b_2)) {
            profileApiFactory = new bl.b_2<>(profileApiFactory);
        }
        profileApiProvider = profileApiFactory;
        km.a_2<FirebaseAuth> firebaseAuth3 = this.firebaseAuthProvider;
        km.a_2<Context> context7 = this.contextProvider;
        km.a_2<utils.Preferences> preferences4 = this.preferencesProvider;
        // Same factory class as the Retrofit binding, used here with the profile API, auth,
        // context and preferences.
        km.a_2 profileRepositoryFactory = new modules.ProvideRetrofitFactory(profileApiFactory, firebaseAuth3, context7, preferences4);
        profileRepositoryImplProvider = profileRepositoryFactory;
        profileRepositoryProvider = !(profileRepositoryFactory instanceof bl.b_2) ? new bl.b_2<>(profileRepositoryFactory) : profileRepositoryFactory;
        km.a_2<Application> application1 = this.applicationProvider;
        km.a_2 skillExerciseDbFactory = new modules.ProvidePreferencesFactory(databaseModule, application1, 1);
        if (!(skillExerciseDbFactory instanceof bl.b_2)) {
            skillExerciseDbFactory = new bl.b_2<>(skillExerciseDbFactory);
        }
        skillExerciseDbProvider = skillExerciseDbFactory;
        km.a_2 skillExerciseDaoFactory = new modules.ProvideDeviceManagerFactory(databaseModule, skillExerciseDbFactory, 1);
        if (!(skillExerciseDaoFactory instanceof bl.b_2)) {
            skillExerciseDaoFactory = new bl.b_2<>(skillExerciseDaoFactory);
        }
        skillExerciseDaoProvider = skillExerciseDaoFactory;
        km.a_2<Context> context8 = this.contextProvider;
        km.a_2 skillRepositoryFactory = new skill.SkillRepositoryFactory(skillExerciseDaoFactory, context8, 0);
        skillRepositoryImplProvider = skillRepositoryFactory;
        skillRepositoryProvider = !(skillRepositoryFactory instanceof bl.b_2) ? new bl.b_2<>(skillRepositoryFactory) : skillRepositoryFactory;
        km.a_2<y_2> retrofit3 = this.retrofitProvider;
        km.a_2<Context> context9 = this.contextProvider;
        km.a_2 exerciseApiFactory = new modules.ProvideExerciseApiFactory(networkModule, retrofit3, context9);
        exerciseApiProvider = !(exerciseApiFactory instanceof bl.b_2) ? new bl.b_2<>(exerciseApiFactory) : exerciseApiFactory;
        exerciseMapperProvider = mapper.ExerciseMapperFactory.create(this.preferencesProvider);
        km.a_2<Application> application2 = this.applicationProvider;
        km.a_2 exercisesProgressDbFactory = new modules.ProvideAnalyticsFactory(databaseModule, application2, 0);
        if (!(exercisesProgressDbFactory instanceof bl.b_2)) {
            exercisesProgressDbFactory = new bl.b_2<>(exercisesProgressDbFactory);
        }
        exercisesProgressDbProvider = exercisesProgressDbFactory;
        km.a_2 exercisesProgressDaoFactory = new modules.ProvideExercisesProgressDaoFactory(databaseModule, exercisesProgressDbFactory, 0);
        this.exercisesProgressDaoProvider = !(exercisesProgressDaoFactory instanceof bl.b_2) ? new bl.b_2<>(exercisesProgressDaoFactory) : exercisesProgressDaoFactory;
        km.a_2<Application> application3 = this.applicationProvider;
        km.a_2 exerciseSessionDbFactory = new modules.ProvideExerciseSessionDbFactory(databaseModule, application3);
        if (!(exerciseSessionDbFactory instanceof bl.b_2)) {
            exerciseSessionDbFactory = new bl.b_2<>(exerciseSessionDbFactory);
        }
        exerciseSessionDbProvider = exerciseSessionDbFactory;
        km.a_2 exerciseSessionDaoFactory = new auth.AuthRepositoryFactory(databaseModule, exerciseSessionDbFactory);
        this.exerciseSessionDaoProvider = !(exerciseSessionDaoFactory instanceof bl.b_2) ? new bl.b_2<>(exerciseSessionDaoFactory) : exerciseSessionDaoFactory;
        km.a_2<utils.Preferences> preferences5 = this.preferencesProvider;
        km.a_2<api.ExerciseApi> exerciseApi = exerciseApiProvider;
        km.a_2<Context> context10 = this.contextProvider;
        km.a_2<ExerciseMapper> exerciseMapper = exerciseMapperProvider;
        km.a_2<exercisedata.ExercisesProgressDao> exercisesProgressDao = this.exercisesProgressDaoProvider;
        km.a_2<exercisedata.ExerciseSessionDao> exerciseSessionDao = this.exerciseSessionDaoProvider;
        km.a_2<user.UserRepository> userRepository2 = userRepositoryProvider;
        km.a_2<ConnectivityChecker> connectivityChecker3 = this.connectivityCheckerProvider;
        // The variable has the concrete factory type. The (Object) cast on the next line lets the
        // instanceof check against bl.b_2 compile. Lines 595, 619, 661 and 721 use the same cast
        // for the same reason.
        exercise.ExerciseRepositoryFactory exerciseRepositoryFactory = new exercise.ExerciseRepositoryFactory(preferences5, exerciseApi, context10, exerciseMapper, exercisesProgressDao, exerciseSessionDao, userRepository2, connectivityChecker3);
        exerciseRepositoryImplProvider = exerciseRepositoryFactory;
        this.exerciseRepositoryProvider = (Object) exerciseRepositoryFactory instanceof bl.b_2 ? exerciseRepositoryFactory : new bl.b_2<>(exerciseRepositoryFactory);
        this.contentMapperProvider = new modules.ProvideFirebaseAuthFactory(mapperModule, 1);
        km.a_2<Application> application4 = this.applicationProvider;
        km.a_2 appDatabaseFactory = new modules.ProvideAppDatabaseFactory(databaseModule, application4, 0);
        if (!(appDatabaseFactory instanceof bl.b_2)) {
            appDatabaseFactory = new bl.b_2<>(appDatabaseFactory);
        }
        appDatabaseProvider = appDatabaseFactory;
        km.a_2 appDaoFactory = new modules.ProvideAppDaoFactory(databaseModule, appDatabaseFactory);
        if (!(appDaoFactory instanceof bl.b_2)) {
            appDaoFactory = new bl.b_2<>(appDaoFactory);
        }
        appDaoProvider = appDaoFactory;
        // The app local source is built on the wrapped app DAO, so it shares that single DAO with
        // appDaoProvider.
        this.appLocalSourceProvider = bl.b_2.a(appLocalSourceImplProvider = appdata.AppLocalSourceImplFactory.create(appDaoFactory));
        km.a_2<y_2> retrofit4 = this.retrofitProvider;
        km.a_2<Context> context11 = this.contextProvider;
        km.a_2 contentApiFactory = new ProvideLessonApiFactory(networkModule, retrofit4, context11, 1);
        this.contentApiProvider = !(contentApiFactory instanceof bl.b_2) ? new bl.b_2<>(contentApiFactory) : contentApiFactory;
        km.a_2<ContentMapper> contentMapper = this.contentMapperProvider;
        km.a_2<appdata.AppLocalSource> appLocalSource = this.appLocalSourceProvider;
        km.a_2<api.ContentApi> contentApi = this.contentApiProvider;
        // The content repository combines the mapper, the local source and the content API. It
        // needs all three assigned first.
        km.a_2 contentRepositoryFactory = new content.ContentRepositoryFactory(contentMapper, appLocalSource, contentApi, 0);
        contentRepositoryImplProvider = contentRepositoryFactory;
        if (!(contentRepositoryFactory instanceof bl.b_2)) {
            contentRepositoryFactory = new bl.b_2<>(contentRepositoryFactory);
        }
        this.contentRepositoryProvider = contentRepositoryFactory;
        km.a_2 getContentUseCaseFactory = new contentdomain.ContentUseCaseFactory(contentRepositoryFactory, 0);
        getContentUseCaseImplProvider = getContentUseCaseFactory;
        this.getContentUseCaseProvider = !(getContentUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(getContentUseCaseFactory) : getContentUseCaseFactory;
        km.a_2<RaltefenApplication> raltefenApplication = raltefenApplicationProvider;
        km.a_2<utils.Preferences> preferences6 = this.preferencesProvider;
        this.localeProviderProvider = new locale.LocaleProviderFactory(raltefenApplication, preferences6, 0);
        // A shared singleton from the factory's holder, not a per-component object.
        pricing.CurrencyFormatterFactory currencyFormatterFactory = pricing.CurrencyFormatterFactory.InstanceHolder.INSTANCE;
        km.a_2<locale.LocaleProvider> localeProvider = this.localeProviderProvider;
        // The price formatter depends on localeProviderProvider, so the locale provider must be
        // built first.
        this.priceFormatterProvider = new auth.AuthRepositoryFactory(currencyFormatterFactory, localeProvider, 4);
        km.a_2<usersettings.GetSettingsUseCase> getSettingsUseCase = this.getSettingsUseCaseProvider;
        km.a_2<userdomain.GetSharedUserUseCase> getSharedUserUseCase = getSharedUserUseCaseProvider;
        km.a_2<userdomain.UpdateSharedUserUseCase> updateSharedUserUseCase = updateSharedUserUseCaseProvider;
        km.a_2<DeviceInfo> deviceInfo1 = this.deviceInfoProvider;
        km.a_2<nl.b_2> dispatcher1 = dispatcherProvider;
        km.a_2<s_2> scheduler1 = this.schedulerProvider;
        km.a_2<progress.ProgressRepository> progressRepository = progressRepositoryProvider;
        km.a_2<profile.ProfileRepository> profileRepository = profileRepositoryProvider;
        km.a_2<utils.Preferences> preferences7 = this.preferencesProvider;
        km.a_2<user.UserRepository> userRepository3 = userRepositoryProvider;
        km.a_2<progress.ProgressRepository> progressRepository1 = progressRepositoryProvider;
        km.a_2<FirebaseAuth> firebaseAuth4 = this.firebaseAuthProvider;
        km.a_2<skill.SkillRepository> skillRepository = skillRepositoryProvider;
        // progressRepository and progressRepository1 are both read from
        // progressRepositoryProvider, so the same object is passed in two argument positions. Keep
        // both positions if the argument list changes.
        this.purchaseHandlerProvider = new purchases.PurchaseHandlerFactory(getSettingsUseCase, getSharedUserUseCase, updateSharedUserUseCase, deviceInfo1, dispatcher1, scheduler1, progressRepository, profileRepository, preferences7, userRepository3, progressRepository1, firebaseAuth4, skillRepository);
        km.a_2<RaltefenApplication> raltefenApplication1 = raltefenApplicationProvider;
        km.a_2<s_2> scheduler2 = this.schedulerProvider;
        km.a_2<nl.b_2> dispatcher2 = dispatcherProvider;
        km.a_2<contentdomain.GetContentUseCase> getContentUseCase = this.getContentUseCaseProvider;
        km.a_2<pricing.PriceFormatter> priceFormatter = this.priceFormatterProvider;
        km.a_2<user.UserRepository> userRepository4 = userRepositoryProvider;
        km.a_2<utils.Preferences> preferences8 = this.preferencesProvider;
        km.a_2<DeviceManager> deviceManager = this.deviceManagerProvider;
        km.a_2<content.ContentRepository> contentRepository = this.contentRepositoryProvider;
        km.a_2<purchases.PurchaseHandler> purchaseHandler = this.purchaseHandlerProvider;
        // The billing manager needs the purchase handler, content repository and price formatter.
        // It must stay after all three.
        km.a_2 billingManagerFactory = new app.billing.BillingManagerFactory(raltefenApplication1, scheduler2, dispatcher2, getContentUseCase, priceFormatter, userRepository4, preferences8, deviceManager, contentRepository, purchaseHandler);
        billingManagerImplProvider = billingManagerFactory;
        this.billingManagerProvider = !(billingManagerFactory instanceof bl.b_2) ? new bl.b_2<>(billingManagerFactory) : billingManagerFactory;
        km.a_2<FirebaseAuth> firebaseAuth5 = this.firebaseAuthProvider;
        km.a_2<utils.Preferences> preferences9 = this.preferencesProvider;
        km.a_2 authRepositoryFactory = new auth.AuthRepositoryFactory(firebaseAuth5, preferences9, 0);
        authRepositoryImplProvider = authRepositoryFactory;
        if (!(authRepositoryFactory instanceof bl.b_2)) {
            authRepositoryFactory = new bl.b_2<>(authRepositoryFactory);
        }
        authRepositoryProvider = authRepositoryFactory;
        km.a_2 authUseCaseFactory = new modules.ProvideAuthUseCaseFactory(authRepositoryFactory, 1);
        authUseCaseImplProvider = authUseCaseFactory;
        if (!(authUseCaseFactory instanceof bl.b_2)) {
            authUseCaseFactory = new bl.b_2<>(authUseCaseFactory);
        }
        authUseCaseProvider = authUseCaseFactory;
        km.a_2<s_2> scheduler3 = this.schedulerProvider;
        // loginViewModelProvider is not wrapped. It is registered in the view-model map below.
        this.loginViewModelProvider = new auth.AuthRepositoryFactory(authUseCaseFactory, scheduler3, 2);
        km.a_2<Application> application5 = this.applicationProvider;
        km.a_2 lessonDbFactory = new modules.ProvideLessonDbFactory(databaseModule, application5);
        if (!(lessonDbFactory instanceof bl.b_2)) {
            lessonDbFactory = new bl.b_2<>(lessonDbFactory);
        }
        lessonDbProvider = lessonDbFactory;
        km.a_2 lessonDaoFactory = new modules.ProvideSettingsApiFactory(databaseModule, lessonDbFactory, 0);
        if (!(lessonDaoFactory instanceof bl.b_2)) {
            lessonDaoFactory = new bl.b_2<>(lessonDaoFactory);
        }
        lessonDaoProvider = lessonDaoFactory;
        // The lesson local source is built on the wrapped lesson DAO. The same DAO is also passed
        // to the lesson repository on its own.
        lessonLocalSourceProvider = bl.b_2.a(lessonLocalSourceImplProvider = lessondata.LessonLocalSourceImplFactory.create(lessonDaoFactory));
        // The lesson mapper comes from mapperModule through SwitchingProvider with 2. This is a
        // different number from the view-model factory (0) and the sync use case (1).
        lessonMapperProvider = new SwitchingProvider(mapperModule, 2);
        km.a_2<y_2> retrofit5 = this.retrofitProvider;
        km.a_2<Context> context12 = this.contextProvider;
        km.a_2 lessonApiFactory = new ProvideLessonApiFactory(networkModule, retrofit5, context12, 0);
        lessonApiProvider = !(lessonApiFactory instanceof bl.b_2) ? new bl.b_2<>(lessonApiFactory) : lessonApiFactory;
        km.a_2<Context> context13 = this.contextProvider;
        km.a_2<lessondata.LessonLocalSource> lessonLocalSource = lessonLocalSourceProvider;
        km.a_2<mapper.LessonMapper> lessonMapper = lessonMapperProvider;
        km.a_2<api.LessonApi> lessonApi = lessonApiProvider;
        km.a_2<utils.Preferences> preferences10 = this.preferencesProvider;
        km.a_2<app.lesson.LessonDao> lessonDao = lessonDaoProvider;
        km.a_2<locale.LocaleProvider> localeProvider1 = this.localeProviderProvider;
        km.a_2<app.tracking.AnalyticsTracker> analyticsTracker2 = this.analyticsTrackerProvider;
        km.a_2 lessonRepositoryFactory = new lesson.LessonRepositoryFactory(context13, lessonLocalSource, lessonMapper, lessonApi, preferences10, lessonDao, localeProvider1, analyticsTracker2);
        lessonRepositoryImplProvider = lessonRepositoryFactory;
        lessonRepositoryProvider = !(lessonRepositoryFactory instanceof bl.b_2) ? new bl.b_2<>(lessonRepositoryFactory) : lessonRepositoryFactory;
        km.a_2<RaltefenApplication> raltefenApplication2 = raltefenApplicationProvider;
        km.a_2<utils.Preferences> preferences11 = this.preferencesProvider;
        // Resources depend on the application and on preferences. The resources() accessor below
        // builds them the same way from appModule.
        resourcesProvider = new modules.ProvideResourcesFactory(appModule, raltefenApplication2, preferences11, 2);
        km.a_2<usersettings.GetSettingsUseCase> getSettingsUseCase1 = this.getSettingsUseCaseProvider;
        km.a_2<s_2> scheduler4 = this.schedulerProvider;
        km.a_2<userdomain.UpdateSharedUserUseCase> updateSharedUserUseCase1 = updateSharedUserUseCaseProvider;
        km.a_2<nl.b_2> dispatcher3 = dispatcherProvider;
        km.a_2<FirebaseAuth> firebaseAuth6 = this.firebaseAuthProvider;
        km.a_2<user.UserRepository> userRepository5 = userRepositoryProvider;
        km.a_2<progress.ProgressRepository> progressRepository2 = progressRepositoryProvider;
        km.a_2<utils.Preferences> preferences12 = this.preferencesProvider;
        km.a_2<lesson.LessonRepository> lessonRepository = lessonRepositoryProvider;
        km.a_2<Resources> resources = resourcesProvider;
        // View-model factories are not wrapped. Each one receives the wrapped repositories and use
        // cases, so view models share those single instances.
        homeViewModelProvider = new home.HomeViewModelFactory(getSettingsUseCase1, scheduler4, updateSharedUserUseCase1, dispatcher3, firebaseAuth6, userRepository5, progressRepository2, preferences12, lessonRepository, resources);
        km.a_2<s_2> scheduler5 = this.schedulerProvider;
        km.a_2<userdomain.UpdateSharedUserUseCase> updateSharedUserUseCase2 = updateSharedUserUseCaseProvider;
        km.a_2<usersettings.GetSettingsUseCase> getSettingsUseCase2 = this.getSettingsUseCaseProvider;
        km.a_2<utils.Preferences> preferences13 = this.preferencesProvider;
        km.a_2<FirebaseAuth> firebaseAuth7 = this.firebaseAuthProvider;
        km.a_2<user.UserRepository> userRepository6 = userRepositoryProvider;
        km.a_2<progress.ProgressRepository> progressRepository3 = progressRepositoryProvider;
        km.a_2<nl.b_2> dispatcher4 = dispatcherProvider;
        km.a_2<lesson.LessonRepository> lessonRepository1 = lessonRepositoryProvider;
        km.a_2<Resources> resources1 = resourcesProvider;
        dashboardViewModelProvider = new dashboard.DashboardViewModelFactory(scheduler5, updateSharedUserUseCase2, getSettingsUseCase2, preferences13, firebaseAuth7, userRepository6, progressRepository3, dispatcher4, lessonRepository1, resources1);
        km.a_2<FirebaseAuth> firebaseAuth8 = this.firebaseAuthProvider;
        km.a_2<Resources> resources2 = resourcesProvider;
        accountDetailsViewModelProvider = new accountdetails.AccountDetailsViewModelFactory(firebaseAuth8, resources2, 0);
        km.a_2<Application> application6 = this.applicationProvider;
        km.a_2 tutorsDbFactory = new modules.ProvideTutorsDbFactory(databaseModule, application6);
        if (!(tutorsDbFactory instanceof bl.b_2)) {
            tutorsDbFactory = new bl.b_2<>(tutorsDbFactory);
        }
        tutorsDbProvider = tutorsDbFactory;
        km.a_2 tutorsDaoFactory = new modules.ProvideExercisesProgressDaoFactory(databaseModule, tutorsDbFactory, 1);
        if (!(tutorsDaoFactory instanceof bl.b_2)) {
            tutorsDaoFactory = new bl.b_2<>(tutorsDaoFactory);
        }
        tutorsDaoProvider = tutorsDaoFactory;
        tutorsLocalSourceProvider = bl.b_2.a(tutorsLocalSourceImplProvider = tutordata.TutorsLocalSourceImplFactory.create(tutorsDaoFactory));
        km.a_2<Context> context14 = this.contextProvider;
        km.a_2<tutordata.TutorsLocalSource> tutorsLocalSource = tutorsLocalSourceProvider;
        km.a_2<utils.Preferences> preferences14 = this.preferencesProvider;
        // Same factory class as contentApiFactory and lessonApiFactory, here with three arguments
        // and no number. It yields the tutor repository.
        km.a_2 tutorRepositoryFactory = new ProvideLessonApiFactory(context14, tutorsLocalSource, preferences14);
        tutorRepositoryImplProvider = tutorRepositoryFactory;
        if (!(tutorRepositoryFactory instanceof bl.b_2)) {
            tutorRepositoryFactory = new bl.b_2<>(tutorRepositoryFactory);
        }
        tutorRepositoryProvider = tutorRepositoryFactory;
        km.a_2 getTutorsUseCaseFactory = new tutordomain.TutorUseCaseFactory(tutorRepositoryFactory, 0);
        getTutorsUseCaseImplProvider = getTutorsUseCaseFactory;
        getTutorsUseCaseProvider = !(getTutorsUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(getTutorsUseCaseFactory) : getTutorsUseCaseFactory;
        km.a_2<lesson.LessonRepository> lessonRepository2 = lessonRepositoryProvider;
        km.a_2 getLessonsUseCaseFactory = new lessondomain.LessonUseCaseFactory(lessonRepository2, 0);
        getLessonsUseCaseImplProvider = getLessonsUseCaseFactory;
        getLessonsUseCaseProvider = !(getLessonsUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(getLessonsUseCaseFactory) : getLessonsUseCaseFactory;
        km.a_2<tutor.TutorRepository> tutorRepository = tutorRepositoryProvider;
        km.a_2 selectTutorUseCaseFactory = new modules.ProvideApplicationFactory(tutorRepository, 2);
        selectTutorUseCaseImplProvider = selectTutorUseCaseFactory;
        selectTutorUseCaseProvider = !(selectTutorUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(selectTutorUseCaseFactory) : selectTutorUseCaseFactory;
        km.a_2<lesson.LessonRepository> lessonRepository3 = lessonRepositoryProvider;
        modules.ProvideJsonFactory getLessonUseCaseFactory = new modules.ProvideJsonFactory(lessonRepository3, 1);
        getLessonUseCaseImplProvider = getLessonUseCaseFactory;
        km.a_2 getLessonUseCase;
        if ((Object) getLessonUseCaseFactory instanceof bl.b_2) {
            getLessonUseCase = getLessonUseCaseFactory;
        } else {
            getLessonUseCase = new bl.b_2<>(getLessonUseCaseFactory);
        }
        getLessonUseCaseProvider = getLessonUseCase;
        km.a_2<s_2> scheduler6 = this.schedulerProvider;
        km.a_2<userdomain.UpdateSharedUserUseCase> updateSharedUserUseCase3 = updateSharedUserUseCaseProvider;
        km.a_2<usersettings.GetSettingsUseCase> getSettingsUseCase3 = this.getSettingsUseCaseProvider;
        km.a_2<utils.Preferences> preferences15 = this.preferencesProvider;
        km.a_2<nl.b_2> dispatcher5 = dispatcherProvider;
        km.a_2<FirebaseAuth> firebaseAuth9 = this.firebaseAuthProvider;
        km.a_2<user.UserRepository> userRepository7 = userRepositoryProvider;
        km.a_2<tutordomain.GetTutorsUseCase> getTutorsUseCase = getTutorsUseCaseProvider;
        km.a_2<lessondomain.GetLessonsUseCase> getLessonsUseCase = getLessonsUseCaseProvider;
        km.a_2<tutordomain.SelectTutorUseCase> selectTutorUseCase = selectTutorUseCaseProvider;
        km.a_2<progress.ProgressRepository> progressRepository4 = progressRepositoryProvider;
        km.a_2<lesson.LessonRepository> lessonRepository4 = lessonRepositoryProvider;
        km.a_2<Resources> resources3 = resourcesProvider;
        // getLessonUseCase is the wrapped local from the branch above, not
        // getLessonUseCaseImplProvider.
        this.tutorsViewModelProvider = new tutors.TutorsViewModelFactory(scheduler6, updateSharedUserUseCase3, getSettingsUseCase3, preferences15, dispatcher5, firebaseAuth9, userRepository7, getTutorsUseCase, getLessonsUseCase, selectTutorUseCase, getLessonUseCase, progressRepository4, lessonRepository4, resources3);
        km.a_2<content.ContentRepository> contentRepository1 = this.contentRepositoryProvider;
        // SwitchingProvider with 1 yields the sync content use case, built on the wrapped content
        // repository.
        SwitchingProvider syncContentUseCaseFactory = new SwitchingProvider(contentRepository1, 1);
        this.syncContentUseCaseImplProvider = syncContentUseCaseFactory;
        km.a_2 syncContentUseCase;
        if ((Object) syncContentUseCaseFactory instanceof bl.b_2) {
            syncContentUseCase = syncContentUseCaseFactory;
        } else {
            syncContentUseCase = new bl.b_2<>(syncContentUseCaseFactory);
        }
        this.syncContentUseCaseProvider = syncContentUseCase;
        km.a_2<s_2> scheduler7 = this.schedulerProvider;
        km.a_2<billing.BillingManager> billingManager = this.billingManagerProvider;
        km.a_2<nl.b_2> dispatcher6 = dispatcherProvider;
        km.a_2<user.UserRepository> userRepository8 = userRepositoryProvider;
        km.a_2<progress.ProgressRepository> progressRepository5 = progressRepositoryProvider;
        // The subscription view model takes the wrapped sync use case and the wrapped billing
        // manager.
        this.subscriptionViewModelProvider = new subscription.SubscriptionViewModelFactory(syncContentUseCase, scheduler7, billingManager, dispatcher6, userRepository8, progressRepository5);
        km.a_2<y_2> retrofit6 = this.retrofitProvider;
        km.a_2<Context> context15 = this.contextProvider;
        km.a_2 feedbackApiFactory = new modules.ProvideResourcesFactory(networkModule, retrofit6, context15, 0);
        this.feedbackApiProvider = !(feedbackApiFactory instanceof bl.b_2) ? new bl.b_2<>(feedbackApiFactory) : feedbackApiFactory;
        this.cloudClientProvider = new modules.ProvideAuthUseCaseFactory(appModule, 0);
        // The word mapper is assigned inside the cast so that the sentence mapper receives the
        // same object.
        mapper.WordMapperFactory wordMapperFactory = (mapper.WordMapperFactory) (wordMapperProvider = mapper.WordMapperFactory.create(this.preferencesProvider));
        mapper.SentenceMapperFactory sentenceMapperFactory = (mapper.SentenceMapperFactory) (sentenceMapperProvider = mapper.SentenceMapperFactory.create(this.preferencesProvider, wordMapperFactory));
        km.a_2<pc.c_2> cloudClient = this.cloudClientProvider;
        // The text checker needs the cloud client and the sentence mapper, which is built from the
        // word mapper. Their order must stay as it is.
        onboarding.OnboardingRepositoryFactory textCheckerFactory = (onboarding.OnboardingRepositoryFactory) (this.textCheckerProvider = new onboarding.OnboardingRepositoryFactory(cloudClient, sentenceMapperFactory, 1));
        km.a_2<api.FeedbackApi> feedbackApi = this.feedbackApiProvider;
        km.a_2<utils.Preferences> preferences16 = this.preferencesProvider;
        km.a_2<Context> context16 = this.contextProvider;
        km.a_2<app.tracking.AnalyticsTracker> analyticsTracker3 = this.analyticsTrackerProvider;
        // textCheckerFactory is the unwrapped text checker, the same object held in
        // textCheckerProvider.
        km.a_2 feedbackRepositoryFactory = new feedback.FeedbackRepositoryFactory(feedbackApi, preferences16, context16, textCheckerFactory, analyticsTracker3);
        this.feedbackRepositoryImplProvider = feedbackRepositoryFactory;
        if (!(feedbackRepositoryFactory instanceof bl.b_2)) {
            feedbackRepositoryFactory = new bl.b_2<>(feedbackRepositoryFactory);
        }
        this.feedbackRepositoryProvider = feedbackRepositoryFactory;
        km.a_2 sendFeedbackUseCaseFactory = new feedbackdomain.FeedbackUseCaseFactory(feedbackRepositoryFactory, 0);
        sendFeedbackUseCaseImplProvider = sendFeedbackUseCaseFactory;
        this.sendFeedbackUseCaseProvider = !(sendFeedbackUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(sendFeedbackUseCaseFactory) : sendFeedbackUseCaseFactory;
        km.a_2<feedback.FeedbackRepository> feedbackRepository = this.feedbackRepositoryProvider;
        km.a_2 getFeedbackUseCaseFactory = new feedbackdomain.GetFeedbackUseCaseFactory(feedbackRepository);
        getFeedbackUseCaseImplProvider = getFeedbackUseCaseFactory;
        this.getFeedbackUseCaseProvider = !(getFeedbackUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(getFeedbackUseCaseFactory) : getFeedbackUseCaseFactory;
        km.a_2<feedback.FeedbackRepository> feedbackRepository1 = this.feedbackRepositoryProvider;
        feedbackdomain.RateFeedbackUseCaseFactory rateFeedbackUseCaseFactory = new feedbackdomain.RateFeedbackUseCaseFactory(feedbackRepository1, 0);
        this.rateFeedbackUseCaseImplProvider = rateFeedbackUseCaseFactory;
        km.a_2 rateFeedbackUseCase;
        if ((Object) rateFeedbackUseCaseFactory instanceof bl.b_2) {
            rateFeedbackUseCase = rateFeedbackUseCaseFactory;
        } else {
            rateFeedbackUseCase = new bl.b_2<>(rateFeedbackUseCaseFactory);
        }
        this.rateFeedbackUseCaseProvider = rateFeedbackUseCase;
        km.a_2<feedbackdomain.SendFeedbackUseCase> sendFeedbackUseCase = this.sendFeedbackUseCaseProvider;
        km.a_2<s_2> scheduler8 = this.schedulerProvider;
        km.a_2<feedbackdomain.GetFeedbackUseCase> getFeedbackUseCase = this.getFeedbackUseCaseProvider;
        km.a_2<DeviceInfo> deviceInfo2 = this.deviceInfoProvider;
        km.a_2<nl.b_2> dispatcher7 = dispatcherProvider;
        km.a_2<user.UserRepository> userRepository9 = userRepositoryProvider;
        km.a_2<Resources> resources4 = resourcesProvider;
        km.a_2<FirebaseAuth> firebaseAuth10 = this.firebaseAuthProvider;
        km.a_2<progress.ProgressRepository> progressRepository6 = progressRepositoryProvider;
        km.a_2<shareduser.SharedUserRepository> sharedUserRepository1 = sharedUserRepositoryProvider;
        km.a_2<utils.Preferences> preferences17 = this.preferencesProvider;
        km.a_2<lesson.LessonRepository> lessonRepository5 = lessonRepositoryProvider;
        this.feedbackViewModelProvider = new feedbackui.FeedbackViewModelFactory(sendFeedbackUseCase, scheduler8, getFeedbackUseCase, rateFeedbackUseCase, deviceInfo2, dispatcher7, userRepository9, resources4, firebaseAuth10, progressRepository6, sharedUserRepository1, preferences17, lessonRepository5);
        km.a_2<y_2> retrofit7 = this.retrofitProvider;
        km.a_2<Context> context17 = this.contextProvider;
        km.a_2 chatApiFactory = new ProvideChatApiFactory(networkModule, retrofit7, context17);
        this.chatApiProvider = !(chatApiFactory instanceof bl.b_2) ? new bl.b_2<>(chatApiFactory) : chatApiFactory;
        km.a_2<y_2> retrofit8 = this.retrofitProvider;
        km.a_2<Context> context18 = this.contextProvider;
        km.a_2 messageApiFactory = new ProvideMessageApiFactory(networkModule, retrofit8, context18);
        this.messageApiProvider = !(messageApiFactory instanceof bl.b_2) ? new bl.b_2<>(messageApiFactory) : messageApiFactory;
        km.a_2<api.ChatApi> chatApi = this.chatApiProvider;
        km.a_2<utils.Preferences> preferences18 = this.preferencesProvider;
        km.a_2<api.MessageApi> messageApi = this.messageApiProvider;
        km.a_2<Context> context19 = this.contextProvider;
        // The chat repository needs both the chat API and the message API assigned first.
        km.a_2 chatRepositoryFactory = new chat.ChatRepositoryFactory(chatApi, preferences18, messageApi, context19);
        chatRepositoryImplProvider = chatRepositoryFactory;
        this.chatRepositoryProvider = !(chatRepositoryFactory instanceof bl.b_2) ? new bl.b_2<>(chatRepositoryFactory) : chatRepositoryFactory;
        km.a_2<progress.ProgressRepository> progressRepository7 = progressRepositoryProvider;
        km.a_2<s_2> scheduler9 = this.schedulerProvider;
        km.a_2<nl.b_2> dispatcher8 = dispatcherProvider;
        km.a_2<userdomain.GetSharedUserUseCase> getSharedUserUseCase1 = getSharedUserUseCaseProvider;
        km.a_2<lesson.LessonRepository> lessonRepository6 = lessonRepositoryProvider;
        km.a_2<utils.Preferences> preferences19 = this.preferencesProvider;
        km.a_2<tracking.EventTracker> eventTracker1 = eventTrackerProvider;
        km.a_2<chat2.ChatRepository> chatRepository = this.chatRepositoryProvider;
        km.a_2<shareduser.SharedUserRepository> sharedUserRepository2 = sharedUserRepositoryProvider;
        km.a_2<exercise.ExerciseRepository> exerciseRepository = this.exerciseRepositoryProvider;
        km.a_2<skill.SkillRepository> skillRepository1 = skillRepositoryProvider;
        this.practiceViewModelProvider = new practice.PracticeViewModelFactory(progressRepository7, scheduler9, dispatcher8, getSharedUserUseCase1, lessonRepository6, preferences19, eventTracker1, chatRepository, sharedUserRepository2, exerciseRepository, skillRepository1);
        km.a_2<shareduser.SharedUserRepository> sharedUserRepository3 = sharedUserRepositoryProvider;
        km.a_2<progress.ProgressRepository> progressRepository8 = progressRepositoryProvider;
        km.a_2<nl.b_2> dispatcher9 = dispatcherProvider;
        km.a_2<FirebaseAuth> firebaseAuth11 = this.firebaseAuthProvider;
        km.a_2<lesson.LessonRepository> lessonRepository7 = lessonRepositoryProvider;
        km.a_2<utils.Preferences> preferences20 = this.preferencesProvider;
        km.a_2<DeviceManager> deviceManager1 = this.deviceManagerProvider;
        km.a_2<exercise.ExerciseRepository> exerciseRepository1 = this.exerciseRepositoryProvider;
        km.a_2<skill.SkillRepository> skillRepository2 = skillRepositoryProvider;
        this.progressViewModelProvider = new progressui.ProgressViewModelFactory(sharedUserRepository3, progressRepository8, dispatcher9, firebaseAuth11, lessonRepository7, preferences20, deviceManager1, exerciseRepository1, skillRepository2);
        km.a_2<FirebaseAuth> firebaseAuth12 = this.firebaseAuthProvider;
        // The account repository depends only on auth. The settings view model receives its
        // wrapped form.
        usersettings.SettingsUseCaseFactory accountRepositoryFactory = new usersettings.SettingsUseCaseFactory(firebaseAuth12, 1);
        this.accountRepositoryImplProvider = accountRepositoryFactory;
        km.a_2 accountRepository;
        if ((Object) accountRepositoryFactory instanceof bl.b_2) {
            accountRepository = accountRepositoryFactory;
        } else {
            accountRepository = new bl.b_2<>(accountRepositoryFactory);
        }
        this.accountRepositoryProvider = accountRepository;
        km.a_2<progress.ProgressRepository> progressRepository9 = progressRepositoryProvider;
        km.a_2<Resources> resources5 = resourcesProvider;
        km.a_2<nl.b_2> dispatcher10 = dispatcherProvider;
        km.a_2<s_2> scheduler10 = this.schedulerProvider;
        km.a_2<ConnectivityChecker> connectivityChecker4 = this.connectivityCheckerProvider;
        // settingsViewModelProvider gets the wrapped local accountRepository, not
        // accountRepositoryImplProvider.
        settingsViewModelProvider = new settingsui.SettingsViewModelFactory(accountRepository, progressRepository9, resources5, dispatcher10, scheduler10, connectivityChecker4);
        km.a_2<Context> context20 = this.contextProvider;
        km.a_2 assetRepositoryFactory = new lessondomain.LessonUseCaseFactory(context20, 1);
        assetRepositoryImplProvider = assetRepositoryFactory;
        if (!(assetRepositoryFactory instanceof bl.b_2)) {
            assetRepositoryFactory = new bl.b_2<>(assetRepositoryFactory);
        }
        assetRepositoryProvider = assetRepositoryFactory;
        licensesViewModelProvider = new tutordomain.TutorUseCaseFactory(assetRepositoryFactory, 1);
        km.a_2<s_2> scheduler11 = this.schedulerProvider;
        km.a_2<profile.ProfileRepository> profileRepository1 = profileRepositoryProvider;
        profileViewModelProvider = new auth.AuthRepositoryFactory(scheduler11, profileRepository1, 1);
        km.a_2<lesson.LessonRepository> lessonRepository8 = lessonRepositoryProvider;
        km.a_2 completeLessonUseCaseFactory = new lessondomain.CompleteLessonUseCaseFactory(lessonRepository8);
        completeLessonUseCaseImplProvider = completeLessonUseCaseFactory;
        completeLessonUseCaseProvider = !(completeLessonUseCaseFactory instanceof bl.b_2) ? new bl.b_2<>(completeLessonUseCaseFactory) : completeLessonUseCaseFactory;
        km.a_2<progressdata.UserProgressDao> userProgressDao1 = userProgressDaoProvider;
        km.a_2<utils.Preferences> preferences21 = this.preferencesProvider;
        km.a_2 statisticsRepositoryFactory = new statistics.StatisticsRepositoryFactory(userProgressDao1, preferences21, 0);
        statisticsRepositoryImplProvider = statisticsRepositoryFactory;
        statisticsRepositoryProvider = !(statisticsRepositoryFactory instanceof bl.b_2) ? new bl.b_2<>(statisticsRepositoryFactory) : statisticsRepositoryFactory;
        km.a_2<utils.Preferences> preferences22 = this.preferencesProvider;
        km.a_2 reminderRepositoryFactory = new contentdomain.ContentUseCaseFactory(preferences22, 1);
        reminderRepositoryImplProvider = reminderRepositoryFactory;
        reminderRepositoryProvider = !(reminderRepositoryFactory instanceof bl.b_2) ? new bl.b_2<>(reminderRepositoryFactory) : reminderRepositoryFactory;
        km.a_2<s_2> scheduler12 = this.schedulerProvider;
        km.a_2<nl.b_2> dispatcher11 = dispatcherProvider;
        km.a_2<utils.Preferences> preferences23 = this.preferencesProvider;
        km.a_2<lesson.LessonRepository> lessonRepository9 = lessonRepositoryProvider;
        km.a_2<shareduser.SharedUserRepository> sharedUserRepository4 = sharedUserRepositoryProvider;
        km.a_2<progress.ProgressRepository> progressRepository10 = progressRepositoryProvider;
        km.a_2<profile.ProfileRepository> profileRepository2 = profileRepositoryProvider;
        km.a_2<ConnectivityChecker> connectivityChecker5 = this.connectivityCheckerProvider;
        km.a_2<lessondomain.CompleteLessonUseCase> completeLessonUseCase = completeLessonUseCaseProvider;
        km.a_2<mapper.LessonMapper> lessonMapper1 = lessonMapperProvider;
        km.a_2<statistics.StatisticsRepository> statisticsRepository = statisticsRepositoryProvider;
        km.a_2<exercise.ExerciseRepository> exerciseRepository2 = this.exerciseRepositoryProvider;
        km.a_2<reminder.ReminderRepository> reminderRepository = reminderRepositoryProvider;
        // A shared singleton from the holder, passed straight into the lessons view model.
        time.ClockFactory clockFactory = time.ClockFactory.InstanceHolder.INSTANCE;
        km.a_2<chat2.ChatRepository> chatRepository1 = this.chatRepositoryProvider;
        // The lessons view model receives fifteen bindings, including the complete-lesson,
        // statistics and reminder repositories built just above it. Those must stay before this
        // line.
        lessonsViewModelProvider = new lessons.LessonsViewModelFactory(scheduler12, dispatcher11, preferences23, lessonRepository9, sharedUserRepository4, progressRepository10, profileRepository2, connectivityChecker5, completeLessonUseCase, lessonMapper1, statisticsRepository, exerciseRepository2, reminderRepository, clockFactory, chatRepository1);
        km.a_2<s_2> scheduler13 = this.schedulerProvider;
        km.a_2<nl.b_2> dispatcher12 = dispatcherProvider;
        km.a_2<chat2.ChatRepository> chatRepository2 = this.chatRepositoryProvider;
        // Same factory class as the content repository and progress API, here with scheduler,
        // dispatcher, chat repository and 1. It yields the chat view model.
        chatViewModelProvider = new content.ContentRepositoryFactory(scheduler13, dispatcher12, chatRepository2, 1);
        km.a_2<nl.b_2> dispatcher13 = dispatcherProvider;
        km.a_2<progress.ProgressRepository> progressRepository11 = progressRepositoryProvider;
        km.a_2<s_2> scheduler14 = this.schedulerProvider;
        streakViewModelProvider = new modules.ProvideHttpClientFactory(dispatcher13, progressRepository11, scheduler14);
        km.a_2<s_2> scheduler15 = this.schedulerProvider;
        km.a_2<exercise.ExerciseRepository> exerciseRepository3 = this.exerciseRepositoryProvider;
        wordsViewModelProvider = new modules.ProvideLessonDbFactory(scheduler15, exerciseRepository3);
        km.a_2<s_2> scheduler16 = this.schedulerProvider;
        km.a_2<nl.b_2> dispatcher14 = dispatcherProvider;
        km.a_2<exercise.ExerciseRepository> exerciseRepository4 = this.exerciseRepositoryProvider;
        km.a_2<shareduser.SharedUserRepository> sharedUserRepository5 = sharedUserRepositoryProvider;
        km.a_2<progress.ProgressRepository> progressRepository12 = progressRepositoryProvider;
        km.a_2<tracking.EventTracker> eventTracker2 = eventTrackerProvider;
        km.a_2<DeviceInfo> deviceInfo3 = this.deviceInfoProvider;
        exercisesSessionViewModelProvider = new exercisesession.ExercisesSessionViewModelFactory(scheduler16, dispatcher14, exerciseRepository4, sharedUserRepository5, progressRepository12, eventTracker2, deviceInfo3);
        km.a_2<exercise.ExerciseRepository> exerciseRepository5 = this.exerciseRepositoryProvider;
        km.a_2<s_2> scheduler17 = this.schedulerProvider;
        sessionResultsViewModelProvider = new modules.ProvideTutorsDbFactory(exerciseRepository5, scheduler17);
        km.a_2<exercise.ExerciseRepository> exerciseRepository6 = this.exerciseRepositoryProvider;
        km.a_2<s_2> scheduler18 = this.schedulerProvider;
        exercisesProgressViewModelProvider = new locale.LocaleProviderFactory(exerciseRepository6, scheduler18, 1);
        km.a_2<app.tracking.AnalyticsTracker> analyticsTracker4 = this.analyticsTrackerProvider;
        km.a_2<utils.Preferences> preferences24 = this.preferencesProvider;
        routingViewModelProvider = new skill.SkillRepositoryFactory(analyticsTracker4, preferences24, 1);
        km.a_2<y_2> retrofit9 = this.retrofitProvider;
        km.a_2<Context> context21 = this.contextProvider;
        km.a_2 issueApiFactory = new modules.ProvideResourcesFactory(networkModule, retrofit9, context21, 1);
        if (!(issueApiFactory instanceof bl.b_2)) {
            issueApiFactory = new bl.b_2<>(issueApiFactory);
        }
        issueApiProvider = issueApiFactory;
        km.a_2<utils.Preferences> preferences25 = this.preferencesProvider;
        km.a_2<Context> context22 = this.contextProvider;
        // The issue repository takes the wrapped issue API, since issueApiFactory was reassigned
        // to its wrapper.
        km.a_2 issueRepositoryFactory = new issue.IssueRepositoryFactory(issueApiFactory, preferences25, context22);
        issueRepositoryImplProvider = issueRepositoryFactory;
        if (!(issueRepositoryFactory instanceof bl.b_2)) {
            issueRepositoryFactory = new bl.b_2<>(issueRepositoryFactory);
        }
        issueRepositoryProvider = issueRepositoryFactory;
        km.a_2<s_2> scheduler19 = this.schedulerProvider;
        reportIssueViewModelProvider = new statistics.StatisticsRepositoryFactory(issueRepositoryFactory, scheduler19, 1);
        km.a_2<exercise.ExerciseRepository> exerciseRepository7 = this.exerciseRepositoryProvider;
        grammarViewModelProvider = new contentdomain.ContentUseCaseFactory(exerciseRepository7, 2);
        km.a_2<skill.SkillRepository> skillRepository3 = skillRepositoryProvider;
        km.a_2<s_2> scheduler20 = this.schedulerProvider;
        km.a_2<shareduser.SharedUserRepository> sharedUserRepository6 = sharedUserRepositoryProvider;
        km.a_2<progress.ProgressRepository> progressRepository13 = progressRepositoryProvider;
        skillsViewModelProvider = new skills.SkillsViewModelFactory(skillRepository3, scheduler20, sharedUserRepository6, progressRepository13);
        km.a_2<y_2> retrofit10 = this.retrofitProvider;
        km.a_2<Context> context23 = this.contextProvider;
        km.a_2 onboardingApiFactory = new ProvideOnboardingApiFactory(networkModule, retrofit10, context23);
        onboardingApiProvider = !(onboardingApiFactory instanceof bl.b_2) ? new bl.b_2<>(onboardingApiFactory) : onboardingApiFactory;
        km.a_2<Context> context24 = this.contextProvider;
        km.a_2<api.OnboardingApi> onboardingApi = onboardingApiProvider;
        km.a_2 onboardingRepositoryFactory = new onboarding.OnboardingRepositoryFactory(context24, onboardingApi, 0);
        this.onboardingRepositoryImplProvider = onboardingRepositoryFactory;
        if (!(onboardingRepositoryFactory instanceof bl.b_2)) {
            onboardingRepositoryFactory = new bl.b_2<>(onboardingRepositoryFactory);
        }
        onboardingRepositoryProvider = onboardingRepositoryFactory;
        km.a_2<s_2> scheduler21 = this.schedulerProvider;
        km.a_2<nl.b_2> dispatcher15 = dispatcherProvider;
        this.onboardingViewModelProvider = new ProvideChatApiFactory(onboardingRepositoryFactory, scheduler21, dispatcher15);
        // Sized for the 24 view models put below. Adding a view model without raising the number
        // only makes the builder's initial size too small.
        bl.a_2.a_3 mapBuilder = new bl.c_2.b_2<>(24, null);
        km.a_2<login.LoginViewModel> loginViewModel = this.loginViewModelProvider;
        LinkedHashMap entries1 = mapBuilder.a;
        // Every view-model provider must be non-null here, otherwise construction fails with the
        // message "provider". A field read before it is assigned would fail at this check.
        Objects.requireNonNull(loginViewModel, "provider");
        // Keys are view-model classes. A second put with the same class replaces the earlier
        // provider, and LinkedHashMap keeps insertion order.
        entries1.put(login.LoginViewModel.class, loginViewModel);
        km.a_2<app.di.screens.HomeViewModel> homeViewModel = homeViewModelProvider;
        LinkedHashMap entries2 = mapBuilder.a;
        Objects.requireNonNull(homeViewModel, "provider");
        entries2.put(app.di.screens.HomeViewModel.class, homeViewModel);
        km.a_2<dashboard.DashboardViewModel> dashboardViewModel = dashboardViewModelProvider;
        LinkedHashMap entries3 = mapBuilder.a;
        Objects.requireNonNull(dashboardViewModel, "provider");
        entries3.put(dashboard.DashboardViewModel.class, dashboardViewModel);
        km.a_2<app.accountdetails.AccountDetailsViewModel> accountDetailsViewModel = accountDetailsViewModelProvider;
        LinkedHashMap entries4 = mapBuilder.a;
        Objects.requireNonNull(accountDetailsViewModel, "provider");
        entries4.put(app.accountdetails.AccountDetailsViewModel.class, accountDetailsViewModel);
        km.a_2<TutorsViewModel> tutorsViewModel = this.tutorsViewModelProvider;
        LinkedHashMap entries5 = mapBuilder.a;
        Objects.requireNonNull(tutorsViewModel, "provider");
        entries5.put(TutorsViewModel.class, tutorsViewModel);
        km.a_2<subscription.SubscriptionViewModel> subscriptionViewModel = this.subscriptionViewModelProvider;
        LinkedHashMap entries6 = mapBuilder.a;
        Objects.requireNonNull(subscriptionViewModel, "provider");
        entries6.put(subscription.SubscriptionViewModel.class, subscriptionViewModel);
        km.a_2<feedback2.FeedbackViewModel> feedbackViewModel = this.feedbackViewModelProvider;
        LinkedHashMap entries7 = mapBuilder.a;
        Objects.requireNonNull(feedbackViewModel, "provider");
        entries7.put(feedback2.FeedbackViewModel.class, feedbackViewModel);
        km.a_2<practice.PracticeViewModel> practiceViewModel = this.practiceViewModelProvider;
        LinkedHashMap entries8 = mapBuilder.a;
        Objects.requireNonNull(practiceViewModel, "provider");
        entries8.put(practice.PracticeViewModel.class, practiceViewModel);
        km.a_2<progressui.ProgressViewModel> progressViewModel = this.progressViewModelProvider;
        LinkedHashMap entries9 = mapBuilder.a;
        Objects.requireNonNull(progressViewModel, "provider");
        entries9.put(progressui.ProgressViewModel.class, progressViewModel);
        km.a_2<SettingsViewModel> settingsViewModel = settingsViewModelProvider;
        LinkedHashMap entries10 = mapBuilder.a;
        Objects.requireNonNull(settingsViewModel, "provider");
        entries10.put(SettingsViewModel.class, settingsViewModel);
        km.a_2<app.licenses.LicensesViewModel> licensesViewModel = licensesViewModelProvider;
        LinkedHashMap entries11 = mapBuilder.a;
        Objects.requireNonNull(licensesViewModel, "provider");
        entries11.put(app.licenses.LicensesViewModel.class, licensesViewModel);
        km.a_2<profileui.ProfileViewModel> profileViewModel = profileViewModelProvider;
        LinkedHashMap entries12 = mapBuilder.a;
        Objects.requireNonNull(profileViewModel, "provider");
        entries12.put(profileui.ProfileViewModel.class, profileViewModel);
        km.a_2<app.lessons.viewmodel.LessonsViewModel> lessonsViewModel = lessonsViewModelProvider;
        LinkedHashMap entries13 = mapBuilder.a;
        Objects.requireNonNull(lessonsViewModel, "provider");
        entries13.put(app.lessons.viewmodel.LessonsViewModel.class, lessonsViewModel);
        km.a_2<chatviewmodel.ChatViewModel> chatViewModel = chatViewModelProvider;
        LinkedHashMap entries14 = mapBuilder.a;
        Objects.requireNonNull(chatViewModel, "provider");
        entries14.put(chatviewmodel.ChatViewModel.class, chatViewModel);
        km.a_2<streak.StreakViewModel> streakViewModel = streakViewModelProvider;
        LinkedHashMap entries15 = mapBuilder.a;
        Objects.requireNonNull(streakViewModel, "provider");
        entries15.put(streak.StreakViewModel.class, streakViewModel);
        km.a_2<app.exercises3.WordsViewModel> wordsViewModel = wordsViewModelProvider;
        LinkedHashMap entries16 = mapBuilder.a;
        Objects.requireNonNull(wordsViewModel, "provider");
        entries16.put(app.exercises3.WordsViewModel.class, wordsViewModel);
        km.a_2<ExercisesSessionViewModel> exercisesSessionViewModel = exercisesSessionViewModelProvider;
        LinkedHashMap entries17 = mapBuilder.a;
        Objects.requireNonNull(exercisesSessionViewModel, "provider");
        entries17.put(ExercisesSessionViewModel.class, exercisesSessionViewModel);
        km.a_2<app.exercise.content.SessionResultsViewModel> sessionResultsViewModel = sessionResultsViewModelProvider;
        LinkedHashMap entries18 = mapBuilder.a;
        Objects.requireNonNull(sessionResultsViewModel, "provider");
        entries18.put(app.exercise.content.SessionResultsViewModel.class, sessionResultsViewModel);
        km.a_2<exercisesprogress.ExercisesProgressViewModel> exercisesProgressViewModel = exercisesProgressViewModelProvider;
        LinkedHashMap entries19 = mapBuilder.a;
        Objects.requireNonNull(exercisesProgressViewModel, "provider");
        entries19.put(exercisesprogress.ExercisesProgressViewModel.class, exercisesProgressViewModel);
        km.a_2<routing.RoutingViewModel> routingViewModel = routingViewModelProvider;
        LinkedHashMap entries20 = mapBuilder.a;
        Objects.requireNonNull(routingViewModel, "provider");
        entries20.put(routing.RoutingViewModel.class, routingViewModel);
        km.a_2<reportissue.ReportIssueViewModel> reportIssueViewModel = reportIssueViewModelProvider;
        LinkedHashMap entries21 = mapBuilder.a;
        Objects.requireNonNull(reportIssueViewModel, "provider");
        entries21.put(reportissue.ReportIssueViewModel.class, reportIssueViewModel);
        km.a_2<grammar.GrammarViewModel> grammarViewModel = grammarViewModelProvider;
        LinkedHashMap entries22 = mapBuilder.a;
        Objects.requireNonNull(grammarViewModel, "provider");
        entries22.put(grammar.GrammarViewModel.class, grammarViewModel);
        km.a_2<skills.SkillsViewModel> skillsViewModel = skillsViewModelProvider;
        LinkedHashMap entries23 = mapBuilder.a;
        Objects.requireNonNull(skillsViewModel, "provider");
        entries23.put(skills.SkillsViewModel.class, skillsViewModel);
        km.a_2<onboardingui.OnboardingViewModel> onboardingViewModel = this.onboardingViewModelProvider;
        LinkedHashMap entries24 = mapBuilder.a;
        Objects.requireNonNull(onboardingViewModel, "provider");
        entries24.put(onboardingui.OnboardingViewModel.class, onboardingViewModel);
        // The map is built once from the builder's entries and stored as viewModelMapProvider. The
        // view-model factory is created from this same object.
        bl.c_2 viewModelMap = (bl.c_2) (this.viewModelMapProvider = new bl.c_2<>(mapBuilder.a, null));
        // SwitchingProvider with 0 yields the ViewModelFactory over the map. Any view model
        // missing from the map is absent from this factory.
        km.a_2 viewModelFactory = new SwitchingProvider(viewModelMap, 0);
        this.viewModelFactoryProvider = !(viewModelFactory instanceof bl.b_2) ? new bl.b_2<>(viewModelFactory) : viewModelFactory;
        km.a_2<Context> context25 = this.contextProvider;
        km.a_2<utils.Preferences> preferences26 = this.preferencesProvider;
        // Same factory class as the account-details view model, here with context, preferences and
        // 1.
        km.a_2 reminderSchedulerFactory = new accountdetails.AccountDetailsViewModelFactory(context25, preferences26, 1);
        reminderSchedulerImplProvider = reminderSchedulerFactory;
        reminderSchedulerProvider = !(reminderSchedulerFactory instanceof bl.b_2) ? new bl.b_2<>(reminderSchedulerFactory) : reminderSchedulerFactory;
        km.a_2<Context> context26 = this.contextProvider;
        km.a_2 soundPlayerFactory = new lessondomain.LessonUseCaseFactory(context26, 3);
        soundPlayerProvider = !(soundPlayerFactory instanceof bl.b_2) ? new bl.b_2<>(soundPlayerFactory) : soundPlayerFactory;
        km.a_2<Context> context27 = this.contextProvider;
        km.a_2<user.UserRepository> userRepository10 = userRepositoryProvider;
        km.a_2 deepLinkHandlerFactory = new auth.AuthRepositoryFactory(context27, userRepository10, 3);
        this.deepLinkHandlerProvider = !(deepLinkHandlerFactory instanceof bl.b_2) ? new bl.b_2<>(deepLinkHandlerFactory) : deepLinkHandlerFactory;
        km.a_2<RaltefenApplication> raltefenApplication3 = raltefenApplicationProvider;
        km.a_2<utils.Preferences> preferences27 = this.preferencesProvider;
        km.a_2<ConnectivityChecker> connectivityChecker6 = this.connectivityCheckerProvider;
        km.a_2<app.tracking.AnalyticsTracker> analyticsTracker5 = this.analyticsTrackerProvider;
        // The lifecycle observer needs the application, preferences, connectivity checker and
        // analytics tracker, all assigned earlier.
        km.a_2 appLifecycleObserverFactory = new appstate.AppLifecycleObserverFactory(raltefenApplication3, preferences27, connectivityChecker6, analyticsTracker5);
        this.appLifecycleObserverProvider = !(appLifecycleObserverFactory instanceof bl.b_2) ? new bl.b_2<>(appLifecycleObserverFactory) : appLifecycleObserverFactory;
    }

    /**
     * Reads the context straight from appModule each time, without going through contextProvider.
     */
    public final Context context() {
        return feedbackdomain.FeedbackUseCaseFactory.provideContext(appModule);
    }

    /**
     * Returns a new checker on every call. It is a separate object from anything created through
     * connectivityCheckerProvider.
     */
    public final ConnectivityChecker connectivityChecker() {
        return new ConnectivityChecker(context());
    }

    /**
     * Builds a new tracker on each call from td.b_2.a() and the module's context, separately from
     * analyticsTrackerProvider.
     */
    public final app.tracking.AnalyticsTracker analyticsTracker() {
        td.b_2 analyticsInstance = td.b_2.a();
        Context context = context();
        return new app.tracking.AnalyticsTracker(analyticsInstance, context);
    }

    public final Resources resources() {
        modules.AppModule module = appModule;
        // Builds resources from appModule, its context and preferences() on each call, without
        // going through resourcesProvider.
        return modules.ProvideResourcesFactory.provideResources(module, feedbackdomain.FeedbackUseCaseFactory.provideContext(module), preferences());
    }

    public final utils.Preferences preferences() {
        Context context = context();
        // Preferences come from the companion's getInstance for the module's context rather than
        // from preferencesProvider.
        return utils.Preferences.Companion.getInstance(context);
    }
}
