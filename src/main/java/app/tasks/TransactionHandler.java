/*
 * Holds only a Channel, null until assigned; dispatch takes an event name plus an argument list.
 */
package app.tasks;

import java.util.List;

/**
 * The purchase plugin's transaction handler as the merged runnables of this package name it:
 * channel is where it dispatches events by name. The app holds no such plugin and makes none.
 */
public abstract class TransactionHandler {
    public Channel channel;

    public interface Channel {
        void dispatch(String event, List<?> arguments);
    }
}
