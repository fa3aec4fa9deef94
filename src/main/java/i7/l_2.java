/*
 * Lets an event be copied into a builder, given extra key-value metadata, and built again as a new
 * event.
 */
package i7;

/** Datatransport's EventInternal under its R8 name, as the merged lambda classes cast to it; the app makes none. */
public abstract class l_2 {
    /** A builder that starts from this event. */
    public abstract a_2 j();

    /** EventInternal's Builder: a adds a metadata entry, b builds. */
    public interface a_2 {
        a_2 a(String key, String value);

        l_2 b();
    }
}
