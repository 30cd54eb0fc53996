package unnamed

import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.dordario.ev.R

/**
 * The end of an exercise (every question answered): the counts of right and wrong answers; the
 * button closes the exercise screen.
 */
object ExerciseHelp {
    @JvmStatic
    fun open(activity: FragmentActivity, statistics: ItemData): MaterialDialog =
        DialogExtensionsKt.showTextDialog(
            activity,
            activity.getString(R.string.exercise_result_title),
            activity.getString(R.string.exercise_result_message, statistics.correctCount, statistics.wrongCount)
        ) { dialog ->
            (dialog as MaterialDialog).positiveButton(R.string.exercise_result_close, null) { activity.finish() }
        }
}
