/*
 * Provider that builds a new ExerciseRepositoryImpl from eight injected providers. The constructor
 * takes these in a fixed order: AppPreferences, ExerciseApi, Context, ExerciseMapper,
 * ExerciseProgressDao, SessionResultDao, AnalyticsTracker, DateFormatter. get() passes their
 * values to the repository in that same order. The field names do not describe their types, so go
 * by the generic type when rewiring.
 */
package app.exercise;

import android.content.Context;

import api.ExerciseApi;

import app.exercises.ExerciseProgressDao;
import app.exercises.SessionResultDao;

import app.exercises2.ExerciseMapper;

import app.tracking.AnalyticsTracker;

import app.lesson.text.AppPreferences;
import app.lesson.text.DateFormatter;

public final class SessionFactory implements km.a_2 {
    /**
     * Supplies the ExerciseApi, the repository's second argument.
     */
    public final km.a_2<ExerciseApi> analyticsProvider;
    public final km.a_2<SessionResultDao> cacheProvider;
    public final km.a_2<DateFormatter> clockProvider;
    public final km.a_2<Context> contextProvider;
    /**
     * Supplies the AnalyticsTracker, the seventh argument.
     */
    public final km.a_2<AnalyticsTracker> databaseProvider;
    public final km.a_2<ExerciseMapper> loggerProvider;
    public final km.a_2<AppPreferences> repositoryProvider;
    public final km.a_2<ExerciseProgressDao> storageProvider;

    public SessionFactory(km.a_2<AppPreferences> providerHolder, km.a_2<ExerciseApi> providerHolder2, km.a_2<Context> providerHolder3, km.a_2<ExerciseMapper> providerHolder4, km.a_2<ExerciseProgressDao> providerHolder5, km.a_2<SessionResultDao> providerHolder6, km.a_2<AnalyticsTracker> providerHolder7, km.a_2<DateFormatter> providerHolder8) {
        this.repositoryProvider = providerHolder;
        this.analyticsProvider = providerHolder2;
        this.contextProvider = providerHolder3;
        this.loggerProvider = providerHolder4;
        this.storageProvider = providerHolder5;
        this.cacheProvider = providerHolder6;
        this.databaseProvider = providerHolder7;
        this.clockProvider = providerHolder8;
    }

    /**
     * Nothing is cached here: each call creates a fresh repository and calls get() once on every
     * provider, so any sharing depends on the providers themselves.
     */
    @Override
    public Object get() {
        return new ExerciseRepositoryImpl(this.repositoryProvider.get(), this.analyticsProvider.get(), this.contextProvider.get(), this.loggerProvider.get(), this.storageProvider.get(), this.cacheProvider.get(), this.databaseProvider.get(), this.clockProvider.get());
    }
}
