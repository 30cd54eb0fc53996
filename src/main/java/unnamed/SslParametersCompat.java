/*
 * Configures ALPN protocols and session tickets on SSL sockets on Android 10 and later. create
 * returns an instance only when Platform.p() is true, the SDK is at least 29 and the platform
 * Conscrypt SSLParametersImpl class loads; otherwise it returns null. g enables tickets and sets
 * the protocol list on a socket, and n reads the protocol that was negotiated.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

class SslParametersCompat extends SslParametersBase {
    SslParametersCompat(Class cls) {
        super(cls, null, null, null, null);
    }

    public static Platform create() {
        if (!Platform.p()) {
            return null;
        }
        try {
            // SSLSockets and SSLParameters.setApplicationProtocols need API 29, so the version is
            // checked before the class lookup.
            if (SslParametersBase.getSdkInt() >= 29) {
                Class cls = Class.forName("com.android.org.conscrypt.SSLParametersImpl");
                return new SslParametersCompat(cls);
            }
        } catch (ClassNotFoundException e) {
            // Conscrypt is not available on this device
        }
        return null;
    }

    private void enableSessionTickets(SSLSocket socket) {
        if (SSLSockets.isSupportedSocket(socket)) {
            SSLSockets.setUseSessionTickets(socket, true);
        }
    }

    @Override
    public void g(SSLSocket socket, String hostname, List protocols) {
        try {
            enableSessionTickets(socket);
            SSLParameters sslParams = socket.getSSLParameters();
            sslParams.setApplicationProtocols((String[]) Platform.b(protocols).toArray(new String[0]));
            socket.setSSLParameters(sslParams);
        } catch (IllegalArgumentException iae) {
            // An IllegalArgumentException from the platform becomes an IOException, which
            // sneakyThrow throws unchecked. The leading throw is never reached; it only makes the
            // statement end the method.
            throw sneakyThrow(new IOException("Android internal error", iae));
        }
    }

    @Override
    public String n(SSLSocket socket) {
        String protocol = socket.getApplicationProtocol();
        // Both null and empty come back as null, so callers test a single value.
        if (protocol == null || protocol.isEmpty()) {
            return null;
        }
        return protocol;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
