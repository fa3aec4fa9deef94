/*
 * Returns either the Scheduler held in hm.a_2.c (kind 0) or a new CurrentUserSourceImpl. The
 * CurrentUserSourceImpl wraps an AuthUserRepository fetched from source, which for that branch
 * must be a km.a_2.
 */
package app.di2;

import ads.z1_2;

import app.auth5.AuthUserRepository;
import app.user.source.CurrentUserSourceImpl;

import java.util.Objects;

public final class SchedulerProvider implements km.a_2 {
    public final int kind;
    public final Object source;

    public SchedulerProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {

        switch (kind) {

            case 0:
                // source is only cast and checked for null here; the returned scheduler does not
                // depend on it.
                Objects.requireNonNull((h6.d_2) source);
                io.reactivex.Scheduler ioScheduler = hm.a_2.c;
                z1_2.f(ioScheduler, "io()");
                return ioScheduler;

            default:
                AuthUserRepository repository = (AuthUserRepository) ((km.a_2) source).get();
                return new CurrentUserSourceImpl(repository);
        }

    }
}
