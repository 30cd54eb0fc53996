package unnamed;

/**
 * Adds no members; it only fixes kr3's type argument to Object.
 */
public final class ObjectHandler extends kr3<Object> {
	
	
	
}
