/*
 * Groups static crypto helpers and a refresh of event rules behind one class. poly1305Mac computes
 * a one-time MAC with 26-bit limb arithmetic; readLittleEndianLong loads key and message words and
 * writeLittleEndianInt writes the 16-byte tag. validateEcKey chains curveTypeFor,
 * hmacAlgorithmName and a point-format check, and each step throws on an unsupported value.
 * refreshConfig reloads EventRule from the settings JSON under CrashReporter guards, and
 * DeferredInitTask calls it with primaryInstance before setting initialized.
 */
package app.analytics

import ads.BufferPool
import ads.EcValidator
import ads.KeyHandle
import ads.KeyTemplateProvider
import androidx.appcompat.widget.r0_2
import androidx.recyclerview.widget.f_2
import app.auth2.EcKeyFormat
import app.auth2.HashFamily
import app.auth2.KeyValidator
import app.config.SettingsManager
import app.crash.CrashReporter
import core.AppContextProvider
import keys.KeyTemplates
import measurement.EntryPointAccessors
import measurement.KeyTemplateRegistry
import org.json.JSONException
import org.json.JSONObject
import tokens.ResumeToken
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException

/**
 * Instances hold no state of their own; the companion builds three separate instances and holds
 * the shared flag.
 */
class CryptoHelper() : KeyTemplateProvider, EntryPointAccessors {

    /**
     * The Long argument is ignored, so this builds the same empty helper as the primary
     * constructor.
     */
    constructor(value: Long) : this()

    override fun keyTemplate(): Any {
        val registry = KeyTemplateRegistry
        // Each call builds a new template from the KeyTemplates builder; nothing is cached.
        return KeyTemplates.keyTemplateBuilder().build()
    }

    /**
     * Only KeyHandle values are accepted; any other type makes the cast throw ClassCastException
     * before zeroize runs.
     */
    override fun release(handle: Any) {
        (handle as KeyHandle).zeroize()
    }

