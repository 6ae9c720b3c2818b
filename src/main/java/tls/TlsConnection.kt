/*
 * Holds a connection's certificate source, which may be null.
 */
package tls

import certs.CertificateSource

class TlsConnection(@JvmField val certificateSource: CertificateSource?)
