package unnamed;

/**
 * Declares one abstract step that takes an input and a continuation object and returns an Object.
 */
public abstract class SuspendAction {
   public abstract Object execute(Object input, m10 continuation);
}
