// Stand-in for the Facebook SDK's AccessToken (facebook-core), which is not served: the token of a
// Facebook login. No Facebook login happens here, so the stand-ins never make one.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
