/*
 * Wraps a ParcelFileDescriptor as a z60. a() seeks it to offset 0 with lseek and returns the same
 * descriptor, so each call starts reading from the beginning. b() does nothing, so the descriptor
 * is never closed here. Factory reports ParcelFileDescriptor as its class and wraps any object it
 * is given after a cast.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

public final class RewindableFileDescriptor implements z60 {
    private final Rewinder rewinder;

    public static boolean isSupported() {
        // This always returns true; nothing here depends on the platform version.
        return true;
    }

    public RewindableFileDescriptor(ParcelFileDescriptor fileDescriptor) {
        this.rewinder = new Rewinder(fileDescriptor);
    }

    // Returns the descriptor after seeking it back to its start.
    @Override
    public ParcelFileDescriptor a() {
        return this.rewinder.rewind();
    }

    @Override
    public void b() {
    }

    private static final class Rewinder {
        private final ParcelFileDescriptor descriptor;

        Rewinder(ParcelFileDescriptor parcelFileDescriptor) {
            this.descriptor = parcelFileDescriptor;
        }

        ParcelFileDescriptor rewind() {
            try {
                Os.lseek(this.descriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
                return this.descriptor;
            } catch (ErrnoException e) {
                // sneakyThrow always throws itself, so this throw only marks the branch as ending.
                // The IOException keeps the ErrnoException as its cause.
                throw sneakyThrow(new IOException(e));
            }
        }

        // Throws the checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // At the call site T is inferred as RuntimeException, and the cast is erased, so the
            // checked exception passes out unchecked.
            throw (T) thrown;
        }
    }

    public static final class Factory implements z60.a {
        @Override
        public Class a() {
            return ParcelFileDescriptor.class;
        }

        @Override
        public z60 b(Object obj) {
            // A non-ParcelFileDescriptor argument fails here with ClassCastException.
            return createRewindable((ParcelFileDescriptor) obj);
        }

        public z60 createRewindable(ParcelFileDescriptor descriptor) {
            return new RewindableFileDescriptor(descriptor);
        }
    }
}
