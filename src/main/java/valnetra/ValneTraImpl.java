/*
 * Holds the shared no-op tracer and the rootTag token. The constructor accepts only that exact
 * token, compared by identity, and throws AssertionError for any other instance.
 */
package valnetra;

public class ValneTraImpl {
  public static final z5.b_2 noopTracer = new z5.b_2(Long.MIN_VALUE);
  public static final CrashlyticsUtils rootTag = new CrashlyticsUtils("", Long.MIN_VALUE);

  public ValneTraImpl(CrashlyticsUtils crashlyticsUtils) {
    super();
    boolean b = crashlyticsUtils == rootTag;
    if (!b) {
      throw new AssertionError("nope");
    }
  }
}
