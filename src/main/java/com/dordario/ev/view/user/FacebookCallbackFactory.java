package com.dordario.ev.view.user;

import unnamed.CallbackManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FacebookCallbackFactory extends Lambda implements Function0 {
    public static final FacebookCallbackFactory instance = new FacebookCallbackFactory();

    @Override
    public final CallbackManager invoke() {
        return CallbackManager.Factory.a();
    }

    FacebookCallbackFactory() {
        super(0);
    }
}
