/*
 * Binds fragment_flashcard's ten child views to typed fields and checks that each one exists. bind
 * looks up the ids in a fixed order and throws as soon as one is missing, naming that id. It then
 * hands the views to the constructor, which casts them by array index. The order of the ids array
 * and the order of the constructor's assignments must therefore stay in step, and the root must be
 * a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordario.ev.R;
import com.dordario.ev.view.widgets.evaluationButtons.EvalButtonsView;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * View binding of layout fragment_flashcard (FlashcardFragment).
 */
public final class FlashcardBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView flashcardBadge;
    public final MaterialCardView flashcardQuestionCard;
    public final TextView flashcardQuestionText;
    public final TextView flashcardShowAnswerBtn;
    public final MaterialCardView flashcardAnswerCard;
    public final TextView flashcardAnswerText;
    public final EvalButtonsView flashcardEvaluation;
    public final MaterialCardView flashcardEvalMenuButton;
    public final IconicsImageView flashcardEvalMenuButtonIcon;
    public final TextView flashcardEvalMenuButtonIconText;

    /**
     * Each index matches the same position in bind's ids array: index 0 is flashcard_badge and
     * index 9 is flashcard_eval_menu_button_icon_text. Reordering one side without the other puts
     * views into the wrong fields or fails the casts.
     */
    private FlashcardBinding(FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.flashcardBadge = (TextView) views[0];
        this.flashcardQuestionCard = (MaterialCardView) views[1];
        this.flashcardQuestionText = (TextView) views[2];
        this.flashcardShowAnswerBtn = (TextView) views[3];
        this.flashcardAnswerCard = (MaterialCardView) views[4];
        this.flashcardAnswerText = (TextView) views[5];
        this.flashcardEvaluation = (EvalButtonsView) views[6];
        this.flashcardEvalMenuButton = (MaterialCardView) views[7];
        this.flashcardEvalMenuButtonIcon = (IconicsImageView) views[8];
        this.flashcardEvalMenuButtonIconText = (TextView) views[9];
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FlashcardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root itself, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_flashcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlashcardBinding bind(View rootView) {
        // The position of each id sets which field receives its view; adding a view means adding
        // an id and an assignment at the same index.
        int[] ids = {R.id.flashcard_badge, R.id.flashcard_question_card, R.id.flashcard_question, R.id.flashcard_show_answer_btn,
                R.id.flashcard_answer_card, R.id.flashcard_answer, R.id.flashcard_evaluation, R.id.flashcard_eval_menu_button,
                R.id.flashcard_eval_menu_button_icon, R.id.flashcard_eval_menu_button_icon_text};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the root's descendants for the id and returns null when none matches, which
            // the next check turns into an error.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message uses the full resource name of the missing id, so a broken layout is
                // reported at bind time instead of as a null field used later.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // A root of any other type makes this cast throw a ClassCastException.
        return new FlashcardBinding((FrameLayout) rootView, views);
    }
}
