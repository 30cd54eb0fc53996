/*
 * Builds a TLS SSLContext around the first X509TrustManager of the platform's default
 * TrustManagerFactory and wraps that context's socket factory. Each createSocket variant delegates
 * to that factory, then passes the result through enableTls, which sets the protocol list on SSL
 * sockets. The cipher-suite queries pass straight through. getTrustManager returns the manager the
 * context was built with.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory for devices below Android 6 (AppUtils.enableTls): uses the platform's default
 * trust manager and switches TLS 1.1 and 1.2 on for every socket it makes.
 */
public final class TrustManagerProvider extends SSLSocketFactory {
    /**
     * The exact protocol list every SSLSocket gets; protocols outside it are disabled, and
     * setEnabledProtocols throws IllegalArgumentException if the platform does not support one of
     * them.
     */
    private static final String[] PROTOCOLS = {"TLSv1.2", "TLSv1.1", "TLSv1"};

    private final X509TrustManager trustManager;
    private final SSLSocketFactory delegate;

    public TrustManagerProvider() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trust store.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // Takes the first X509TrustManager the factory returns; found stays null if there is none.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        trustManager = found;
        SSLContext context = SSLContext.getInstance("TLS");
        // With a null trust manager array, SSLContext.init falls back to the highest-priority
        // installed provider's trust manager.
        context.init(null, found != null ? new TrustManager[]{found} : null, null);
        delegate = context.getSocketFactory();
    }

    /** The trust manager the factory checks certificates with; null if the platform has none. */
    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    private Socket enableTls(Socket socket) {
        // Any other socket type is returned unchanged, without the protocol list.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(PROTOCOLS);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This variant layers TLS over an already connected socket s; autoClose decides whether
        // closing the TLS socket also closes s.
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
