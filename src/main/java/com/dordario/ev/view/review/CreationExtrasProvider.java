/*
 * Supplies the CreationExtras used when a view model is created. It returns the producer's result
 * when one is given and not null, and otherwise the activity's default creation extras.
 */
package com.dordario.ev.view.review;

import androidx.activity.ComponentActivity;

import unnamed.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // A missing producer and a producer that returns null both fall through to the activity
        // defaults.
        if (this.extrasProducer != null) {
            final CreationExtras extras = (CreationExtras)this.extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        CreationExtras defaultExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultExtras, "this.defaultViewModelCreationExtras");
        return defaultExtras;
    }
}
