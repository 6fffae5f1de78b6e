/*
 * Deprecated trust manager that adds nothing of its own: it builds a CertificateTrustManager from
 * a Context, which the legacy socket factories install in their TLS contexts.
 */
package app.ssl.legacy;

import android.content.Context;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import r7.CertificateTrustManager;

@Deprecated
public class LegacyTrustManager extends CertificateTrustManager {

    @Deprecated
    public LegacyTrustManager(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException {
        super(context);
    }

}