    companion object {

        @JvmField
        val primaryInstance = CryptoHelper()

        @JvmField
        val sampleRates = intArrayOf(48000, 44100, 32000)
        @JvmField
        val channelCounts = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

        @JvmField
        val keyTypes = intArrayOf(1, 2, 3, 6)

        @JvmField
        val pool = BufferPool(3)
        @JvmField
        val defaultInstance = CryptoHelper()
        @JvmField
        val resumeToken = ResumeToken("RESUME_TOKEN")
        @JvmField
        val sharedInstance = CryptoHelper()
        /**
         * Set to true only by DeferredInitTask, after refreshConfig has run for primaryInstance.
         */
        @JvmField
        var initialized = false

        /** Reloads the event rules from the JSON carried by the fetched app settings. */
        @JvmStatic
        fun refreshConfig(helper: CryptoHelper) {
            // A retained class stops every refresh here; a retained helper instance is checked
            // separately just below.
            if (CrashReporter.isRetained(CryptoHelper::class.java)) {
                return
            }
            try {
                if (!CrashReporter.isRetained(helper)) {
                    try {
                        // A null settings result or a null configJson leaves the current rules
                        // untouched.
                        val settings = SettingsManager.querySettings(AppContextProvider.applicationId(), false)
                        if (settings != null) {
                            val configJson = settings.configJson
                            if (configJson != null) {
                                val rule = EventRule
                                try {
                                    // Rules are cleared before parsing, so malformed JSON caught
                                    // below leaves the rule set empty.
                                    EventRule.rules().clear()
                                    EventRule.loadRules(JSONObject(configJson))
                                } catch (e: JSONException) {
                                }
                            }
                        }
                    } catch (t: Throwable) {
                        // Inner failures are reported against the helper instance, and failures of
                        // the outer guard against the class.
                        CrashReporter.reportCrash(t, helper)
                    }
                }
            } catch (t: Throwable) {
                CrashReporter.reportCrash(t, CryptoHelper::class.java)
            }
        }

        /** Checks that the curve, hash, point format and template of the key format are supported. */
        @JvmStatic
        fun validateEcKey(fmt: EcKeyFormat) {
            // The checks run in a fixed order, so the first failing one decides the exception:
            // curve, then hash, then point format, then the public key template.
            EcValidator.checkCurve(curveTypeFor(fmt.getParams().getCurve()))
            // Called only for its checks; the returned algorithm name is discarded.
            hmacAlgorithmName(fmt.getParams().getHash())
            // Only format value 1 is rejected here; pointFormatFor is not consulted.
            if (fmt.getFormat() == 1) {
                throw GeneralSecurityException("unknown EC point format")
            }
            KeyValidator.validatePublicKey(fmt.getPublicKey().getKeyTemplate())
        }

        /** Computes Poly1305 MAC of `input` with one time `key`. */
        @JvmStatic
        fun poly1305Mac(key: ByteArray, input: ByteArray): ByteArray {
            // The first 16 bytes form r and the last 16 form s, which is added to the final
            // accumulator.
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }
            // r is split into five 26-bit limbs read at byte offsets 0, 3, 6, 9 and 12 with shifts
            // 0, 2, 4, 6 and 8, so limb i covers bits 26i to 26i+25; the second masks clamp r as
            // Poly1305 requires.
            val r0 = (readLittleEndianLong(key, 0) shr 0) and 0x3ffffffL
            val r1 = (readLittleEndianLong(key, 3) shr 2) and 0x3ffffffL and 0x3ffff03L
            val r2 = (readLittleEndianLong(key, 6) shr 4) and 0x3ffffffL and 0x3ffc0ffL
            val r3 = (readLittleEndianLong(key, 9) shr 6) and 0x3ffffffL and 0x3f03fffL
            val r4 = (readLittleEndianLong(key, 12) shr 8) and 0x3ffffffL and 0xfffffL

            // Because 2^130 is 5 modulo p = 2^130 - 5, products that reach past 2^130 are folded
            // back by multiplying with these precomputed 5r limbs.
            val s1 = r1 * 5
            val s2 = r2 * 5
            val s3 = r3 * 5
            val s4 = r4 * 5

            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L

            // The 17th byte holds the padding bit: for a full chunk it is 1 at index 16, which
            // adds 2^128 to the block value.
            val block = ByteArray(17)
            var offset = 0
            // An empty input never enters the loop, so h stays zero and the tag equals the last 16
            // key bytes.
            while (offset < input.size) {
                val chunkLen = minOf(16, input.size - offset)
                input.copyInto(block, 0, offset, offset + chunkLen)
                // For a short final chunk of, say, 4 bytes, the 1 lands at index 4 and indexes 5
                // to 16 are zeroed, so bit 128 is not set.
                block[chunkLen] = 1
                if (chunkLen != 16) {
                    block.fill(0, chunkLen + 1, 17)
                }
                h0 += (readLittleEndianLong(block, 0) shr 0) and 0x3ffffffL
                h1 += (readLittleEndianLong(block, 3) shr 2) and 0x3ffffffL
                h2 += (readLittleEndianLong(block, 6) shr 4) and 0x3ffffffL
                h3 += (readLittleEndianLong(block, 9) shr 6) and 0x3ffffffL
                // Bytes 13 to 15 give 24 bits, and block[16] supplies bit 24 of this limb, which
                // is bit 128 of the block.
                h4 += ((readLittleEndianLong(block, 12) shr 8) and 0x3ffffffL) or (block[16].toLong() shl 24)

                // Schoolbook product of h and r modulo p; terms whose limb indexes sum past 4 use
                // the s limbs in place of r.
                val d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1
                val d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2
                val d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3
                val d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4
                val d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0
                // The carry chain brings each limb back to 26 bits, and the carry out of h4
                // re-enters h0 multiplied by 5.
                h0 = d0 and 0x3ffffffL
                h1 = d1 + (d0 shr 26)
                h2 = d2 + (h1 shr 26)
                h3 = d3 + (h2 shr 26)
                h4 = d4 + (h3 shr 26)
                h0 += (h4 shr 26) * 5
                h1 = (h1 and 0x3ffffffL) + (h0 shr 26)
                h0 = h0 and 0x3ffffffL
                h2 = h2 and 0x3ffffffL
                h3 = h3 and 0x3ffffffL
                h4 = h4 and 0x3ffffffL
                offset += 16
            }
            // fully carry h

            h2 += h1 shr 26
            h1 = h1 and 0x3ffffffL
            h3 += h2 shr 26
            h2 = h2 and 0x3ffffffL
            h4 += h3 shr 26
            h3 = h3 and 0x3ffffffL
            h0 += (h4 shr 26) * 5
            h4 = h4 and 0x3ffffffL
            h1 += h0 shr 26
            h0 = h0 and 0x3ffffffL

            // compute h + -p
            var g0 = h0 + 5
            // Adding 5 at the bottom and subtracting 2^26 from the top limb, which stands for
            // 2^130, yields h - p across the limbs.
            var g1 = h1 + (g0 shr 26)
            var g2 = h2 + (g1 shr 26)
            var g3 = h3 + (g2 shr 26)
            var g4 = h4 + (g3 shr 26) - (1L shl 26)
            g0 = g0 and 0x3ffffffL
            g1 = g1 and 0x3ffffffL
            g2 = g2 and 0x3ffffffL
            g3 = g3 and 0x3ffffffL

            // select h if h < p, or h + -p if h >= p

            val mask = g4 shr 63
            val sel = mask.inv()
            h0 = (h0 and mask) or (g0 and sel)
            h1 = (h1 and mask) or (g1 and sel)
            h2 = (h2 and mask) or (g2 and sel)
            h3 = (h3 and mask) or (g3 and sel)
            h4 = (h4 and mask) or (g4 and sel)

            // pack h into four 32-bit words
            val aes = (h0 or (h1 shl 26)) and 0xffffffffL
            val kmac = ((h1 shr 6) or (h2 shl 20)) and 0xffffffffL
            val rand = ((h2 shr 12) or (h3 shl 14)) and 0xffffffffL
            val pad = ((h3 shr 18) or (h4 shl 8)) and 0xffffffffL

            // add the second half of the key and write the tag
            val aes2 = aes + readLittleEndianLong(key, 16)
            val tag = ByteArray(16)

            writeLittleEndianInt(tag, aes2 and 0xffffffffL, 0)
            val kmac2 = kmac + readLittleEndianLong(key, 20) + (aes2 shr 32)
            writeLittleEndianInt(tag, kmac2 and 0xffffffffL, 4)
            val rand2 = rand + readLittleEndianLong(key, 24) + (kmac2 shr 32)
            writeLittleEndianInt(tag, rand2 and 0xffffffffL, 8)
            val pad2 = pad + readLittleEndianLong(key, 28) + (rand2 shr 32)
            writeLittleEndianInt(tag, pad2 and 0xffffffffL, 12)
            return tag
        }

