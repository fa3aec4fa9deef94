package km;

/** javax.inject's Provider under its R8 name: what the app's DI factories implement. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
