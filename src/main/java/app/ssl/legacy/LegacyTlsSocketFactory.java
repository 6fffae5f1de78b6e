/*
 * javax SSLSocketFactory that builds all its sockets from its own TLS context, trusting either
 * LegacyTrustManager or a truststore read from a stream, and applies the shared protocol and
 * cipher-suite settings to each SSL socket. The address-based overloads funnel into the
 * host-and-port variant. getInstance lazily keeps one Context-based factory.
 */
package app.ssl.legacy;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

import r7.SslUtils;

/**
 * Deprecated
 */
@Deprecated
public class LegacyTlsSocketFactory extends SSLSocketFactory {
    public Context context;

    /**
     * Both constructors fill this, so the overrides use it without a null check.
     */
    public SSLContext sslContext = null;

    public static final X509HostnameVerifier STRICT_VERIFIER = new StrictHostnameVerifier();
    public static final X509HostnameVerifier BROWSER_COMPAT_VERIFIER = new BrowserCompatHostnameVerifier();

    /**
     * Callers asking the factory get an empty list; per-socket configuration happens in
     * applyTlsSettings.
     */
    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    public LegacyTlsSocketFactory(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, KeyManagementException, IllegalAccessException {
        this.context = context;
        this.sslContext = SslUtils.getTlsContext();
        LegacyTrustManager c = new LegacyTrustManager(this.context);
        // Null key managers mean no client certificate; LegacyTrustManager alone decides server
        // trust.
        sslContext.init(null, new X509TrustManager[]{c}, null);
    }

    /**
     * volatile for publication through the double-checked locking in getInstance.
     */
    public volatile static LegacyTlsSocketFactory instance = null;

    @Deprecated
    public static LegacyTlsSocketFactory getInstance(Context context)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException {
        // Later calls ignore their context argument and return the first instance.
        if (instance == null) {
            synchronized (LegacyTlsSocketFactory.class) {
                if (instance == null) {
                    instance = new LegacyTlsSocketFactory(context);
                }
            }
        }
        return instance;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket sck = this.sslContext.getSocketFactory().createSocket(host, port);
        // The instanceof check leaves non-SSL sockets untouched, so the cast in applyTlsSettings
        // cannot fail here.
        if (sck instanceof SSLSocket) {
            applyTlsSettings(sck);
        }
        return sck;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        // The address is reduced to its textual IP form and handed to the host-based overload.
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
            throws IOException, UnknownHostException {
        // localAddress and localPort are dropped, so the system picks the local endpoint.
        return createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return createSocket(address.getHostAddress(), port);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes the underlying one.
        Socket sck = this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        if (sck instanceof SSLSocket) {
            applyTlsSettings(sck);
        }
        return sck;
    }

    public final void applyTlsSettings(Socket sck) {
        SSLSocket sslSocket = (SSLSocket) sck;
        SslUtils.enableTls(sslSocket);
        SslUtils.setCipherSuites(sslSocket);
    }

    @Deprecated
    public LegacyTlsSocketFactory(InputStream truststoreInputStream, String truststorePassword)
            throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, KeyManagementException {
        this.sslContext = SslUtils.getTlsContext();
        // Same setup as the Context constructor, but trust comes from a truststore read from the
        // given stream.
        StreamTrustManager tm = new StreamTrustManager(truststoreInputStream, truststorePassword);
        sslContext.init(null, new X509TrustManager[]{tm}, null);
    }

}
