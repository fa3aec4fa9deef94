package ic;

/** A Crashlytics transform marker under its R8 name, as a merged lambda class reads it; the app makes none. */
public abstract class b_2 {
}
