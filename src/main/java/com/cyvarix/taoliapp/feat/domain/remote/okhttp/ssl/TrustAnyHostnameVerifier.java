package com.cyvarix.taoliapp.feat.domain.remote.okhttp.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * verify the hostname with the platform default verifier
 * <p>
 */
public class TrustAnyHostnameVerifier implements HostnameVerifier{

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Hostname checking is delegated to the platform default, so mismatched hosts are still
        // rejected despite the class name.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
