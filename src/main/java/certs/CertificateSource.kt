package certs

import java.security.KeyStore
import java.security.cert.Certificate

/**
 * The certificates held in keyStore, one for each alias that has one.
 */
class CertificateSource(private val keyStore: KeyStore) {
    fun certificates(): List<Certificate> = keyStore.aliases().toList().mapNotNull { keyStore.getCertificate(it) }
}