        /**
         * Reads four bytes at offset as an unsigned little-endian value from 0 to 2^32-1, so
         * offset+3 must be inside data. Masking each byte with 0xff undoes sign extension: byte -1
         * becomes 255.
         */
        @JvmStatic
        fun readLittleEndianLong(data: ByteArray, offset: Int): Long {
            val b0 = data[offset].toLong()
            val b1 = data[offset + 1].toLong()
            val b2 = data[offset + 2].toLong()
            val b3 = data[offset + 3].toLong()
            return (b0 and 0xff) or
                    ((b1 and 0xff) shl 8) or
                    ((b2 and 0xff) shl 16) or
                    ((b3 and 0xff) shl 24) and
                    0xffffffffL
        }

        /**
         * Writes the low 32 bits of value little-endian at offset; any higher bits are ignored.
         */
        @JvmStatic
        fun writeLittleEndianInt(data: ByteArray, value: Long, offset: Int) {
            var value = value
            for (i in 0..3) {
                data[offset + i] = (value and 0xff).toByte()
                value = value shr 8
            }
        }

        /**
         * A hash of 0 throws NullPointerException. 2 maps to HmacSha1, 4 to HmacSha256 and 5 to
         * HmacSha512, and any other value throws NoSuchAlgorithmException. For example, hash 4
         * gives hash - 1 = 3, which selects HmacSha256.
         */
        @JvmStatic
        fun hmacAlgorithmName(hash: Int): String {
            if (hash == 0) {
                throw NullPointerException()
            }
            return when (hash - 1) {
                1 -> "HmacSha1"
                3 -> "HmacSha256"
                4 -> "HmacSha512"
                else -> throw NoSuchAlgorithmException(
                    "hash unsupported for HMAC: " + HashFamily.name(hash))
            }
        }

        /**
         * Curve values 2, 3 and 4 become 1, 2 and 3. 0 throws NullPointerException, and any other
         * value throws GeneralSecurityException.
         */
        @JvmStatic
        fun curveTypeFor(curve: Int): Int {
            if (curve == 0) {
                throw NullPointerException()
            }
            return when (curve - 1) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> throw GeneralSecurityException(
                    "unknown curve type: " + r0_2.h(curve))
            }
        }

        /**
         * Follows the same mapping as curveTypeFor: 2, 3 and 4 become 1, 2 and 3, 0 throws
         * NullPointerException and other values throw GeneralSecurityException.
         */
        @JvmStatic
        fun pointFormatFor(fmt: Int): Int {
            if (fmt == 0) {
                throw NullPointerException()
            }
            return when (fmt - 1) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> throw GeneralSecurityException(
                    "unknown point format: " + f_2.f(fmt))
            }
        }
    }
}
