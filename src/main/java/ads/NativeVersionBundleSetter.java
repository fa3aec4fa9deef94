package ads;

import android.os.Bundle;

/**
 * Writes the native version into a {@link Bundle}.
 */
public final class NativeVersionBundleSetter implements ValueWriter {
  public static final NativeVersionBundleSetter INSTANCE = new NativeVersionBundleSetter();

  @Override
  public void writeTo(Object instance) {
    ((Bundle) instance).putInt("native_version", 0);
  }
}
