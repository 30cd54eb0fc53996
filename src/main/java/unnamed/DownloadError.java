package unnamed;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.exception.PreAllocateException;
import com.liulishuo.okdownload.core.exception.ServerCanceledException;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Why a download ended without the file: the library's end cause and the exception behind it,
 * sorted into storage, server and network errors.
 */
public final class DownloadError {
    private final EndCause cause;
    private final Throwable throwable;

    public DownloadError(EndCause cause, Throwable throwable) {
        this.cause = cause;
        this.throwable = throwable;
    }

    public final EndCause getCause() {
        return this.cause;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * The file could not be written: no room to pre-allocate it, or the target is missing or not
     * writable.
     */
    public final boolean isStorageError() {
        return this.cause == EndCause.PRE_ALLOCATE_FAILED
                || this.throwable instanceof PreAllocateException
                || this.throwable instanceof FileNotFoundException;
    }

    /**
     * The server answered with an unusable status (for example 403 or 404).
     */
    public final boolean isServerError() {
        return this.throwable instanceof ServerCanceledException;
    }

    /**
     * The server could not be reached or the connection broke (unknown host, refused, timeout).
     */
    public final boolean isNetworkError() {
        return this.throwable instanceof IOException && !isStorageError() && !isServerError();
    }
}
