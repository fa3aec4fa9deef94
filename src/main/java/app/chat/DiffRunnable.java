/*
 * Computes a RecyclerView diff between the adapter's old message list and a new one, then hands
 * the result back through a Handler. The DiffUtil work runs on whatever thread executes run. The
 * new list and the diff result are then posted together as an AdapterUpdateRunnable, so the
 * adapter is updated on the handler's thread.
 */
package app.chat;

import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;

import ads.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import tasks.AdapterUpdateRunnable;

public final class DiffRunnable implements Runnable {

  public final ArrayList oldItems;

  public final List newItems;

  public final Handler handler;

  public final ChatMessageAdapter adapter;

  @Override
  public final void run() {
    ArrayList list = this.oldItems;
    List list2 = this.newItems;
    Handler handler = this.handler;
    ChatMessageAdapter chatMessageAdapter = this.adapter;
    Intrinsics.checkNotNullParameter((Object) list, "$oldItems");
    Intrinsics.checkNotNullParameter((Object) list2, "$this_calculateDifference");
    Intrinsics.checkNotNullParameter((Object) handler, "$handler");
    Intrinsics.checkNotNullParameter((Object) chatMessageAdapter, "this$0");
    ChatDiffCallback chatDiffCallback = new ChatDiffCallback(list, list2);
    // Passing true turns on move detection, so reordered messages come out as moves rather than
    // remove-and-insert pairs.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(chatDiffCallback, true);
    // The update is posted rather than applied here, so the adapter is only touched on the
    // handler's looper thread.
    handler.post(new AdapterUpdateRunnable(chatMessageAdapter, list2, diffResult, 1));
  }

  public DiffRunnable(ArrayList list, List list2, Handler handler, ChatMessageAdapter chatMessageAdapter) {
    this.oldItems = list;
    this.newItems = list2;
    this.handler = handler;
    this.adapter = chatMessageAdapter;
  }
}
