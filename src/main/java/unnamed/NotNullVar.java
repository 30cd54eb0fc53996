/*
 * Kotlin property delegate holding one non-null value: reads fail until a value has been written,
 * and writes reject null. toString reports either the value or that it is not yet set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

final class NotNullVar implements ReadWriteProperty {
   private Object value;

   public NotNullVar() {
   }

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      Intrinsics.checkNotNullParameter(property, "property");
      Object current = this.value;
      // Null means "never written", since setValue refuses null; a read before the first write
      // throws IllegalStateException naming the property.
      if (current != null) {
         return current;
      } else {
         throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
      }
   }

   @Override
   public void setValue(Object thisRef, KProperty property, Object value) {
      Intrinsics.checkNotNullParameter(property, "property");
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("NotNullProperty(");
      String description;
      if (this.value != null) {
         description = "value=" + this.value;
      } else {
         description = "value not initialized yet";
      }

      return builder.append(description).append(')').toString();
   }
}
