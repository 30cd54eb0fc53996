/*
 * Singleton one-argument function that takes a Context and returns an empty list;
 * DataStoreDelegates uses it as the default migrations producer.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import java.util.List;

final class EmptyMigrationsProducer extends Lambda implements Function1 {
    public static final EmptyMigrationsProducer INSTANCE = new EmptyMigrationsProducer();

    EmptyMigrationsProducer() {
        super(1);
    }

    public final List emptyMigrations(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.emptyList();
    }

    @Override
    public Object invoke(Object p1) {
        // The untyped argument is cast to Context, so any other type throws ClassCastException.
        return emptyMigrations((Context) p1);
    }
}
