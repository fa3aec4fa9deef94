package i7;

/** Datatransport's TransportContext under its R8 name, as the merged lambda classes cast to it; the app makes none. */
public abstract class p_2 {
}
