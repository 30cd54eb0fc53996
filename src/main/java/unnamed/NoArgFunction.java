package unnamed;

import kotlin.Function;

/**
 * A function that takes no arguments.
 */
public interface NoArgFunction<R> extends Function {

    /**
     * Takes no arguments and returns the result.
     */
    R invoke ();
}
