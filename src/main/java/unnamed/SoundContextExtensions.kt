@file:JvmName("SoundContextExtensionsKt")

package unnamed

import android.content.Context
import android.graphics.Bitmap

/** ImageUtilsKt.loadBitmap in the extension form the notification controller calls. */
fun Context.loadBitmap(path: String, onLoaded: (Bitmap?) -> Unit) = ImageUtilsKt.loadBitmap(this, path, onLoaded)
