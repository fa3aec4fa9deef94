/*
 * Holds one DRM scheme entry (UUID, optional MIME type, payload bytes and a secure-decryption
 * flag) and carries it across an Android Parcel. writeToParcel emits fields in exactly the order
 * the Parcel constructor reads them, so both must change together.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeData2 implements Parcelable {
    public static final Parcelable.Creator<DrmSchemeData2> CREATOR = new DrmSchemeDataCreator();
    public final String mimeType;
    public final byte[] data;
    public final boolean requiresSecureDecryption;
    public final UUID uuid;
    // cached hash code, 0 until first computed
    public int hash;

    public DrmSchemeData2(Parcel in) {
        // Rebuilds the UUID from two longs, most significant half first, mirroring writeToParcel.
        this.uuid = new UUID(in.readLong(), in.readLong());
        String mimeType = in.readString();
        this.mimeType = mimeType;
        this.data = in.createByteArray();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        this.requiresSecureDecryption = (boolean)(in.readByte() != 0);
    }

    /**
     * Rejects a null uuid or data, but mimeType may be null.
     */
    public DrmSchemeData2(UUID uuid, String mimeType, byte[] data) {
        this.uuid = Objects.requireNonNull(uuid);
        this.mimeType = mimeType;
        this.data = Objects.requireNonNull(data);
        // Entries built this way never require secure decryption.
        this.requiresSecureDecryption = false;
    }



    public boolean equals(Object obj) {
        if (!(obj instanceof DrmSchemeData2)) {
            return false;
        } else if (obj == this) {
            return true;
        } else {
            DrmSchemeData2 other = (DrmSchemeData2)obj;
            // requiresSecureDecryption is not compared, so two entries differing only in that flag
            // are equal, which matches hashCode leaving it out.
            return Objects.equals(this.mimeType, other.mimeType) && Util.areEqual(this.uuid, other.uuid) && Arrays.equals(this.data, other.data);
        }
    }

    public int hashCode() {
        // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on every
        // call.
        if (this.hash == 0) {
            int result = this.uuid.hashCode() * 31;
            result = androidx.appcompat.widget.r0_2.c(this.mimeType, result, 31) + Arrays.hashCode(this.data);
            this.hash = result;
        }

        return this.hash;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uuid.getMostSignificantBits());
        dest.writeLong(this.uuid.getLeastSignificantBits());
        dest.writeString(this.mimeType);
        dest.writeByteArray(this.data);
        dest.writeByte((byte)(this.requiresSecureDecryption ? 1 : 0));
    }
}
