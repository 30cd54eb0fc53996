/*
 * Immutable set of HTTP header values that are computed on first request. Each header name maps to
 * a list of IdentifierSource. getHeaders joins each list's non-empty identifiers with commas,
 * leaves out headers whose joined value is empty, and caches the result using double-checked
 * locking on a volatile field. equals, hashCode and toString use the source lists, not the
 * computed strings. The Builder starts from a default map that holds a sanitised User-Agent from
 * the http.agent system property when that property is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeaderProvider {
    private volatile Map<String, String> cachedHeaders;
    private final Map<String, List<IdentifierSource>> headers;

    LazyHeaders(Map<String, List<IdentifierSource>> map) {
        // The map is wrapped read-only but not copied, so later changes the caller makes to the
        // original map show through.
        this.headers = Collections.unmodifiableMap(map);
    }

    private String joinHeaderValues(List<IdentifierSource> list) {
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String identifier = list.get(i).getIdentifier();
            if (!TextUtils.isEmpty(identifier)) {
                sb.append(identifier);
                // The comma check uses the position in the whole list. For example, sources
                // returning "a" and "b" give "a,b".
                if (i != list.size() - 1) {
                    sb.append(',');
                }
            }
        }
        return sb.toString();
    }

    private Map<String, String> buildHeaderMap() {
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, List<IdentifierSource>> entry : this.headers.entrySet()) {
            String joinHeaderValues = joinHeaderValues(entry.getValue());
            // A header whose sources all yield empty text is left out of the map rather than
            // included with an empty value.
            if (!TextUtils.isEmpty(joinHeaderValues)) {
                hashMap.put(entry.getKey(), joinHeaderValues);
            }
        }
        return hashMap;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The volatile read skips the lock once the map exists; the second check inside the lock
        // stops two threads from both building it.
        if (this.cachedHeaders == null) {
            synchronized (this) {
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(buildHeaderMap());
                }
            }
        }
        return this.cachedHeaders;
    }

    public boolean equals(Object obj) {
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    public int hashCode() {
        return this.headers.hashCode();
    }

    public String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }

    /**
     * IdentifierSource that always returns one fixed string; equality and hash use that string.
     */
    static final class StringHeaderFactory implements IdentifierSource {
        private final String value;

        StringHeaderFactory(String str) {
            this.value = str;
        }

        @Override
        public String getIdentifier() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (obj instanceof StringHeaderFactory) {
                return this.value.equals(((StringHeaderFactory) obj).value);
            }
            return false;
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            return "StringHeaderFactory{value='" + this.value + "'}";
        }
    }

    public static final class Builder {
        /**
         * Static fields initialise in textual order, so this must come before the static block
         * below, which reads it to build DEFAULT_HEADERS.
         */
        private static final String DEFAULT_USER_AGENT = getDefaultUserAgent();
        private static final Map<String, List<IdentifierSource>> DEFAULT_HEADERS;
        private boolean copyOnModify = true;
        private Map<String, List<IdentifierSource>> headers = DEFAULT_HEADERS;
        private boolean isUserAgentDefault = true;

        static {
            HashMap hashMap = new HashMap(2);
            // With an empty or missing http.agent, the default map stays empty and no User-Agent
            // header is added.
            if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
                hashMap.put("User-Agent", Collections.singletonList(new StringHeaderFactory(DEFAULT_USER_AGENT)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(hashMap);
        }

        static String getDefaultUserAgent() {
            String property = System.getProperty("http.agent");
            // A null or empty property is returned unchanged.
            if (TextUtils.isEmpty(property)) {
                return property;
            }
            int length = property.length();
            StringBuilder sb = new StringBuilder(property.length());
            for (int i = 0; i < length; i++) {
                char charAt = property.charAt(i);
                if ((charAt > 31 || charAt == '\t') && charAt < 127) {
                    sb.append(charAt);
                } else {
                    sb.append('?');
                }
            }
            return sb.toString();
        }

        public LazyHeaders build() {
            this.copyOnModify = true;
            return new LazyHeaders(this.headers);
        }
    }
}
