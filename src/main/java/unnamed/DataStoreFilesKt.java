/*
 * Maps a store name to its file by appending ".preferences_pb", so "settings" becomes
 * "settings.preferences_pb", and passes that name with the context to j70.a.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;

public abstract class DataStoreFilesKt {
   public static final File preferencesFile(Context context, String name) {
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(name, "name");
      return j70.a(context, Intrinsics.stringPlus(name, ".preferences_pb"));
   }
}
