package unnamed;

/**
 * Declares no members of its own beyond KFunctionRef.
 */
public interface ConnectionListener extends KFunctionRef {
}
