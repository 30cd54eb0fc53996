/*
 * Builds a Handler whose messages can be asynchronous, trying the API 28 factory first, then the
 * three-argument constructor, then a plain Handler. It wraps one such handler for the main looper
 * in a shared dispatcher.
 */
@file:JvmName("MainThreadHandler")

package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsync = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            // Reflection failures on this path are not caught here; for mainHandler, its catch
            // absorbs them and the value becomes null.
            return createAsync.invoke(null, looper) as Handler
        }
        try {
            val declaredConstructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            return declaredConstructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
        }
    }
    return Handler(looper)
}

val mainHandler: LooperDispatcher? = try {
    LooperHandlerContext(createHandler(Looper.getMainLooper(), true))
} catch (e: Throwable) {
    null
}
