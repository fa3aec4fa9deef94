package hc;

/** Crashlytics' report model under its R8 name, as a merged lambda class hands it on; the app makes none. */
public abstract class a0_2 {
}
