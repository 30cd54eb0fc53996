/*
 * Contract for writing a data object to a File using Glide Options, returning a boolean result.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileSaver
{
    boolean save(final Object p0, final File p1, final Options p2);
}
