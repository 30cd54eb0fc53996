/*
 * Two static helpers for status codes. toValidCode keeps 0, 1 and 1000 to 1005 and maps every
 * other code to 1. toStatus then builds a Play services Status and turns 1 into 13 first.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class CommonStatusUtils {

    public static int toValidCode(int code) {
        boolean valid;
        checkRange:
        {
            // Codes outside 0..1 are accepted only when they fall in 1000..1005. For example, 1003
            // is kept while 999 and 1006 become 1.
            if (code < 0 || code > 1) {
                checkUpper:
                {
                    if (code >= 1000) {
                        if (code < 1006) {
                            break checkUpper;
                        }
                    }

                    valid = false;
                    break checkRange;
                }
            }

            valid = true;
        }

        if (valid) {
            return code;
        } else {
            return 1;
        }
    }

    public static Status toStatus(int code) {
        // For example, toStatus(toValidCode(7)) goes from 7 to 1 and then to 13.
        if (code == 1) {
            code = 13;
        }

        return new Status(code);
    }
}
