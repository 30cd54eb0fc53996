package unnamed;

import android.content.Context;

import java.io.File;

public abstract class DataStoreFilesKt {
   public static final File preferencesFile(Context context, String name) {
      Intrinsics.g(context, "<this>");
      Intrinsics.g(name, "name");
      // The resulting file name is name followed by the .preferences_pb suffix.
      return j70.a(context, Intrinsics.o(name, ".preferences_pb"));
   }
}
