/*
 * Vibrates briefly when a date is picked, but only if the picker's styled attribute allows it
 * (default true) and the app holds the VIBRATE permission.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.os.Vibrator
import androidx.core.content.ContextCompat
import com.afollestad.date.R

class SelectionVibrator(
  private val context: Context,
  typedArray: TypedArray
) {
  private val selectionVibrates =
    typedArray.getBoolean(R.styleable.DatePicker_date_picker_selection_vibrates, true)
  private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

  private fun hasVibratePermission(): Boolean {
    val result: Int = ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE)
    return result == PackageManager.PERMISSION_GRANTED
  }

  fun vibrateOnSelection() {
    if (selectionVibrates && hasVibratePermission()) {
      // Permission is rechecked on every selection; the pulse lasts 15 ms.
      vibrator.vibrate(15)
    }
  }
}
