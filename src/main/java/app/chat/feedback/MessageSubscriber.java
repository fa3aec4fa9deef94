/*
 * Streams chat message events for one channel as an RxJava Observable. On each subscription it
 * builds the path messages/section/lessonsId/channelId and attaches a ChatEventListener that feeds
 * the emitter. It also registers a cancellable that detaches that same listener when the
 * subscriber disposes.
 */
package app.chat.feedback;

import ads.NullChecks;

import com.google.firebase.database.DatabaseReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.lesson.text.OptionalValue;
import app.lesson2.ChatTuple;

public final class MessageSubscriber implements ObservableOnSubscribe<OptionalValue<ChatTuple>> {
  public final ChatDbReferences chatDbReferences;
  public final String section;
  public final String lessonsId;
  public final String channelId;
  public final String label;

  public MessageSubscriber(ChatDbReferences chatDbReferences, String section, String lessonsId, String channelId, String label) {
    this.chatDbReferences = chatDbReferences;
    this.section = section;
    this.lessonsId = lessonsId;
    this.channelId = channelId;
    this.label = label;
  }

  @Override
  public final void subscribe(ObservableEmitter<OptionalValue<ChatTuple>> emitter) {
    ChatDbReferences chatDbReferences = this.chatDbReferences;
    String section = this.section;
    String lessonsId = this.lessonsId;
    String channelId = this.channelId;
    String label = this.label;
    NullChecks.checkNotNullParameter(chatDbReferences, "this$0");
    NullChecks.checkNotNullParameter(lessonsId, "$lessonsId");
    NullChecks.checkNotNullParameter(channelId, "$channelId");
    // section is joined without a null check, so a null section gives the segment "null", as in
    // messages/null/L1/C1; lessonsId and channelId are checked above.
    DatabaseReference dbQuery = chatDbReferences.dbReference.child("messages/" + section + "/" + lessonsId + "/" + channelId);
    ChatEventListener listener = new ChatEventListener(emitter, chatDbReferences, label);
    dbQuery.addChildEventListener(listener);
    // Removing the exact listener instance stops events once the subscriber disposes; each
    // subscription adds its own listener, so two subscribers mean two listeners on the path.
    emitter.setCancellable(() -> dbQuery.removeEventListener(listener));
  }
}
