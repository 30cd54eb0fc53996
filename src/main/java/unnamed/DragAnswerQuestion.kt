/*
 * Drag-and-drop exercise item. Answer words are listed in answerBox and placed into optionsView,
 * whose userAnswers map each position index, as a string, to the text placed there. updateStatus
 * builds both views from the options, the expected answers and any earlier answer stored as JSON
 * in the status note. checkAnswers reads the current placement, stores it in that same JSON shape
 * and grades it. Options are enabled between view attach and detach, and each drop recolors the
 * listed words by whether they are placed.
 */
package unnamed

import kotlin.Unit
import com.dordario.ev.R
import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as Exported

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordario.ev.view.widgets.exercise.ExerciseDraggableTextView

class DragAnswerQuestion : BaseItem<DragAnswerBinding>() {

    override fun getSize(): Int = 5
    override fun restart(): Int = 2131952080
    private val textSizeRes: Int = R.dimen.b5_text_size

    @JsonKey("options")
    @Exported
    private var optionTexts: List<String> = emptyList()

    @JsonKey("answer_array_text")
    @Exported
    private var answerTexts: List<String> = emptyList()

    /**
     * Grades by position: answerTexts[i] must match userAnswers["i"] ignoring case, and a missing
     * entry counts as empty. For example, expected [cat, dog] with {"0": "Cat", "1": "dog"}
     * passes, but {"0": "Cat"} fails. With no expected answers the result is true; with no binding
     * the note is empty and the placement map stays empty.
     */
    override fun checkAnswers(statusModel: ExerciseAnswer, doAfter: (ExerciseAnswer) -> Unit) {
        var selectedOptions = emptyMap<String, String?>()
        val answer = viewBinding?.optionsView?.run {
            selectedOptions = this.userAnswers
            this.refreshOptions()
            mapOf("answer_array_text" to selectedOptions).toJson()
        }.orEmpty()
        // Correct only when every slot holds its expected answer, ignoring case
        var out = true
        answerTexts.forEachIndexed { index, s ->
            out = out && (selectedOptions[index.toString()] ?: "").equals(s, true)
        }

        with(statusModel) {
            this.note = answer
            this.result = out
        }
        doAfter(statusModel)
    }


    override fun onViewAttached(view: View?) {
        viewBinding?.optionsView?.enableOptions()
    }

    override fun onViewDetached(view: View?) {
        viewBinding?.optionsView?.disableOptions()
    }

    override fun updateStatus(statusModel: ExerciseAnswer) {
        var userAnswers = emptyMap<String, String>()
        // A blank note means nothing was saved; otherwise the note is parsed back into the
        // placement map that checkAnswers wrote under "answer_array_text".
        val isAnswered = statusModel.note.isBlank().not()
        if(isAnswered){
            userAnswers = (statusModel.note.let{ AppUtils.getGson().fromJson(it,Map::class.java)}?.
                        get("answer_array_text")as Map<String,String>? ?: emptyMap())
        }

        viewBinding?.answerBox?.apply {
            removeAllViews()
            // The word list is rebuilt on each call in a new random order, and a word gets the
            // correct color when any saved placement equals its capitalized form.
            answerTexts.shuffled().forEach { answer ->
                val binding = viewBinding?: return@forEach
                val context = binding.root.context
                val view = inflateView(context, R.layout.item_drag_text, this, false) as ExerciseDraggableTextView
                view.text = answer.capitalize()
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(textSizeRes).toFloat())
                val colorRes = if( userAnswers.containsValue(answer.capitalize())) R.color.correct_answer_color else R.color.primary_color
                view.setTextColor(context.getColorValue(colorRes))
                this.addView(view)
            }
        }


        viewBinding?.optionsView?.apply {
            this.options = optionTexts
            this.correctAnswers = answerTexts
            this.selectedOptions = userAnswers
            this.onViewDroppedListener = dropListener
            this.onTextToSpeechPlay = textCallback
            this.buildOptions()

            // refreshOptions runs here only when a saved answer exists, matching the call made in
            // checkAnswers.
            if (isAnswered) this.refreshOptions()
        }
    }


    /**
     * Returns true only once at least one placement has been made.
     */
    override fun onViewClick(view: View): Boolean {
        val selectedOptions = viewBinding?.optionsView?.userAnswers
        return !selectedOptions.isNullOrEmpty()
    }

    // Recolors the answer words according to whether they are placed in the options view
    private val dropListener = ViewDropListener {
        refreshCallback?.invoke()
        viewBinding?.answerBox?.apply {
            for (i in 0..flexItemCount) {
                val view = getReorderedChildAt(i)
                val currentValue = (view as? TextView)?.text?.toString()
                val selectedOptions = viewBinding?.optionsView?.userAnswers
                // The displayed text is already capitalized, so placements are compared with it
                // directly instead of capitalizing as updateStatus does.
                if (selectedOptions?.containsValue(currentValue) == true) {
                    (view as? TextView)?.setTextColor(view.context.getColorValue(R.color.correct_answer_color))
                } else
                    (view as? TextView)?.setTextColor(view.context.getColorValue(R.color.primary_color))
            }
        }
    }

    override fun createViewBinding(parent: ViewGroup): DragAnswerBinding {
        return DragAnswerBinding.inflate(parent.context.layoutInflater, parent, false)
    }


}
