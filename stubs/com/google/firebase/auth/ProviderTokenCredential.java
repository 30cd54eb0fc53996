// Stand-in part of Firebase Authentication, which is not served: the credential of an outside
// provider (Google, Facebook) for the stand-in FirebaseAuth, named by the provider's token.
package com.google.firebase.auth;

class ProviderTokenCredential extends AuthCredential {
    private final String provider;
    private final String token;

    ProviderTokenCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    @Override
    String token() {
        return token;
    }
}
