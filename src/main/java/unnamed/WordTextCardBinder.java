package unnamed;

import android.widget.TextView;

import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;

/**
 * Binds a word card section that is text (pronunciation, meaning, definition, example): the card
 * shows with the answer, a tap on a word translates or speaks it, and the translation line shows
 * while translations are on.
 */
public final class WordTextCardBinder extends WordCardBinder {
    private final WeakReference fragmentRef;
    private final SoundBarPresenter presenter;
    private final WordSections section;
    private final int cardId;
    private final int textId;
    private final int translationId;

    public WordTextCardBinder(WeakReference fragmentRef, SoundBarPresenter presenter, WordSections section, int cardId, int textId,
            int translationId) {
        this.fragmentRef = fragmentRef;
        this.presenter = presenter;
        this.section = section;
        this.cardId = cardId;
        this.textId = textId;
        this.translationId = translationId;
    }

    @Override
    public WeakReference getFragmentRef() {
        return fragmentRef;
    }

    @Override
    public WordSections getSection() {
        return section;
    }

    @Override
    public MaterialCardView getCardView() {
        return (MaterialCardView) findFragmentView(cardId);
    }

    @Override
    public SoundBarPresenter getPresenter() {
        return presenter;
    }

    /** Shows text (and translation, shown when translationVisible and not empty). */
    public void bind(WordViewData data, String text, String translation, boolean translationVisible) {
        super.bind(data);
        TextView textView = (TextView) findFragmentView(textId);
        if (textView != null) {
            textView.setText(text);
            setClickableText(textView, text, () -> kotlin.Unit.INSTANCE);
        }
        TextView translationView = translationId != 0 ? (TextView) findFragmentView(translationId) : null;
        if (translationView != null) {
            translationView.setText(translation);
            ViewExtensionsKt.setVisibleOrGone(translationView, translationVisible && translation != null && !translation.isEmpty());
        }
    }
}
