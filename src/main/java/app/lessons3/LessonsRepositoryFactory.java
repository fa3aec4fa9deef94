/*
 * Builds a LessonRepositoryImpl from eight injected provider holders. The constructor only stores
 * the holders. get() resolves seven of them and passes them, together with the unresolved locale
 * holder, to a new LessonRepositoryImpl in a fixed positional order. Each call creates a new
 * repository instance.
 */
package app.lessons3;

import android.content.Context;

import api.LessonApi;

import app.exercises2.LessonMapper;
import app.lesson.LessonDao;
import app.lesson.LessonRepository;
import app.lesson.text.AppPreferences;
import app.model.LocaleConfigurer;

import inject.ProviderHolder;

import pk.RaltefenRemoteSettings;

/**
 * Field names do not match the held types, so go by the generic type; for example mapperProvider
 * supplies the LessonDao and dispatcherProvider the LocaleConfigurer.
 */
public final class LessonsRepositoryFactory implements ProviderHolder {
    public final ProviderHolder<Context> contextProvider;
    public final ProviderHolder<LessonDao> mapperProvider;
    /**
     * The single-type import of app.lesson.LessonRepository takes precedence over any
     * LessonRepository in this package, so this holder supplies the app.lesson type.
     */
    public final ProviderHolder<LessonRepository> lessonsProvider;
    public final ProviderHolder<LessonApi> authProvider;
    public final ProviderHolder<LocaleConfigurer> dispatcherProvider;
    public final ProviderHolder<LessonMapper> productProvider;
    public final ProviderHolder<RaltefenRemoteSettings> analyticsProvider;
    public final ProviderHolder<AppPreferences> userProvider;

    public LessonsRepositoryFactory(ProviderHolder<Context> contextProvider, ProviderHolder<LessonRepository> lessonsProvider, ProviderHolder<LessonMapper> productProvider, ProviderHolder<LessonApi> authProvider, ProviderHolder<AppPreferences> userProvider, ProviderHolder<LessonDao> mapperProvider, ProviderHolder<LocaleConfigurer> dispatcherProvider, ProviderHolder<RaltefenRemoteSettings> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.lessonsProvider = lessonsProvider;
        this.productProvider = productProvider;
        this.authProvider = authProvider;
        this.userProvider = userProvider;
        this.mapperProvider = mapperProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // The locals rename the holders after the repository parameters they fill; for example
        // productProvider becomes defLanguageLocaleProvider even though it holds a LessonMapper.
        ProviderHolder<Context> context = contextProvider;
        ProviderHolder<LessonRepository> lessonDatabase = lessonsProvider;
        ProviderHolder<LessonMapper> defLanguageLocaleProvider = productProvider;
        ProviderHolder<LessonApi> lessonApi = authProvider;
        ProviderHolder<AppPreferences> preferences = userProvider;
        ProviderHolder<LessonDao> lessonDao = mapperProvider;
        ProviderHolder<LocaleConfigurer> locale = dispatcherProvider;
        ProviderHolder<RaltefenRemoteSettings> remoteSettings = analyticsProvider;
        // The locale provider is passed on unresolved
        return new LessonRepositoryImpl(context.get(), lessonDatabase.get(), defLanguageLocaleProvider.get(), lessonApi.get(), preferences.get(), lessonDao.get(), locale, remoteSettings.get());
    }
}
