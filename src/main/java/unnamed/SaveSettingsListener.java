/*
 * Positive-button callback for the evaluation menu dialog. When invoked with the dialog, it reads
 * the controls captured at construction and writes menu type, button count, language and interval
 * choice to AppSettings. Type and count go through EvalMenuSettingsDialog's static bridges, so
 * they use the same mapping as the live preview.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.CheckBox;
import android.widget.RadioButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dordario.ev.util.preferences.AppSettings;

final class SaveSettingsListener extends Lambda implements Function1 {

    final RadioButton linearRb;
    final RadioButton arcRb;
    final CheckBox alwaysOpenCb;
    final CheckBox showSixthCb;
    /**
     * Only the 3 and 4 radios are kept; when neither is checked, the count falls to the six-button
     * option's value.
     */
    final RadioButton buttonsCount3Rb;
    final RadioButton buttonsCount4Rb;
    final RadioButton languageEnglishRb;
    final CheckBox showIntervalCb;

    SaveSettingsListener(RadioButton linearRb, RadioButton arcRb, CheckBox alwaysOpenCb,
                         CheckBox showSixthCb, RadioButton buttonsCount3Rb, RadioButton buttonsCount4Rb,
                         RadioButton languageEnglishRb, CheckBox showIntervalCb) {
        super(1);
        this.linearRb = linearRb;
        this.arcRb = arcRb;
        this.alwaysOpenCb = alwaysOpenCb;
        this.showSixthCb = showSixthCb;
        this.buttonsCount3Rb = buttonsCount3Rb;
        this.buttonsCount4Rb = buttonsCount4Rb;
        this.languageEnglishRb = languageEnglishRb;
        this.showIntervalCb = showIntervalCb;
    }

    public final void save(MaterialDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");

        // Values are read when the button is pressed, so they reflect the final control state, not
        // the state when the dialog opened.
        AppSettings.instance.setEvalMenuType(EvalMenuSettingsDialog.menuTypeFromControls(
                EvalMenuSettingsDialog.INSTANCE, linearRb, arcRb, alwaysOpenCb, showSixthCb));
        AppSettings.instance.setEvalMenuButtonsCount(EvalMenuSettingsDialog.buttonsCountFromControls(
                EvalMenuSettingsDialog.INSTANCE, buttonsCount3Rb, buttonsCount4Rb, showSixthCb));
        AppSettings.instance.setEvaluationButtonsEnglish(languageEnglishRb.isChecked());
        AppSettings.instance.setShowInterval(showIntervalCb.isChecked());
    }

    @Override
    public Object invoke(Object p1) {
        save((MaterialDialog) p1);
        // Function1 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }
}
