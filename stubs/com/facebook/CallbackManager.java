// Stand-in for the Facebook SDK's CallbackManager (facebook-core), which is not served: takes the
// activity results meant for Facebook's screens. None are started here.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    /** True when the result was Facebook's and was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
