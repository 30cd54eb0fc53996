/*
 * Handles a word string passed to invoke: it asks presenter to translate the word when a
 * translator is set up, then to speak it when text-to-speech is on for extra content. The two
 * checks are independent, so one word can trigger both, either or neither.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.unit.fragment.word.viewUpdater.model.WordSections;

final class PresenterTextAction extends Lambda implements Function1 {

   final SoundBarPresenter presenter;

   PresenterTextAction(SoundBarPresenter $presenter) {
      super(1);
      this.presenter = $presenter;
   }

   public final void onTextAction(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      AppSettings settings = AppSettings.instance;
      if(settings.hasTranslator()) {
         this.presenter.translateWord(it);
      }

      if(settings.isTtsOptionEnabledFor(WordSections.EXTRA_CONTENT)) {
         this.presenter.speakWord(it);
      }

   }

   @Override
   public Object invoke(Object value) {
      this.onTextAction((String)value);
      return Unit.INSTANCE;
   }
}
