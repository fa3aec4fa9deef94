/*
 * Holds a UUID, an optional license URL, a MIME type and a byte array as one value that Android
 * can pass through a Parcel. writeToParcel writes the UUID as two longs, then the two strings,
 * then the array. The Parcel constructor reads them back in that same order, so the two must
 * change together. equals compares all four fields, the array by content, and hashCode computes
 * its result once and caches it in hashCodeCache.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {

  public static final Parcelable.Creator<DrmSchemeData> CREATOR = new DrmSchemeDataCreator();
  public final UUID uuid;
  public final String licenseUrl;
  public final String mimeType;
  public final byte[] data;
  /** Cached hash code, 0 until computed. */
  public int hashCodeCache;

  public DrmSchemeData(Parcel in) {
    // The most significant half is read first, matching the order used by writeToParcel.
    uuid = new UUID(in.readLong(), in.readLong());
    licenseUrl = in.readString();
    String mimeTypeValue = in.readString();
    int level = MediaUtil.level;
    mimeType = mimeTypeValue;
    data = in.createByteArray();
  }

  /**
   * Creates a new instance with the given {@code uuid}, {@code mimeType} and {@code data}. {@code
   * licenseUrl} is set to null.
   */
  public DrmSchemeData(UUID uuid, String mimeType, byte[] data) {
    // A null uuid throws NullPointerException here; the Parcel path always rebuilds a UUID from
    // two longs.
    this.uuid = Objects.requireNonNull(uuid);
    this.licenseUrl = null;
    this.mimeType = mimeType;
    this.data = data;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof DrmSchemeData)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    DrmSchemeData other = (DrmSchemeData) obj;
    return MediaUtil.areEqual(licenseUrl, other.licenseUrl)
        && MediaUtil.areEqual(mimeType, other.mimeType)
        && MediaUtil.areEqual(uuid, other.uuid)
        && Arrays.equals(data, other.data);
  }

  @Override
  public int hashCode() {
    // A computed hash of 0 cannot be told apart from "not computed", so such a hash is worked out
    // again on every call.
    if (hashCodeCache == 0) {
      int result = uuid.hashCode();
      result = 31 * result + (licenseUrl == null ? 0 : licenseUrl.hashCode());
      result = androidx.appcompat.widget.r0_2.c(mimeType, 31 * result, 31) + Arrays.hashCode(data);
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(uuid.getMostSignificantBits());
    dest.writeLong(uuid.getLeastSignificantBits());
    dest.writeString(licenseUrl);
    dest.writeString(mimeType);
    dest.writeByteArray(data);
  }

}
