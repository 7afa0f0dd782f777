/*
 * Stand-in for the device's AndroidKeyStore, which Robolectric does not have (a device part, not
 * rebuilt). An in-memory JCA provider named "AndroidKeyStore" with only what MasterKey and Tink
 * call: KeyStore load, containsAlias and getKey, and an AES KeyGenerator that takes a
 * KeyGenParameterSpec and files the new key under its alias. Keys live as long as the JVM.
 */
package stubs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn {
    private const val NAME = "AndroidKeyStore"
    private val keys = ConcurrentHashMap<String, Key>()

    /** Registers the provider; call before the app first asks for its TokenStorage. */
    fun install() {
        Security.removeProvider(NAME)
        // Clearing here means every install starts with an empty store, whereas the device
        // keystore keeps its keys across app launches.
        keys.clear()
        Security.addProvider(StandInProvider())
    }

    class StandInProvider : Provider(NAME, "1.0", "In-memory stand-in for the device keystore") {
        init {
            put("KeyStore.$NAME", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineIsKeyEntry(alias: String) = unsupported()
        override fun engineAliases(): Enumeration<String> = unsupported()
        override fun engineSize() = unsupported()
        override fun engineDeleteEntry(alias: String) = unsupported()
        override fun engineGetCertificateChain(alias: String): Array<Certificate> = unsupported()
        override fun engineGetCertificate(alias: String): Certificate = unsupported()
        override fun engineGetCreationDate(alias: String): Date = unsupported()
        override fun engineIsCertificateEntry(alias: String) = unsupported()
        override fun engineGetCertificateAlias(cert: Certificate): String = unsupported()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            unsupported()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = unsupported()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = unsupported()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = unsupported()
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            random?.let { this.random = it }
        }

        override fun engineInit(random: SecureRandom?) = unsupported()
        override fun engineInit(keysize: Int, random: SecureRandom?) = unsupported()

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "KeyGenerator not initialised" }
            val bytes = ByteArray(spec.keySize / 8).also(random::nextBytes)
            // Unlike the device keystore, whose AES keys never expose their bytes, this returns a
            // plain SecretKeySpec holding the raw key, and the spec's purposes, block modes and
            // padding are not enforced; only keySize and keystoreAlias are read.
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }

    /** What MasterKey and Tink never call is not stood in for. */
    private fun unsupported(): Nothing = throw UnsupportedOperationException("not part of the keystore stand-in")
}
