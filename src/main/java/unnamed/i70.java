package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class i70 {
   public static final i70 a = new i70();

   private i70() {
   }

   /**
    * corruptionHandler is the only argument not passed to Intrinsics.checkNotNullParameter, and when null a new w32 is used.
    * The migrations are wrapped into the initializer list given to k93.
    */
   public final h70 a(u53 serializer, ut2 corruptionHandler, List migrations, m20 scope, Function0 produceFile) {
      Intrinsics.checkNotNullParameter(serializer, "serializer");
      Intrinsics.checkNotNullParameter(migrations, "migrations");
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(produceFile, "produceFile");
      Object handlerOrDefault = corruptionHandler;
      if (corruptionHandler == null) {
         handlerOrDefault = new w32();
      }

      q20 handler = (q20)handlerOrDefault;
      List initializers = xu.b(y60.a_4.b(migrations));
      return new k93(produceFile, serializer, initializers, handler, scope);
   }
}
