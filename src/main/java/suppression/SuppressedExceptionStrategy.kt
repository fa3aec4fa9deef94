package suppression

import platform.ExceptionStrategy

internal open class SuppressedExceptionStrategy : ExceptionStrategy() {
  override fun suppress(target: Throwable, suppressed: Throwable) {
    // Only Android below API 19 uses the base strategy. Unknown SDK (null) uses addSuppressed
    // directly.
    if (AndroidSdkVersion.SDK_INT != null && AndroidSdkVersion.SDK_INT < 19) {
      super.suppress(target, suppressed)
    } else {
      target.addSuppressed(suppressed)
    }
  }

  /** SDK level of the running Android platform, or null when it cannot be read. */
  object AndroidSdkVersion {
    @JvmField
    val SDK_INT: Int? =
      try {
        // Reflection reads the level without an Android dependency; missing or non-positive values
        // become null.
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
      } catch (e: Throwable) {
        null
      }?.takeIf { it > 0 }
  }
}
