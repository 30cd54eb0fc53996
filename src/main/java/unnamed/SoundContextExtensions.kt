@file:JvmName("SoundContextExtensionsKt")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Loads the picture at path (a file or URL) and hands it to onLoaded on the main thread; null when it fails. */
fun Context.loadBitmap(path: String, onLoaded: (Bitmap?) -> Unit) {
    Glide.with(this).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onLoaded(resource)
        override fun onLoadFailed(errorDrawable: Drawable?) = onLoaded(null)
        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
