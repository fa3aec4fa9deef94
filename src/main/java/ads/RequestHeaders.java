/*
 * Wraps a map from header names to value lists, keeping the given map itself; idCounter is one
 * atomic counter shared by all instances.
 */
package ads;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class RequestHeaders {
  public final Map<String, List<String>> headers;

  public static final AtomicLong idCounter = new AtomicLong();

  public RequestHeaders(RequestContext request, Uri uri, Map headers) {
    this.headers = headers;
  }
}
