package app.rx.plugins;

import errors.OffsetSource;

import functions.ValueConsumer;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.Objects;
import java.util.concurrent.Callable;

import reactive.Scheduler;

/**
 * Plugin container for customizing some default behavior in RxJava 2.
 */
public final class RxPlugins {
    /** The error handler. */
    public static volatile ValueConsumer<? super Throwable> errorHandler;

    /**
     * A null scheduler from the callable raises NullPointerException. That and any other throwable
     * from the call pass through OffsetSource.wrapOrThrow.
     */
    public static Scheduler requireScheduler(Callable<Scheduler> run) {
        try {
            return Objects.requireNonNull(run.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw OffsetSource.wrapOrThrow(ex);
        }
    }

    /**
     * Calls the associated error handler function.
     *
     * <ul>
     *   <li>If the supplied error is {@code null} a {@link NullPointerException} is used instead.</li>
     *   <li>Errors of other than the recognized types are wrapped in {@link UndeliverableException}.</li>
     *   <li>If no error handler function is set, the error is printed with a stacktrace and
     *   passed to the current thread's uncaught exception handler.</li>
     *   <li>If the error handler function throws an error itself, that error is printed and passed
     *   to the uncaught exception handler, followed by the original error.</li>
     * </ul>
     *
     * @param error the error to deliver
     */
    public static void onError(Throwable error) {
        // The volatile field is read once, so the null check and the call below use the same
        // handler even if it is changed concurrently.
        ValueConsumer<? super Throwable> handler = RxPlugins.errorHandler;
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // instanceof also admits subclasses of these types. Any other type, checked exceptions
            // included, reaches the handler only inside UndeliverableException.
            boolean recognized = error instanceof OnErrorNotImplementedException
                    || error instanceof MissingBackpressureException
                    || error instanceof IllegalStateException
                    || error instanceof NullPointerException
                    || error instanceof IllegalArgumentException
                    || error instanceof CompositeException;
            if (!recognized) {
                error = new UndeliverableException(error);
            }
        }
        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable handlerError) {
                handlerError.printStackTrace();
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                uncaughtExceptionHandler.uncaughtException(currentThread, handlerError);
            }
        }
        error.printStackTrace();  // don't swallow the error
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
        uncaughtExceptionHandler.uncaughtException(currentThread, error);
    }
}
