package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Presenter of the Learn tab, as LearnFragment uses it.
 */
public interface LearnPresenter extends FragmentPresenter {

    /** Continues learning at the last learned word (continue card, "learning" launch). */
    void onTick();

    /** The flashcards card was tapped. */
    void onScreenClosed();

    void onUiEvent(FragmentActivity activity, Event event);

    /** True when the result was handled (the shop, request code 101). */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume();
}
