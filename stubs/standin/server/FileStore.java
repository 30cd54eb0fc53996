// Small stand-in for the app's download servers, which can't be had: the files the server is given
// (book databases, sound and picture pack zips, any other file) and their serving over plain HTTP
// GET/HEAD with single byte ranges, so a download can resume where it stopped.
package standin.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Files by path (e.g. "sounds/book1.zip"), each held as bytes or as a file on disk, plus folders
 * served as they are, and the book databases by book number.
 */
public final class FileStore {
    /** A file to serve: its bytes or its path on disk. */
    public static final class Resource {
        final String name;
        final byte[] data;
        final File file;
        /** Where a stalled download stops until released (-1: never). */
        volatile long stallAt = -1;
        volatile java.util.concurrent.CountDownLatch released = new java.util.concurrent.CountDownLatch(0);

        Resource(String name, byte[] data, File file) {
            this.name = name;
            this.data = data;
            this.file = file;
        }

        public long length() {
            return data != null ? data.length : file.length();
        }

        String etag() {
            String basis = data != null ? name + ":" + data.length + ":" + java.util.Arrays.hashCode(data)
                    : file.getAbsolutePath() + ":" + file.length() + ":" + file.lastModified();
            try {
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(basis.getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder("\"");
                for (int i = 0; i < 8; i++) {
                    sb.append(String.format("%02x", digest[i]));
                }
                return sb.append('"').toString();
            } catch (Exception e) {
                return "\"" + Integer.toHexString(basis.hashCode()) + "\"";
            }
        }

        void copy(long start, long count, OutputStream out) throws IOException {
            if (data != null) {
                out.write(data, (int) start, (int) count);
                return;
            }
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(start);
                byte[] buffer = new byte[64 * 1024];
                long left = count;
                while (left > 0) {
                    int n = raf.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (n < 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    left -= n;
                }
            }
        }

        /** The whole content (bytes, or read from disk). */
        public byte[] readAll() throws IOException {
            if (data != null) {
                return data.clone();
            }
            try (InputStream in = new FileInputStream(file)) {
                return in.readAllBytes();
            }
        }
    }

    private final Map<String, Resource> files = new LinkedHashMap<>();
    private final List<File> folders = new ArrayList<>();
    private final Resource[] books = new Resource[6];
    private final Resource[] updates = new Resource[6];
    private final Map<String, Resource> translations = new LinkedHashMap<>();

    /** Serves data at path (relative, e.g. "sounds/book1.zip"). */
    public synchronized void putFile(String path, byte[] data) {
        String key = clean(path);
        files.put(key, new Resource(key, data.clone(), null));
    }

    /** Serves the file on disk at path. */
    public synchronized void putFile(String path, File file) {
        String key = clean(path);
        files.put(key, new Resource(key, null, file));
    }

    /**
     * A stalled connection for the file at path: a download sends its first bytes and then holds
     * the rest until release(path) (or 30 s).
     */
    public synchronized void stallAfter(String path, long bytes) {
        Resource r = files.get(clean(path));
        r.released = new java.util.concurrent.CountDownLatch(1);
        r.stallAt = bytes;
    }

    public synchronized void release(String path) {
        Resource r = files.get(clean(path));
        r.stallAt = -1;
        r.released.countDown();
    }

    public synchronized void removeFile(String path) {
        files.remove(clean(path));
    }

    /** Serves every file under folder at its relative path. */
    public synchronized void serveFolder(File folder) {
        folders.add(folder);
    }

    /** The book database (1..6) given to users who bought the book ("book" download). */
    public synchronized void putBook(int book, byte[] data) {
        books[book - 1] = new Resource("book" + book, data.clone(), null);
    }

    public synchronized void putBook(int book, File file) {
        books[book - 1] = new Resource("book" + book, null, file);
    }

    /** The newer database of a book for the database update ("update" download); the book's own when unset. */
    public synchronized void putUpdate(int book, byte[] data) {
        updates[book - 1] = new Resource("update" + book, data.clone(), null);
    }

    public synchronized void putUpdate(int book, File file) {
        updates[book - 1] = new Resource("update" + book, null, file);
    }

    /** Book (1..6) in the translation language code ("book" download with translation_mode). */
    public synchronized void putTranslation(String code, int book, File file) {
        translations.put(code + "/" + book, new Resource("book" + book + "-" + code, null, file));
    }

    synchronized Resource translation(String code, int book) {
        return translations.get(code + "/" + book);
    }

