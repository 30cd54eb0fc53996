/*
 * Turns the sound player dialog's confirm click into a QueueSettings object. It copies the three
 * plain options and four play flags from the captured check boxes, adds the service type, and maps
 * the selected speed button to a SoundSpeedMode. Only settings that pass isValid reach the
 * listener, and only then is the dialog dismissed. Otherwise a toast asks the user to pick at
 * least one option, and the dialog is left as it is.
 */
package unnamed;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dordario.ev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.Iterator;
import java.util.List;

final class ConfirmListener extends Lambda implements Function1 {
   /**
    * Receives the finished QueueSettings, and only after they pass isValid.
    */
   final Function1 listener;

   final MaterialDialog dialog;

   final FragmentActivity context;

   /**
    * The widget fields follow the order of the constructor call in SoundPlayerDialogs: option1 is
    * loop, option2 null_loop, option3 enable_sound_bar, option4 single_loop, option5 repeat_type,
    * mainOption play_reverse and option6 play_all_in_series.
    */
   final CheckBox option1;

   final CheckBox option2;

   final CheckBox option3;

   final SoundServiceType type;

   /**
    * Holds the speed buttons in getSpeedButtonIds order; their isSelected state is the only record
    * of the chosen speed.
    */
   final List speedButtons;

   final CheckBox option4;

   final CheckBox option5;

   final CheckBox mainOption;

   final CheckBox option6;

   /**
    * The argument is only null-checked; the dialog this method dismisses is the captured field.
    */
   public final void confirmSettings(MaterialDialog it) {
      Intrinsics.checkNotNullParameter(it, "it");
      QueueSettings queueSettings = new QueueSettings();
      CompoundButton repeat = (CompoundButton)this.option1;
      CompoundButton speaker = (CompoundButton)this.option2;
      CompoundButton mute = (CompoundButton)this.option3;
      SoundServiceType flags = this.type;
      List speedMode = this.speedButtons;
      CompoundButton repeatType = (CompoundButton)this.option4;
      CompoundButton playFlag1 = (CompoundButton)this.option5;
      CompoundButton playFlag2 = (CompoundButton)this.mainOption;
      CompoundButton playFlag3 = (CompoundButton)this.option6;
      queueSettings.setOption1(repeat.isChecked());
      queueSettings.setOption2(speaker.isChecked());
      queueSettings.setOption3(mute.isChecked());
      FlagHolder playSettings = new FlagHolder();
      playSettings.setFlagA(repeatType.isChecked());
      playSettings.setFlagB(playFlag1.isChecked());
      playSettings.setFlagC(playFlag2.isChecked());
      playSettings.setFlagD(playFlag3.isChecked());
      queueSettings.setFlags(playSettings);
      queueSettings.setServiceType(flags);
      // Linear search for the first selected button in list order; if none is selected, found ends
      // as null.
      Iterator iterator = ((Iterable)speedMode).iterator();

      Object found;
      while(true) {
         if (iterator.hasNext()) {
            Object element = iterator.next();
            if (!((IconicsImageView)element).isSelected()) {
               continue;
            }

            found = element;
            break;
         }

         found = null;
         break;
      }

      IconicsImageView selectedButton = (IconicsImageView)found;
      SoundBarView.SoundSpeedMode selected;
      if (selectedButton != null) {
         // The button's id becomes an index into values(). For example, a selected speed_2 button
         // gives indexOf 1 and so values()[1]. Every button must carry an id from that list,
         // because indexOf returns -1 otherwise and the array access would throw.
         int index = SoundPlayerDialogs.getSpeedButtonIds().indexOf(selectedButton.getId());
         SoundBarView.SoundSpeedMode[] modes = SoundBarView.SoundSpeedMode.values();
         selected = modes[index];
      } else {
         // With no speed button selected, normal speed is used.
         selected = SoundBarView.SoundSpeedMode.SPEED_100;
      }

      queueSettings.setSpeedMode(selected);
      // On invalid settings the listener is not called and dismiss is skipped; only the toast is
      // shown.
      if (queueSettings.isValid()) {
         listener.invoke(queueSettings);
         dialog.dismiss();
      } else {
         ToastUtilsKt.showToastRes(context, R.string.select_at_least_one);
      }
   }

   @Override
   public Object invoke(final Object p1) {
      // Function1 bridge: casts the argument and returns Unit, as Kotlin callers expect.
      this.confirmSettings((MaterialDialog)p1);
      return Unit.INSTANCE;
   }

   public ConfirmListener(Function1 listener, MaterialDialog dialog, FragmentActivity context, CheckBox option1, CheckBox option2, CheckBox option3, SoundServiceType type, List speedButtons, CheckBox option4, CheckBox option5, CheckBox mainOption, CheckBox option6) {
      super(1);
      this.listener = listener;
      this.dialog = dialog;
      this.context = context;
      this.option1 = option1;
      this.option2 = option2;
      this.option3 = option3;
      this.type = type;
      this.speedButtons = speedButtons;
      this.option4 = option4;
      this.option5 = option5;
      this.mainOption = mainOption;
      this.option6 = option6;
   }
}
