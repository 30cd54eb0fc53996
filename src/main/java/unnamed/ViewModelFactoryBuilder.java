/*
 * Collects pairs of a class, converted through KClassMapping, and an initializer function, then
 * freezes them into an InitializerFactory for ViewModelProvider.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewModelFactoryBuilder {
    private final List entries;

    public ViewModelFactoryBuilder() {
        this.entries = new ArrayList<InitializerEntry>();
    }

    public final void addInitializer(MutableProperty clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Entries keep their insertion order, and a repeated class is not rejected here.
        this.entries.add(new InitializerEntry(KClassMapping.toJavaClass(clazz), initializer));
    }

    public final ViewModelProvider.Factory buildFactory() {
        InitializerEntry[] entryArray = (InitializerEntry[]) this.entries.toArray(new InitializerEntry[0]);
        // The factory gets an array snapshot, so initializers added after buildFactory do not
        // reach a factory that was already built.
        return new InitializerFactory(Arrays.copyOf(entryArray, entryArray.length));
    }
}
