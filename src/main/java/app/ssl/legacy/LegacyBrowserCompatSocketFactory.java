/*
 * Apache HttpClient SSL socket factory that, when it holds its own TLS context, creates sockets
 * from that context and applies the shared protocol and cipher-suite settings to each. The
 * constructors decide trust: one uses LegacyTrustManager built from a Context, one uses a
 * truststore read from a stream, and the truststore-only one leaves everything to the parent.
 * getInstance keeps one lazily built Context-based instance.
 */
package app.ssl.legacy;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

import r7.SslUtils;

/**
 * @deprecated
 */
@Deprecated
public class LegacyBrowserCompatSocketFactory extends SSLSocketFactory {

    public Context context;

    /**
     * Null means the parent handles sockets; the Context and stream constructors fill it.
     */
    public SSLContext sslContext = null;

    public static final X509HostnameVerifier STRICT_VERIFIER = new StrictHostnameVerifier();
    public static final X509HostnameVerifier BROWSER_COMPAT_VERIFIER = new BrowserCompatHostnameVerifier();


    /**
     * Sets up only the parent with truststore. sslContext stays null, and the createSocket
     * overrides below then fall back to the parent.
     */
    public LegacyBrowserCompatSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);
    }

    /**
     * volatile so the unlocked check in getInstance never sees a partly built factory.
     */
    public volatile static LegacyBrowserCompatSocketFactory instance = null;

    @Deprecated
    public static LegacyBrowserCompatSocketFactory getInstance(KeyStore trustStore, Context context)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException {
        // Only the first call's arguments count; later calls return that instance whatever they
        // pass.
        if (instance == null) {
            synchronized (LegacyBrowserCompatSocketFactory.class) {
                if (instance == null) {
                    instance = new LegacyBrowserCompatSocketFactory(trustStore, context);
                }
            }
        }
        return instance;
    }

    public LegacyBrowserCompatSocketFactory(KeyStore truststore, Context context)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
            UnrecoverableKeyException, CertificateException, IOException, IllegalAccessException {
        super(truststore);
        this.context = context;
        sslContext = SslUtils.getTlsContext();
        LegacyTrustManager c = new LegacyTrustManager(this.context);
        // Null key managers mean no client certificate is offered; LegacyTrustManager alone
        // decides server trust.
        sslContext.init(null, new X509TrustManager[]{c}, null);
    }


    @Override
    public Socket createSocket() throws IOException {
        if (sslContext == null) {
            return super.createSocket();
        }
        // The socket comes back unconnected; settings are applied now so they are in place before
        // any handshake.
        Socket socket = sslContext.getSocketFactory().createSocket();
        applyTlsSettings(socket);
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        if (sslContext == null) {
            return super.createSocket(socket, host, port, autoClose);
        }
        // Layers TLS over an already connected socket; verify then checks host against the peer
        // certificate and throws on a mismatch, so a mismatched socket is never returned.
        Socket sck = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        applyTlsSettings(sck);
        getHostnameVerifier().verify(host, (SSLSocket) sck);
        return sck;
    }

    /**
     * The cast requires an SSLSocket; both callers pass sockets made by an SSL socket factory.
     */
    public final void applyTlsSettings(Socket sck) {
        SSLSocket sslSocket = (SSLSocket) sck;
        SslUtils.enableTls(sslSocket);
        SslUtils.setCipherSuites(sslSocket);
    }

    @Deprecated
    public LegacyBrowserCompatSocketFactory(KeyStore keystore, InputStream truststoreInputStream, String truststorePassword)
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
            UnrecoverableKeyException, CertificateException, IOException {
        // keystore only configures the parent; sockets from this factory trust the stream-backed
        // manager instead.
        super(keystore);
        this.sslContext = SslUtils.getTlsContext();
        StreamTrustManager tm = new StreamTrustManager(truststoreInputStream, truststorePassword);
        sslContext.init(null, new X509TrustManager[]{tm}, null);
    }

}
