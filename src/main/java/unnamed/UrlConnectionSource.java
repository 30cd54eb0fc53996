/*
 * Wraps a URL: openConnection opens a new URLConnection on each call, and toString returns the
 * URL's string form.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class UrlConnectionSource {
    private final URL url;

    public URLConnection openConnection() throws IOException {
        return this.url.openConnection();
    }

    public String toString() {
        return this.url.toString();
    }

    public UrlConnectionSource(URL url) {
        this.url = url;
    }
}
