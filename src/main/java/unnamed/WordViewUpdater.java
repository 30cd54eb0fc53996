/*
 * Routes each WordViewData section of a word card to the views that show it, finding views through
 * a weak reference to the WordFragment. The constructor builds one binder or controller per
 * section, all sharing that reference and the presenter. updateWordData picks the binder by the
 * section's runtime class. The sound bar calls (bind, setEnabled, handlePlaybackEvent, pause,
 * resume) go straight to soundBarController.
 */
package unnamed;

import android.widget.TextView;

import com.dordario.ev.R;
import com.dordario.ev.view.unit.fragment.word.WordFragment;
import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;

/**
 * Puts a word card's data on its views (WordFragment): each section through its binder, the
 * card's events through the sound bar and grade button controller.
 */
public final class WordViewUpdater {
    private final WeakReference fragmentRef;
    private final SoundBarPresenter presenter;
    private final SoundBarCardController soundBarController;
    private final WordCardController pictureBinder;
    private final WordCardHolder noteBinder;
    private final WordTextCardBinder meaningBinder;
    private final WordTextCardBinder definitionBinder;
    private final WordTextCardBinder exampleBinder;

    public WordViewUpdater(WeakReference fragmentRef, SoundBarPresenter presenter) {
        this.fragmentRef = fragmentRef;
        this.presenter = presenter;
        this.soundBarController = new SoundBarCardController(fragmentRef, presenter);
        this.pictureBinder = new WordCardController(fragmentRef, presenter);
        this.noteBinder = new WordCardHolder(fragmentRef, presenter);
        // A translationId of 0 means the card has no translation line, and WordTextCardBinder then
        // looks up no view for it.
        this.meaningBinder = new WordTextCardBinder(fragmentRef, presenter, WordSections.DEFINITION, R.id.word_meaning_card,
                R.id.word_meaning, 0);
        this.definitionBinder = new WordTextCardBinder(fragmentRef, presenter, WordSections.DEFINITION, R.id.word_definition_card,
                R.id.word_definition, 0);
        // Only the example card has a translation line; its visibility follows the Example's
        // translation switch.
        this.exampleBinder = new WordTextCardBinder(fragmentRef, presenter, WordSections.EXAMPLE, R.id.word_example_card,
                R.id.word_example, R.id.word_example_translate);
    }

    /** Wires the sound bar and the buttons. */
    public void bind() {
        soundBarController.bindEventListener();
    }

    public void setEnabled(boolean enabled) {
        soundBarController.setAnimating(enabled);
    }

    public void handlePlaybackEvent(PlaybackEvent2 event) {
        soundBarController.handleEvent(event);
    }

    public void updateWordData(WordViewData data) {
        // Header is tested first. A plain Note, or any class with no branch here, matches nothing
        // and binds no view.
        if (data instanceof WordViewData.Header) {
            bindHeader((WordViewData.Header) data);
        } else if (data instanceof WordViewData.Pronunciation) {
            TextView line = (TextView) view(R.id.word_pos_and_phonetic);
            String text = ((WordViewData.Pronunciation) data).getText();
            if (line != null) {
                line.setText(text);
                // isVisible comes from WordViewData.updateFrom, so the line shows only with the
                // answer and a non-empty pronunciation.
                ViewExtensionsKt.setVisibleOrGone(line, data.isVisible());
            }
        } else if (data instanceof WordViewData.Translation) {
            WordViewData.Translation translation = (WordViewData.Translation) data;
            // With translations off, the meaning card gets an empty string in place of the
            // meaning, rather than being hidden here.
            meaningBinder.bind(data, translation.isTranslationVisible() ? translation.getText() : "", null, false);
        } else if (data instanceof WordViewData.Definition) {
            definitionBinder.bind(data, ((WordViewData.Definition) data).getText(), null, false);
        } else if (data instanceof WordViewData.Example) {
            WordViewData.Example example = (WordViewData.Example) data;
            // The translation line shows only when the switch is on and the example's translation
            // is non-empty, as WordTextCardBinder.bind checks.
            exampleBinder.bind(data, example.getExample(), example.getText(), example.isTranslationVisible());
        } else if (data instanceof WordViewData.Picture) {
            pictureBinder.bind((WordViewData.Picture) data);
        }
    }

    /** The word (always shown), its second line and mark colour, and the user's note. */
    private void bindHeader(WordViewData.Header header) {
        TextView word = (TextView) view(R.id.word_word_text);
        if (word != null) {
            word.setText(header.getWord());
            word.setOnClickListener(v -> presenter.onTitleClick());
        }
        TextView badge = (TextView) view(R.id.word_badge);
        if (badge != null) {
            badge.setText(header.getNoteText());
            // The badge is gone when the second line is null or empty, so an empty line leaves no
            // space.
            ViewExtensionsKt.setVisibleOrGone(badge, header.getNoteText() != null && !header.getNoteText().isEmpty());
        }
        MaterialCardView card = (MaterialCardView) view(R.id.word_card);
        // A colour resource of 0 means no grade colour, and the stroke is then left untouched.
        // Otherwise it becomes 4 px wide in that colour.
        if (card != null && header.getFlexibleWidth() != 0) {
            card.setStrokeWidth(4);
            card.setStrokeColor(ContextExtensionsKt.getColorValue(card.getContext(), header.getFlexibleWidth()));
        }
        noteBinder.bindWordData(header);
    }

    private android.view.View view(int id) {
        // This is null once the fragment is collected, and every caller checks its result for null
        // before use.
        WordFragment fragment = (WordFragment) fragmentRef.get();
        return fragment != null ? fragment.findViewById(id) : null;
    }

    public void pause() {
        soundBarController.onDestroy();
    }

    public void resume() {
        soundBarController.onResume();
    }
}
