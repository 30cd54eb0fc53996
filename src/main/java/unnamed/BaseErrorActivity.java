/*
 * Abstract base that also implements Kotlin's one-argument function type and requires subclasses
 * to handle a Throwable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class BaseErrorActivity extends so1 implements Function1 {
    public abstract void onError(Throwable th);
}
