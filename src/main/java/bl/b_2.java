/*
 * Calls the provider at most once and caches the result in instance using double-checked locking;
 * later calls read the volatile field without taking the lock.
 */
package bl;

/** Dagger's DoubleCheck under its R8 name: hands out the one object that its provider makes, made on first use. */
public final class b_2<T> implements inject.ProviderHolder<T> {
    private final km.a_2<T> provider;
    private volatile Object instance = UNSET;
    /**
     * A private sentinel, not null, marks that no object has been made yet, so a null result is
     * cached too.
     */
    private static final Object UNSET = new Object();

    public b_2(km.a_2<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                }
            }
        }
        return (T) result;
    }
}
