/*
 * Connection for one use: once the client arrives, it calls c(0L) and immediately unbinds from the
 * stored Context.
 */
package r;

import android.content.ComponentName;
import android.content.Context;

public final class a_2 extends d_2 {
  public final Context D;

  public a_2(Context context) {
    this.D = context;
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
  }

  @Override
  public final void a(ComponentName componentName, b_2 client) {
    client.c(0L);
    this.D.unbindService(this);
  }
}
