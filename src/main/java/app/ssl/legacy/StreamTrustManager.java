/*
 * Deprecated trust manager that only passes a truststore stream and its password to
 * CertificateTrustManager; the legacy socket factories' stream-based constructors install it in
 * their TLS contexts.
 */
package app.ssl.legacy;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import r7.CertificateTrustManager;

@Deprecated
public class StreamTrustManager extends CertificateTrustManager {

    @Deprecated
    public StreamTrustManager(InputStream trustStoreInputStream, String trustStorePassword)
            throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        super(trustStoreInputStream, trustStorePassword);
    }
}
