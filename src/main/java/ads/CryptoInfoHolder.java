/*
 * Keeps a MediaCodec.CryptoInfo together with its own Pattern, which is created with zero
 * encrypted blocks and zero skipped blocks.
 */
package ads;

import android.media.MediaCodec;

/**
 * A wrapper around MediaCodec.CryptoInfo.
 */
public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        pattern =
                new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
