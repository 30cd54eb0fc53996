/*
 * Adapts an OkHttp client to the Fetcher interface: each fetcher wraps a Request.Builder for one
 * URL and collects headers and a method on it. execute() builds the request, runs it synchronously
 * on the client and returns the fetcher itself as the connected result. The response accessors
 * read the stored response and return null or throw IOException when execute has not run.
 * release() closes the response and clears both request and response. The nested factory lazily
 * builds one client that every fetcher it creates shares.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpFetcher implements Fetcher, Fetcher.Connected {

    private final Request.Builder requestBuilder;
    final OkHttpClient client;
    private Request pendingRequest;
    Response response;

    OkHttpFetcher(OkHttpClient client, Request.Builder requestBuilder) {
        this.client = client;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public String getRedirectLocation() {
        // Requires execute to have run; returns null unless r() gives a non-null response whose
        // e() passes RedirectChecker.isRedirect and n() is true on the current response.
        Response priorResponse = response.r();
        if (priorResponse == null || !response.n() ||
                !RedirectChecker.isRedirect(priorResponse.e())) return null;

        return response.u().j().toString();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        Response response = this.response;
        // Enforces the call order: reading the body before execute fails here with a message
        // instead of a NullPointerException.
        if (response == null) throw new IOException("Please invoke execute first!");
        HttpBody body = response.a();
        if (body == null) throw new IOException("no body found on response!");
        return body.byteStream();
    }

    @Override
    public Map getRequestProperties() {
        Request pendingRequest = this.pendingRequest;
        if (pendingRequest != null) {
            // After execute, this reports the headers of the request that was sent; before it, the
            // builder's current state is used.
            return pendingRequest.d().i();
        }
        return requestBuilder.b().d().i();
    }

    @Override
    public Map getResponseHeaderFields() {
        return response == null ? null : response.k().i();
    }

    @Override
    public int getResponseCode() throws IOException {
        Response response = this.response;
        if (response == null) throw new IOException("Please invoke execute first!");
        return response.e();
    }

    @Override
    public Fetcher.Connected execute() {
        // The request is built from the builder at this point, so headers added later only affect
        // a later execute.
        pendingRequest = requestBuilder.b();
        response = client.newCall(pendingRequest).execute();
        return this;
    }

    @Override
    public void addHeader(String key, String value) {
        requestBuilder.a(key, value);
    }

    @Override
    public String getResponseHeaderField(String headerName) {
        return response == null ? null :
                response.h(headerName);
    }

    @Override
    public boolean setRequestMethod(String urlOrFileName) {
        requestBuilder.e(urlOrFileName, null);
        // Returns true on every call.
        return true;
    }

    @Override
    public void release() {
        pendingRequest = null;
        // The nulls that follow make a second release do nothing and make the accessors report
        // "invoke execute first" again.
        if (response != null) {
            response.close();
        }
        response = null;
    }

    public static class OkHttpFetcherFactory implements Fetcher.Factory {
        private OkHttpClient.Builder clientBuilder;
        private volatile OkHttpClient client;

        @Override
        public Fetcher create(String url) {
            // Double-checked locking: the volatile field lets callers skip the lock once a client
            // exists, and the class-level lock is shared by every factory instance.
            if (client == null) {
                synchronized (OkHttpFetcherFactory.class) {
                    if (client == null) {
                        OkHttpClient.Builder builder = clientBuilder;
                        client = builder != null ?
                                builder.b() : new OkHttpClient();
                        // The builder is used only once; a builder set or fetched after the client
                        // exists no longer affects it.
                        clientBuilder = null;
                    }
                }
            }
            // Every fetcher from this factory shares the same client.
            return new OkHttpFetcher(client, url);
        }

        public OkHttpClient.Builder getClientBuilder() {
            if (clientBuilder == null) {
                clientBuilder = new OkHttpClient.Builder();
            }
            return clientBuilder;
        }

        public OkHttpFetcherFactory setClientBuilder(OkHttpClient.Builder clientBuilder) {
            this.clientBuilder = clientBuilder;
            return this;
        }
    }

    OkHttpFetcher(OkHttpClient client, String url) {
        // Starts a fresh builder for the URL, so each fetcher owns its own builder.
        this(client, new Request.Builder().i(url));
    }
}
