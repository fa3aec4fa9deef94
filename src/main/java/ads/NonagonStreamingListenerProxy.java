/*
 * Sends listener callbacks across a binder. Each call writes its one argument into a fresh parcel
 * and issues transaction code 1 for a ready stream or 2 for metadata, under the descriptor given
 * to the superclass.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class NonagonStreamingListenerProxy extends RemoteProxyBase
    implements StreamingResponseListener {
  public NonagonStreamingListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
  }

  @Override
  public final void onStreamReady(ParcelFileDescriptor parcelFileDescriptor) {
    Parcel data = obtainParcel();
    ParcelWriter.writeParcelable(data, parcelFileDescriptor);
    sendTransaction(1, data);
  }

  @Override
  public final void onMetadata(app.display.StreamMetadata metadata) {
    Parcel data = obtainParcel();
    ParcelWriter.writeParcelable(data, metadata);
    sendTransaction(2, data);
  }
}
