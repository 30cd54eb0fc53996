// Stand-in for the Facebook SDK's FacebookException (facebook-core), which is not served: a failed
// Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
