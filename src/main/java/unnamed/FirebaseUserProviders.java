/*
 * Exposes, as a UserListSource, the item list returned by a wrapped Firebase auth user object,
 * which the constructor passes through ArgChecks.checkNotNull before storing it.
 */
package unnamed;

import com.google.firebase.auth.internal.zzac;

import java.util.List;

public final class FirebaseUserProviders extends UserListSource {
    private final zzac firebaseUser;

    public FirebaseUserProviders(zzac firebaseUser) {
        ArgChecks.checkNotNull(firebaseUser);
        this.firebaseUser = firebaseUser;
    }

    @Override
    public final List getItems() {
        // Read from the wrapped object again on every call.
        return this.firebaseUser.m0();
    }
}
