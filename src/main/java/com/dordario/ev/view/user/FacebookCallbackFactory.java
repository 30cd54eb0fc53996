package com.dordario.ev.view.user;

import unnamed.CallbackManager;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

final class FacebookCallbackFactory extends LambdaBase implements NoArgFunction {
    public static final FacebookCallbackFactory instance = new FacebookCallbackFactory();

    @Override
    public final CallbackManager invoke() {
        return CallbackManager.Factory.a();
    }

    FacebookCallbackFactory() {
        super(0);
    }
}
