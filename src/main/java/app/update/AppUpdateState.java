/*
 * An immutable value that holds the state of an app update install: status, bytes downloaded,
 * total bytes, error code and package name. The single-letter InstallState accessors each return
 * one of these fields. equals, hashCode and toString are all built from the same five values.
 */
package app.update;

import com.google.android.play.core.install.InstallState;

/** Default implementation of {@link InstallState}. */
public final class AppUpdateState extends InstallState {

  public final int installStatus;
  public final long bytesDownloaded;
  public final long totalBytesToDownload;
  public final int installErrorCode;
  public final String packageName;

  public AppUpdateState(
      int installStatus,
      long bytesDownloaded,
      long totalBytesToDownload,
      int installErrorCode,
      String packageName) {
    this.installStatus = installStatus;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.installErrorCode = installErrorCode;
    // This check runs after the other fields are assigned, but a null package name still aborts
    // construction, so no instance ever holds a null name.
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
  }

  @Override
  public int c() {
    return installStatus;
  }

  @Override
  public long a() {
    return bytesDownloaded;
  }

  @Override
  public long e() {
    return totalBytesToDownload;
  }

  @Override
  public int b() {
    return installErrorCode;
  }

  @Override
  public String d() {
    return packageName;
  }

  @Override
  public String toString() {
    return "InstallState{"
        + "installStatus="
        + installStatus
        + ", "
        + "bytesDownloaded="
        + bytesDownloaded
        + ", "
        + "totalBytesToDownload="
        + totalBytesToDownload
        + ", "
        + "installErrorCode="
        + installErrorCode
        + ", "
        + "packageName="
        + packageName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds against any InstallState, not only this class, because the comparison goes
    // through the accessors.
    if (o instanceof InstallState) {
      InstallState that = (InstallState) o;
      return (this.installStatus == that.c())
          && (this.bytesDownloaded == that.a())
          && (this.totalBytesToDownload == that.e())
          && (this.installErrorCode == that.b())
          && (this.packageName.equals(that.d()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing. A long is folded by XOR-ing
    // its high half into its low half, then cut to an int, so 4294967297 becomes 1 ^ 4294967297 =
    // 4294967296, which contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= installStatus;
    h$ *= 1000003;
    h$ ^= (bytesDownloaded >>> 32) ^ bytesDownloaded;
    h$ *= 1000003;
    h$ ^= (totalBytesToDownload >>> 32) ^ totalBytesToDownload;
    h$ *= 1000003;
    h$ ^= installErrorCode;
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    return h$;
  }
}
