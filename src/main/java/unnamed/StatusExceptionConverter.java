/*
 * Maps a Google Play services Status to an Exception by passing it to ApiExceptionUtil.a.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusExceptionConverter implements StatusExceptionMapper {
    @Override
    public final Exception a(Status status) {
        return ApiExceptionUtil.a(status);
    }
}
