package inject;

/** javax.inject's Provider under the name that the view-model factories implement. */
public interface ProviderHolder<T> extends km.a_2<T> {
}
