/*
 * Builds a one-line text describing a file operation from a source file, an optional destination
 * and an optional message.
 */
package unnamed;

import java.io.File;

//================================================================
public abstract class FileOpDescriptions
{
    //------------------------------------------------------------
    public static final String describe(File src, File dst, String msg)
    {
        return buildDescription(src, dst, msg);
    }

    //------------------------------------------------------------
    private static final String buildDescription(File src, File dst, String msg)
    {
        // Null parts are left out: src /a, dst /b and msg failed give "/a -> /b: failed", while
        // src /a alone gives "/a".
        StringBuilder sb = new StringBuilder(src.toString());
        if (dst != null)
            sb.append(" -> " + dst);
        if (msg != null)
            sb.append(": " + msg);
        String desc = sb.toString();
        return desc;
    }

    //------------------------------------------------------------
}
