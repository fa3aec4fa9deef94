/*
 * Defers passing a chosen exercise to the chat screen's listener through onChoiceSelected.
 */
package app.chat2;

import ads.Intrinsics;

import app.lesson2.ChatLessonData;

public final class DispatchRunnable implements Runnable {
    public final ChatScreen chatScreen;

    public final ChatLessonData exercise;

    public DispatchRunnable(ChatScreen chatScreen, ChatLessonData exercise) {
        this.chatScreen = chatScreen;
        this.exercise = exercise;
    }

    @Override
    public final void run() {
        ChatScreen chatScreen = this.chatScreen;
        ChatLessonData exercise = this.exercise;
        Intrinsics.checkNotNullParameter(chatScreen, "this$0");
        // The listener is read when run executes, not when the runnable is built, so one set or
        // cleared in between is honoured; if it is null, the exercise is dropped without error.
        ExerciseListener listener = chatScreen.listener;
        if (listener != null) {
            listener.onChoiceSelected(exercise);
        }
    }
}
