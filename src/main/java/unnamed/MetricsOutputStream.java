/*
 * Wraps an output stream and feeds a network-metrics record as bytes pass through. Each successful
 * write adds to a running byte count and stores it on the record. Any IOException stamps an error
 * time, hands the record to NetworkMetricsReporter and is rethrown. close stamps the request end
 * time, and it reports the record only when the underlying close fails.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

public final class MetricsOutputStream extends OutputStream {
    /**
     * -1 means nothing has been written yet, and the first write treats it as 0. For example,
     * writing a 10-byte array and then one byte stores 10 and then 11.
     */
    long bytesWritten = -1;
    private final OutputStream outputStream;
    NetworkMetrics metrics;
    private final Timer timer;

    public MetricsOutputStream(OutputStream outputStream, NetworkMetrics networkMetrics, Timer timer) {
        this.outputStream = outputStream;
        this.metrics = networkMetrics;
        this.timer = timer;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // With no writes, the byte count is left unset on the record rather than set to 0.
        long j = this.bytesWritten;
        if (j != -1) {
            this.metrics.setBytesSent(j);
        }
        // The end time is recorded before the underlying close, so it is set even when that close
        // throws.
        this.metrics.setRequestEndTime(this.timer.c());
        try {
            this.outputStream.close();
        } catch (IOException e) {
            this.metrics.setErrorTime(this.timer.c());
            NetworkMetricsReporter.report(this.metrics);
            throw e;
        }
    }

    @Override // java.io.Flushable
    public void flush() throws IOException {
        try {
            this.outputStream.flush();
        } catch (IOException e) {
            this.metrics.setErrorTime(this.timer.c());
            NetworkMetricsReporter.report(this.metrics);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public void write(int i) throws IOException {
        try {
            this.outputStream.write(i);
            long j = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + 1;
            this.bytesWritten = j;
            this.metrics.setBytesSent(j);
        } catch (IOException e) {
            this.metrics.setErrorTime(this.timer.c());
            NetworkMetricsReporter.report(this.metrics);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] bArr) throws IOException {
        try {
            this.outputStream.write(bArr);
            long length = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + ((long) bArr.length);
            this.bytesWritten = length;
            this.metrics.setBytesSent(length);
        } catch (IOException e) {
            this.metrics.setErrorTime(this.timer.c());
            NetworkMetricsReporter.report(this.metrics);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] bArr, int i, int i2) throws IOException {
        try {
            this.outputStream.write(bArr, i, i2);
            // Counts only i2, the length argument; the offset i does not add to the total.
            long j = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + ((long) i2);
            this.bytesWritten = j;
            this.metrics.setBytesSent(j);
        } catch (IOException e) {
            this.metrics.setErrorTime(this.timer.c());
            NetworkMetricsReporter.report(this.metrics);
            throw e;
        }
    }
}
