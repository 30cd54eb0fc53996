// Stand-in for Firebase Authentication's AuthResult, which is not served: the result of a sign-in
// with the stand-in FirebaseAuth.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
