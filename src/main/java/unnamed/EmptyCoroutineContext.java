/*
 * Empty, stateless ConfigHolder shared as one INSTANCE. Looking up any key finds nothing, removing
 * a key changes nothing, and adding another holder returns that holder unchanged, so it acts as
 * the identity for plus. Each method still rejects a null argument through the Kotlin intrinsics
 * check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements ConfigHolder, Serializable {
   public static final unnamed.EmptyCoroutineContext INSTANCE = new unnamed.EmptyCoroutineContext();
   private static final long serialVersionUID;

   private EmptyCoroutineContext() {
   }

   // Keeps the single instance after deserialization
   private final Object readResolve() {
      return INSTANCE;
   }

   /**
    * No key is held, so every non-null key yields null.
    */
   @Override
   public ConfigHolder.ConfigKey get(ConfigHolder.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   /**
    * With no elements, operation is never invoked and initial comes back as it was passed.
    */
   @Override
   public Object fold(Object initial, AnswersChangedListener operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return initial;
   }

   @Override
   public ConfigHolder minusKey(final ConfigHolder.Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }

   @Override
   public ConfigHolder plus(final ConfigHolder context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   static {
      serialVersionUID = 0;
   }
}
