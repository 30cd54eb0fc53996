// Stand-in for the Facebook SDK's CallbackManagerImpl (facebook-core), which is not served: no
// Facebook screen is ever started here, so no activity result is Facebook's.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
