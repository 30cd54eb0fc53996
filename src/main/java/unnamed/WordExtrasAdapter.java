/*
 * List adapter for word extras. Each row shows a "(partOfSpeech) definition" line, an optional
 * translation, and lines for synonyms and antonyms. The adapter passes CollectionsKt.y0 of
 * itemList, with the presenter, to BaseAdapter. Each bind makes a TextClickHelper around a
 * PresenterTextAction for that presenter. Text becomes clickable only when a translator exists or
 * extra-content text-to-speech is on; otherwise plain text is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class WordExtrasAdapter extends BaseAdapter {

    private final boolean showTranslation;

    public WordExtrasAdapter(List itemList, SoundBarPresenter presenter, boolean showTranslation) {
        // Java needs super first, so the itemList null check runs only after y0 has been given the
        // list.
        super(CollectionsKt.y0((Collection) itemList), presenter);
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter((Object)presenter, "presenter");
        this.showTranslation = showTranslation;
    }

    @Override
    public WordExtrasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new WordExtrasViewHolder((ListItemBinding2) this.inflateBinding(parent), this.showTranslation);
    }

    @Override
    public ListItemBinding2 createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // attachToRoot is false, so the parent supplies only layout parameters and attaching the
        // row is left to the list.
        ListItemBinding2 binding = ListItemBinding2.inflate(ContextExtensionsKt.getLayoutInflater(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    /**
     * Keeps one row's binding; showTranslation comes from the adapter's final field, so it is
     * fixed for the holder's whole life.
     */
    public static final class WordExtrasViewHolder extends unnamed.BaseViewHolder {

       private final boolean showTranslation;

       public WordExtrasViewHolder(ListItemBinding2 view, boolean showTranslation) {
          super(view);
          Intrinsics.checkNotNullParameter(view, "view");
          this.showTranslation = showTranslation;
       }

       // Bolds the label, leaving its trailing space unstyled, then appends the joined words.
       private final SpannableStringBuilder buildLabeledText(String label, List items) {
          SpannableStringBuilder sb = new SpannableStringBuilder((CharSequence)label);
          // "Synonyms: " has length 10, so the span covers indices 0 to 9, which is "Synonyms:"; a
          // label must be non-empty, or the span end would be -1.
          sb.setSpan(
             new StyleSpan(1),
             0,
             label.length() - 1,
             33
          );
          // The joined words are appended past the span's end, so they stay in normal weight.
          sb.append((CharSequence) WordExtra.Companion.joinWords(items));
          return sb;
       }

       private final void showText(TextView target, SpannableStringBuilder text, TextClickHelper clickHelper) {
          // Uses the same test as PresenterTextAction: when neither a translator nor extra-content
          // text-to-speech is on, a tap would do nothing, so plain text is set instead.
          AppSettings settings = AppSettings.instance;
          boolean isExtraTts = settings.isTtsOptionEnabledFor(WordSections.EXTRA_CONTENT);
          if (settings.hasTranslator() || isExtraTts) {
             clickHelper.bindClickableText(target, text);
          } else {
             target.setText((CharSequence)text);
          }
       }

       /**
        * Settings are read again through showText on every bind, so a changed setting takes effect
        * when the row is bound again.
        */
       private final void bindAntonyms(WordExtra item, TextClickHelper clickHelper) {
          SpannableStringBuilder text = (SpannableStringBuilder)this.buildLabeledText("Antonyms: ", item.getAntonyms());
          TextView antonymView = ((ListItemBinding2)this.getBinding()).wordExtraAntonym;
          Intrinsics.checkNotNullExpressionValue(antonymView, "wordExtraAntonym");
          this.showText(antonymView, text, clickHelper);
       }

       /**
        * Both branches show the same text, for example "(noun) a round fruit"; only whether it can
        * be clicked differs. A null part of speech would show as "(null)".
        */
       private final void bindDefinition(WordExtra item, TextClickHelper clickHelper) {
          AppSettings settings = AppSettings.instance;
          boolean isExtraTts = settings.isTtsOptionEnabledFor(WordSections.EXTRA_CONTENT);
          if (!settings.hasTranslator() && !isExtraTts) {
             ((ListItemBinding2)this.getBinding()).wordExtraDef.setText((CharSequence)String.format("(%s) %s", Arrays.copyOf(new Object[]{item.getPartOfSpeech(), item.getDefinition()}, 2)));
          } else {
             TextView definitionView = ((ListItemBinding2)this.getBinding()).wordExtraDef;
             Intrinsics.checkNotNullExpressionValue(definitionView, "wordExtraDef");
             clickHelper.bindClickableString(definitionView, String.format("(%s) %s", Arrays.copyOf(new Object[]{item.getPartOfSpeech(), item.getDefinition()}, 2)));
          }
       }

       private final void bindTranslation(WordExtra item) {
          // The view shows only when the adapter flag is on and the translation is non-empty;
          // getTranslation must not return null, since length() is called on it. Both branches set
          // visibility, so a reused holder never keeps an earlier item's state.
          if (this.showTranslation && item.getTranslation().length() > 0) {
             TextView translationView = ((ListItemBinding2)this.getBinding()).wordExtraDefTrans;
             Intrinsics.checkNotNullExpressionValue(translationView, "wordExtraDefTrans");
             ViewExtensionsKt.setVisible(translationView);
             ((ListItemBinding2)this.getBinding()).wordExtraDefTrans.setText((CharSequence)item.getTranslation());
          } else {
             TextView translationView = ((ListItemBinding2)this.getBinding()).wordExtraDefTrans;
             Intrinsics.checkNotNullExpressionValue(translationView, "wordExtraDefTrans");
             ViewExtensionsKt.setGone(translationView);
          }

       }

       private final void bindSynonyms(WordExtra item, TextClickHelper clickHelper) {
          SpannableStringBuilder text = (SpannableStringBuilder)this.buildLabeledText("Synonyms: ", item.getSynonyms());
          TextView synonymView = ((ListItemBinding2)this.getBinding()).wordExtraSynonym;
          Intrinsics.checkNotNullExpressionValue(synonymView, "wordExtraSynonym");
          this.showText(synonymView, text, clickHelper);
       }

       @Override
       public void bind(Object item, Object presenter) {
          this.bindItem((WordExtra)item, (SoundBarPresenter)presenter);
       }

       public void bindItem(WordExtra item, final SoundBarPresenter presenter) {
          Intrinsics.checkNotNullParameter(item, "item");
          Intrinsics.checkNotNullParameter((Object)presenter, "presenter");
          // A new helper is made on every bind and shared by the definition, synonym and antonym
          // views of this row.
          TextClickHelper clickHelper = new TextClickHelper(new PresenterTextAction(presenter), null, 2, null);
          // Each of the four steps writes a different view, so their order does not change the
          // result.
          this.bindDefinition(item, clickHelper);
          this.bindTranslation(item);
          this.bindSynonyms(item, clickHelper);
          this.bindAntonyms(item, clickHelper);
       }
    }

}
