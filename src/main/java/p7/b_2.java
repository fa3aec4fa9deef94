/*
 * Immutable: the constructor's id, context and event are stored once and each accessor returns its
 * field unchanged, with no copying or checks, so a null passes straight through.
 */
package p7;

/** The PersistedEvent that datatransport builds (its AutoValue class) under its R8 name. */
public final class b_2 extends j_2 {
    private final long id;
    private final i7.p_2 context;
    private final i7.l_2 event;

    public b_2(long id, i7.p_2 context, i7.l_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public i7.l_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public i7.p_2 c() {
        return context;
    }
}
