/*
 * Builds a new TutorRepositoryImpl on every get call from whatever TutorDao the injected provider
 * returns. create wraps a provider in a new factory, and newInstance builds a repository straight
 * from a given TutorDao.
 */
package app.tutor;

import km.Provider;

/**
 * {@code TutorRepositoryImpl}'s factory class.
 */
public final class TutorRepositoryFactory implements Provider<TutorRepositoryImpl> {
    private final Provider<TutorDao> tutorDaoProvider;

    public TutorRepositoryFactory(Provider<TutorDao> tutorDaoProvider) {
        this.tutorDaoProvider = tutorDaoProvider;
    }

    @Override
    public TutorRepositoryImpl get() {
        return newInstance(tutorDaoProvider.get());
    }

    public static TutorRepositoryFactory create(Provider<TutorDao> tutorDaoProvider) {
        return new TutorRepositoryFactory(tutorDaoProvider);
    }

    public static TutorRepositoryImpl newInstance(TutorDao tutorDao) {
        return new TutorRepositoryImpl(tutorDao);
    }
}
