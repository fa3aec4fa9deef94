package app.chat.feedback;

import ads.NullChecks;

import java.util.ArrayList;
import java.util.List;

import stream.Emitter;
import stream.OnSubscribe;

import database.AttachTask;
import database.DbQuery;

import listeners.ListenerEntry;
import listeners.ListenerRegistry;
import listeners.QueryKey;

import query.QuerySpec;

import checks.Asserts;

/**
 * On subscribe, listens on messages/section/lessonsId/channelId and forwards events to the emitter
 * through ChatEventListener.
 */
public final class MessageSubscriber implements OnSubscribe {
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
  public final void subscribe(Emitter emitter) {
    ChatDbReferences chatDbReferences = this.chatDbReferences;
    String section = this.section;
    String lessonsId = this.lessonsId;
    String channelId = this.channelId;
    String label = this.label;
    // Section is not checked, so a null section becomes the text null in the path.
    NullChecks.checkNotNullParameter(chatDbReferences, "this$0");
    NullChecks.checkNotNullParameter(lessonsId, "$lessonsId");
    NullChecks.checkNotNullParameter(channelId, "$channelId");
    DbQuery dbQuery = chatDbReferences.dbReference.child("messages/" + section + "/" + lessonsId + "/" + channelId);
    ChatEventListener chatEventListener = new ChatEventListener(emitter, chatDbReferences, label);
    QueryKey queryKey = new QueryKey(dbQuery.connection, chatEventListener, new QuerySpec(dbQuery.spec, dbQuery.queryParams));
    ListenerRegistry listenerRegistry = ListenerRegistry.instance;
    // Registry lists are created and extended under the map's lock so that concurrent subscribers
    // never lose an entry.
    synchronized (listenerRegistry.listeners) {
      List<ListenerEntry> list = listenerRegistry.listeners.get(queryKey);
      if (list == null) {
        list = new ArrayList<>();
        listenerRegistry.listeners.put(queryKey, list);
      }
      list.add(queryKey);
      // Also register under the default query for the same location
      if (!queryKey.spec.isDefault()) {
        QuerySpec normalize = QuerySpec.normalize(queryKey.spec.params);
        QueryKey queryKey2 = new QueryKey(queryKey.connection, queryKey.listener, normalize);
        List<ListenerEntry> list2 = listenerRegistry.listeners.get(queryKey2);
        if (list2 == null) {
          list2 = new ArrayList<>();
          listenerRegistry.listeners.put(queryKey2, list2);
        }
        list2.add(queryKey);
      }
      queryKey.attached = true;
      // Registering twice must fail, so the key must not already have a registry.
      Asserts.check(true ^ queryKey.isRegistered(), "");
      Asserts.check(queryKey.registry == null, "");
      queryKey.registry = listenerRegistry;
    }
    // The listener is attached on the connection only after the registry holds it.
    dbQuery.connection.addListener(new AttachTask(dbQuery, queryKey));
  }
}
