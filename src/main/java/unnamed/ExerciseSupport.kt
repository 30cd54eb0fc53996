package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/* Helpers under the names ExercisePresenter calls. */

/** Sets the value on the main thread, or posts it from any other thread. */
fun <T> setLiveDataValueSafe(value: T, liveData: MutableLiveData<T>) =
    AppUtils.setLiveDataValueSafe(value, liveData)

fun emptyExtras(): Bundle = Bundle()

fun startActivityWithExtras(context: Context, cls: Class<*>, extras: Bundle?, flags: Int) =
    context.startActivityWithExtras(cls, extras, flags)

/** The exercise screen's counts (ItemData): not answered, wrong, correct. */
var ItemData.notStarted: Int
    get() = remainingCount
    set(value) { remainingCount = value }

var ItemData.wrong: Int
    get() = wrongCount
    set(value) { wrongCount = value }

var ItemData.correct: Int
    get() = correctCount
    set(value) { correctCount = value }

fun Any.toJson(): String = AppUtils.getGson().toJson(this)

fun Context.getColorValue(colorRes: Int): Int = getColorValue(this, colorRes)

val Context.layoutInflater: android.view.LayoutInflater
    get() = android.view.LayoutInflater.from(this)
