/*
 * Static accessors that read and replace the Gson held by FieldPair.instance; the AppInitializer
 * receiver is only null-checked, so every receiver shares one Gson.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public abstract class GsonExtensionsKt {
  public static final Gson getGson(AppInitializer $this$gson) {
    Intrinsics.checkParameterIsNotNull($this$gson, "$this$gson");
    return FieldPair.instance.getGson();
  }

  public static final void setGson(AppInitializer $this$gson, Gson value) {
    Intrinsics.checkParameterIsNotNull($this$gson, "$this$gson");
    FieldPair.instance.setGson(value);
  }
}
