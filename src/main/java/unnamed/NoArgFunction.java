package unnamed;

/**
 * A function that takes no arguments.
 */
public interface NoArgFunction<R> extends KFunctionRef {

    /**
     * Takes no arguments and returns the result.
     */
    R invoke ();
}