    synchronized Resource book(int book) {
        return book >= 1 && book <= 6 ? books[book - 1] : null;
    }

    synchronized Resource update(int book) {
        if (book < 1 || book > 6) {
            return null;
        }
        return updates[book - 1] != null ? updates[book - 1] : books[book - 1];
    }

    /** The file at path, from the given files first, then the folders; null when none. */
    public synchronized Resource find(String path) {
        String key = clean(path);
        if (key == null) {
            return null;
        }
        Resource r = files.get(key);
        if (r != null) {
            return r;
        }
        for (File folder : folders) {
            File f = new File(folder, key);
            try {
                if (f.isFile() && f.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    return new Resource(key, null, f);
                }
            } catch (IOException ignored) {
                // an unreadable path is not served
            }
        }
        return null;
    }

    /** A relative path without "." or ".." steps; null when it would leave the root. */
    static String clean(String path) {
        if (path == null) {
            return null;
        }
        List<String> parts = new ArrayList<>();
        for (String part : path.replace('\\', '/').split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                return null;
            }
            parts.add(part);
        }
        return parts.isEmpty() ? null : String.join("/", parts);
    }

    /**
     * Answers a GET or HEAD for the resource: 200 with the whole file, or 206 with the one range
     * asked for in a Range header ("bytes=a-b", "bytes=a-", "bytes=-n"), or 416 when the range
     * lies outside the file. An If-Range that does not match the file's ETag gives the whole file;
     * an If-Match that does not match gives 412 (OkDownload then starts the file again).
     * Returns the status sent.
     */
    static int serve(HttpExchange exchange, Resource resource, String contentType) throws IOException {
        long length = resource.length();
        String etag = resource.etag();
        Headers headers = exchange.getResponseHeaders();
        headers.set("Accept-Ranges", "bytes");
        headers.set("ETag", etag);
        headers.set("Content-Type", contentType);
        headers.set("Content-Disposition", "attachment; filename=\"" + resource.name.replaceAll(".*/", "") + "\"");
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());

        String ifMatch = exchange.getRequestHeaders().getFirst("If-Match");
        if (ifMatch != null && !ifMatch.trim().equals("*") && !ifMatch.contains(etag)) {
            // the file changed since the client's partial copy: it has to start again
            exchange.sendResponseHeaders(412, -1);
            exchange.close();
            return 412;
        }
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        String ifRange = exchange.getRequestHeaders().getFirst("If-Range");
        if (range != null && (ifRange == null || ifRange.equals(etag))) {
            long[] r = parseRange(range, length);
            if (r == null) {
                headers.set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return 416;
            }
            if (r.length == 2) {
                start = r[0];
                end = r[1];
                status = 206;
                headers.set("Content-Range", "bytes " + start + "-" + end + "/" + length);
            }
        }
        long count = Math.max(0, end - start + 1);
        if (head) {
            headers.set("Content-Length", Long.toString(count));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return status;
        }
        exchange.sendResponseHeaders(status, count == 0 ? -1 : count);
        try (OutputStream out = exchange.getResponseBody()) {
            long stall = resource.stallAt;
            if (stall > start && stall < start + count) {
                resource.copy(start, stall - start, out);
                out.flush();
                try {
                    resource.released.await(30, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                resource.copy(stall, start + count - stall, out);
            } else if (count > 0) {
                resource.copy(start, count, out);
            }
        }
        return status;
    }

    /**
     * {start, end} of a single byte range; an empty array when the header is not one this server
     * reads (the whole file is then sent); null when the range cannot be satisfied.
     */
    static long[] parseRange(String header, long length) {
        String h = header.trim();
        if (!h.startsWith("bytes=") || h.contains(",")) {
            return new long[0];
        }
        String spec = h.substring(6).trim();
        int dash = spec.indexOf('-');
        if (dash < 0) {
            return new long[0];
        }
        try {
            String a = spec.substring(0, dash).trim();
            String b = spec.substring(dash + 1).trim();
            long start;
            long end;
            if (a.isEmpty()) {
                long suffix = Long.parseLong(b);
                if (suffix <= 0) {
                    return null;
                }
                start = Math.max(0, length - suffix);
                end = length - 1;
            } else {
                start = Long.parseLong(a);
                end = b.isEmpty() ? length - 1 : Math.min(Long.parseLong(b), length - 1);
            }
            if (start >= length || start > end) {
                return null;
            }
            return new long[]{start, end};
        } catch (NumberFormatException e) {
            return new long[0];
        }
    }
}
