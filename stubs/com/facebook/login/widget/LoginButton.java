// Stand-in for the Facebook SDK's LoginButton (facebook-login), which is not served: the button of
// the login screen's layout. No Facebook app or account is reachable here, so a tap reports an
// error to the registered callback, as the real button does when login can't start.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public class LoginButton extends Button {
    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback) {
        setOnClickListener(v -> callback.onError(new FacebookException("Facebook login is not available on this device.")));
    }
}
