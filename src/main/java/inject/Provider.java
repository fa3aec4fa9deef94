package inject;

/** javax.inject's Provider under the name that some of the app's DI factories implement. */
public interface Provider<T> extends km.a_2<T> {
}
