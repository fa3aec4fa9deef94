/*
 * Registers a JCA provider named AndroidKeyStore that serves a KeyStore and an AES KeyGenerator,
 * both backed by one in-memory map. The generator makes a SunJCE AES key from the
 * KeyGenParameterSpec it was initialised with. It files that key under the spec's alias, where the
 * store's engineGetKey finds it later. Because the map lives in the object, every Store and
 * generator in the same class loader sees the same keys.
 */
package com.raltefen.kaizenlanguages

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no AndroidKeyStore, which the app's encrypted preferences keep their master key
 * in. This provider keeps AES keys made for an alias in memory, as the keystore would on a device.
 */
object AndroidKeyStoreForTests {
    /**
     * Alias-to-key map shared by Store and AesGenerator, synchronised on every access.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    fun install() {
        // Adding only when no provider of that name exists keeps repeated install calls from
        // registering a second one. addProvider places it last in preference order.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
    }

    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "In-memory keys for tests") {
        init {
            // The JCA instantiates these engine classes by name through reflection, so they stay
            // public with no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * Only secret keys are held here. Certificate lookups answer null, and adding a
         * certificate or a raw key entry throws.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The creation date is the time of the query, not of storage, and is null for an unknown
         * alias.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The aliases are copied to a list first, so the enumeration does not iterate the live
         * map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing, since the map itself is the store; loading leaves existing
         * keys in place.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        /**
         * Set by the parameter-spec init. Generating before it is set fails at the !!.
         */
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        /**
         * Any parameter type other than KeyGenParameterSpec fails this cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val spec = spec!!
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            // A key size of zero or less in the spec falls back to 256 bits. A spec with keySize
            // 128, for example, gives a 128-bit key.
            generator.init(if (spec.keySize > 0) spec.keySize else 256)
            // The key is both returned and stored under the spec's alias, so a later getKey with
            // that alias returns this same object.
            return generator.generateKey().also { keys[spec.keystoreAlias] = it }
        }
    }
}
