/*
 * A zero-argument Kotlin function that builds a Facebook CallbackManager; its single shared
 * instance is given to LazyKt.lazy so the manager is created on first use.
 */
package com.dordario.ev.view.user;

import com.facebook.CallbackManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class FacebookCallbackFactory extends Lambda implements Function0 {
    public static final FacebookCallbackFactory instance = new FacebookCallbackFactory();

    @Override
    public final CallbackManager invoke() {
        return CallbackManager.Factory.create();
    }

    FacebookCallbackFactory() {
        super(0);
    }
}
