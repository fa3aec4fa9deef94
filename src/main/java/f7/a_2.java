package f7;

/** Datatransport's Logging tag holder under its R8 name, as the merged lambda classes read it; the app makes none. */
public abstract class a_2 {
}
