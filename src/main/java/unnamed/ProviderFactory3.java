/*
 * Named, prioritized factory that builds provider instances from a list of constructor arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ProviderFactory3 {
   String getName();

   /**
    * May fail with reflection-related exceptions while building the instance.
    */
   ProviderInstance createInstance(List constructorArgs) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

   int getPriority();
}
