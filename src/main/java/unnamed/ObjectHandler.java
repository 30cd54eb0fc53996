/*
 * Empty Gson TypeToken subclass whose Object type argument is read from its generic superclass.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class ObjectHandler extends TypeToken<Object> {
	
	
	
}
