/*
 * Switches from one DRM session to another, calling b() on the second and a() on the first, and
 * skipping nulls or identical sessions.
 */
package unnamed;

import androidx.media2.exoplayer.external.drm.DrmSession;

public abstract class DrmSessionUtil {
    public static void replaceSession(DrmSession drmSession, DrmSession drmSession2) {
        if (drmSession == drmSession2) {
            return;
        }
        if (drmSession2 != null) {
            drmSession2.b();
        }
        if (drmSession != null) {
            drmSession.a();
        }
    }
}
