/*
 * Supplies a new UserRepositoryImpl on each get(), taking a UserDao from the wrapped provider at
 * that moment rather than at construction.
 */
package app.user;

import inject.Provider;

public final class UserRepositoryFactory implements Provider<UserRepositoryImpl> {
    private final Provider<UserDao> userDaoProvider;

    public UserRepositoryFactory(Provider<UserDao> userDaoProvider) {
        this.userDaoProvider = userDaoProvider;
    }

    public static UserRepositoryFactory create(Provider<UserDao> userDaoProvider) {
        return new UserRepositoryFactory(userDaoProvider);
    }

    /**
     * Builds the repository directly from a dao without the provider. get() also goes through
     * here.
     */
    public static UserRepositoryImpl newInstance(UserDao userDao) {
        return new UserRepositoryImpl(userDao);
    }

    @Override
    public UserRepositoryImpl get() {
        return newInstance(userDaoProvider.get());
    }
}
