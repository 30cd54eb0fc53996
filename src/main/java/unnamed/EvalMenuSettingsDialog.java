/*
 * Shows a modal settings dialog for the evaluation buttons: linear or arc menu, always-open arc,
 * sixth button, button count, label language and interval labels. showDialog inflates the layout,
 * loads the current values from AppSettings into the controls, renders a preview and wires one
 * click listener to the options. Each click runs onOptionChanged, which unchecks sibling radios,
 * refreshes labels and rebuilds the preview from the controls through menuTypeOf and
 * buttonsCountOf. Nothing is saved until the positive button runs SaveSettingsListener, which
 * reaches the same two helpers through the public static bridges, so saved values match the
 * preview's mapping.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.settings.objects.EvalMenuType;
import com.dordario.ev.view.widgets.evaluationButtons.EvalButtonsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EvalMenuSettingsDialog {

    /**
     * Single stateless instance; every piece of state lives in the views passed to each method.
     */
    public static final EvalMenuSettingsDialog INSTANCE = new EvalMenuSettingsDialog();

    private EvalMenuSettingsDialog() {
    }

    /**
     * Static bridge so SaveSettingsListener can use the private count mapping.
     */
    public static final int buttonsCountFromControls(EvalMenuSettingsDialog dialog, RadioButton button3LinksRb, RadioButton button4LinksRb, CheckBox showSixthBtn) {
        return dialog.buttonsCountOf(button3LinksRb, button4LinksRb, showSixthBtn);
    }

    public static final EvalMenuType menuTypeFromControls(EvalMenuSettingsDialog dialog, RadioButton linearMenuRb, RadioButton arcMenuRb, CheckBox alwaysOpenMenu, CheckBox showSixthBtn) {
        return dialog.menuTypeOf(linearMenuRb, arcMenuRb, alwaysOpenMenu, showSixthBtn);
    }

    // The stored count is one lower when the sixth button is hidden
    private final int buttonsCountOf(RadioButton button3LinksRb, RadioButton button4LinksRb, CheckBox showSixthBtn) {
        // Checked in the order 3, 4, then fallback, e.g. option 4 with the sixth box unchecked
        // gives 3, and neither 3 nor 4 checked gives 6, or 5 when hidden.
        if (button3LinksRb.isChecked()) {
            return showSixthBtn.isChecked() ? 3 : 2;
        }
        if (button4LinksRb.isChecked()) {
            return showSixthBtn.isChecked() ? 4 : 3;
        }
        return showSixthBtn.isChecked() ? 6 : 5;
    }

    private final EvalMenuType menuTypeOf(RadioButton linearMenuRb, RadioButton arcMenuRb, CheckBox alwaysOpenMenu, CheckBox showSixthBtn) {
        // Linear gives LINEAR_MENU with the sixth button and LINEAR_MENU_HIDE without it;
        // otherwise the arc type is open only when both the arc radio and always-open box are
        // checked, and with neither radio checked it is ARC_MENU.
        if (linearMenuRb.isChecked()) {
            return showSixthBtn.isChecked() ? EvalMenuType.LINEAR_MENU : EvalMenuType.LINEAR_MENU_HIDE;
        }
        if (!arcMenuRb.isChecked()) {
            return EvalMenuType.ARC_MENU;
        }
        return alwaysOpenMenu.isChecked() ? EvalMenuType.ARC_MENU_OPEN : EvalMenuType.ARC_MENU;
    }

    private final void showPreview(LinearLayout frame, EvalMenuType menuType, int buttonsCount, boolean englishLang, boolean showIntervals) {
        List labelsTemp;
        Context context = frame.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        // Interval labels are built only when requested; otherwise the view gets null labels.
        if (showIntervals) {
            Context context2 = frame.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            // A new default LearningData is the base for every interval computed here, so each
            // button shows the interval nextInterval gives from that starting state.
            LearningData data = new LearningData();
            // Rating codes for the chosen count and menu type come from ButtonFactory, and each
            // code yields one label in order.
            Iterable iterable = (Iterable) ButtonFactory.getRatings$default(ButtonFactory.INSTANCE, buttonsCount, menuType, false, 4, null);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Spanned spanned;
                int buttonCode = ((Number) it.next()).intValue();
                // Codes of 6 and up get no computed interval, only a fixed string resource chosen
                // by language.
                if (buttonCode >= 6) {
                    spanned = englishLang ?
                            StringUtilsKt.toSpanned("<br/><small>" + context2.getString(2131952397) + "</small>")
                            : StringUtilsKt.toSpanned("<br/><small>" + context2.getString(2131952396) + "</small>");
                } else {
                    String string;
                    // A failed interval computation is logged and leaves an empty label, so the
                    // preview still renders.
                    try {
                        int interval = SpacedRepetitionScheduler.INSTANCE.nextInterval(data, buttonCode);
                        string = LearningData.companion.getGradeLabel(context2, interval, englishLang);
                    } catch (Exception e2) {
                        AppUtils.logErrorDefault(e2, true, false, 2, null);
                        string = "";
                    }

                    // Each label starts on a new line in small text, under the button's own text.
                    spanned = StringUtilsKt.toSpanned("<br/><small>" + string + "</small>");
                }
                arrayList.add(spanned);
            }
            labelsTemp = arrayList;
        } else {
            labelsTemp = null;
        }

        EvalButtonsView view = new EvalButtonsView(context, menuType, buttonsCount, englishLang, labelsTemp);
        // Non-linear menus are expanded so the preview shows them open.
        if (!menuType.isLinear()) {
            view.expandMenu();
        }
        // The previous preview is removed first so repeated changes do not stack views in the
        // frame.
        frame.removeAllViews();
        frame.addView(view);
    }

    // Each option's label depends on whether the sixth button is shown
    private final void updateLabels(TextView button3LinksTxt, TextView button4LinksTxt, TextView button6LinksTxt, CheckBox showSixthBtns) {
        // z is true when the sixth button is hidden. Labels follow the resulting count: option 3
        // with the sixth shown and option 4 with it hidden both mean 3 and share one resource.
        boolean z = !showSixthBtns.isChecked();
        button3LinksTxt.setText(z ? 2131952058 : 2131952059);
        button4LinksTxt.setText(!z ? 2131952060 : 2131952059);
        button6LinksTxt.setText(z ? 2131952061 : 2131952062);
    }

    private static final void onOptionChanged(RadioButton arcMenuRb, final View alwaysOpenMenuLayoutView, final View showSixthBtnLayoutView, RadioButton linearMenuRb, CheckBox showSixthBtnCb, RadioButton buttons3LinksRb, final RadioButton buttons4LinksRb, RadioButton buttons6LinksRb, final RadioButton languageEnRb, RadioButton languageFaRb, TextView buttons3LinksRbTxtLbl, TextView buttons4LinksRbTxtLbl, TextView buttons6LinksRbTxtLbl, CheckBox alwaysOpenMenuCb, LinearLayout buttonsPreviewFrame, CheckBox showIntervalCb, View clickedView) {
        // Unmatched ids, such as the sixth-button and interval boxes, skip the branches and go
        // straight to the refresh below.
        int id = clickedView.getId();
        boolean z = true;
        // Keeps each group exclusive and shows only the options of the chosen menu
        if (id == R.id.arc_menu_rb) {
            linearMenuRb.setChecked(false);
            // Choosing arc forces the sixth button on and hides its toggle, so arc types are never
            // stored with it hidden.
            showSixthBtnCb.setChecked(true);
            ViewExtensionsKt.setVisible(alwaysOpenMenuLayoutView);
            ViewExtensionsKt.setGone(showSixthBtnLayoutView);
        } else if (id == R.id.linear_menu_rb) {
            // Choosing linear hides the always-open row but leaves its box as it was; menuTypeOf
            // ignores that box once linear is selected.
            arcMenuRb.setChecked(false);
            ViewExtensionsKt.setGone(alwaysOpenMenuLayoutView);
            ViewExtensionsKt.setVisible(showSixthBtnLayoutView);
        } else if (id == R.id.button_3_links_rb) {
            buttons6LinksRb.setChecked(false);
            buttons4LinksRb.setChecked(false);
        } else if (id == R.id.button_4_links_rb) {
            buttons3LinksRb.setChecked(false);
            buttons6LinksRb.setChecked(false);
        } else if (id == R.id.button_6_links_rb) {
            buttons3LinksRb.setChecked(false);
            buttons4LinksRb.setChecked(false);
        } else if (id == R.id.language_fa_rb) {
            languageEnRb.setChecked(false);
        } else if (id == R.id.language_en_rb) {
            languageFaRb.setChecked(false);
        }

        // After any click, labels, type, count and preview are recomputed from the whole control
        // state, not just the clicked control.
        EvalMenuSettingsDialog dialog = INSTANCE;
        dialog.updateLabels(buttons3LinksRbTxtLbl, buttons4LinksRbTxtLbl, buttons6LinksRbTxtLbl, showSixthBtnCb);
        EvalMenuType evalMenuType = dialog.menuTypeOf(linearMenuRb, arcMenuRb, alwaysOpenMenuCb, showSixthBtnCb);
        int buttonsCount = dialog.buttonsCountOf(buttons3LinksRb, buttons4LinksRb, showSixthBtnCb);
        boolean llIsChecked = languageEnRb.isChecked();
        if (!showIntervalCb.isChecked()) {
            z = false;
        }

        dialog.showPreview(buttonsPreviewFrame, evalMenuType, buttonsCount, llIsChecked, z);
    }

    public final void showDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Inflates the dialog layout without a parent; every control below is looked up in this
        // view.
        View view = ContextExtensionsKt.inflateView(context, 2131558470, null, false);
        View findViewById = view.findViewById(R.id.linear_menu_rb);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RadioButton linearMenuRb = (RadioButton) findViewById;

        View findViewById2 = view.findViewById(R.id.arc_menu_rb);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        RadioButton arcMenuRb = (RadioButton) findViewById2;

        View findViewById3 = view.findViewById(R.id.always_open_menu_chk);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        final CheckBox alwaysOpenMenuCb = (CheckBox) findViewById3;

        View alwaysOpenMenuLayoutView = view.findViewById(R.id.always_open_menu_layout);

        View findViewById4 = view.findViewById(R.id.show_close_btn_chk);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        final CheckBox showSixthBtnCb = (CheckBox) findViewById4;

        View showSixthBtnLayoutView = view.findViewById(R.id.show_close_btn_layout);

        View findViewById5 = view.findViewById(R.id.show_interval_chk);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        final CheckBox showIntervalChk = (CheckBox) findViewById5;

        View findViewById6 = view.findViewById(R.id.button_6_links_rb);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        final RadioButton buttons6LinksRb = (RadioButton) findViewById6;

        View findViewById7 = view.findViewById(R.id.button_6_links_rb_text);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        final TextView buttons6LinksRbTxtLbl = (TextView) findViewById7;

        View findViewById8 = view.findViewById(R.id.button_4_links_rb);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        final RadioButton buttons4LinksRb = (RadioButton) findViewById8;

        View findViewById9 = view.findViewById(R.id.button_4_links_rb_text);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        final TextView buttons4LinksRbTxtLbl = (TextView) findViewById9;

        View findViewById10 = view.findViewById(R.id.button_3_links_rb);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        final RadioButton buttons3LinksRb = (RadioButton) findViewById10;

        View findViewById11 = view.findViewById(R.id.button_3_links_rb_text);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        final TextView buttons3LinksRbTxtLbl = (TextView) findViewById11;

        View findViewById12 = view.findViewById(R.id.language_fa_rb);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        final RadioButton languageFaRb = (RadioButton) findViewById12;

        View findViewById13 = view.findViewById(R.id.language_en_rb);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        final RadioButton languageEnRb = (RadioButton) findViewById13;

        View findViewById14 = view.findViewById(R.id.menu_preview_frame);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        final LinearLayout buttonsPreviewFrame = (LinearLayout) findViewById14;

        View findViewById15 = view.findViewById(R.id.locale_warning_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
        LinearLayout localeWarning = (LinearLayout) findViewById15;

        View findViewById16 = view.findViewById(R.id.locale_warning_word);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "findViewById(...)");
        TextView localeWarningTxt = (TextView) findViewById16;

        // Stored settings seed the controls; the stored count uses buttonsCountOf's encoding, one
        // lower when the sixth button is hidden.
        EvalMenuType evalMenuTypeTemp = AppSettings.instance.getEvalMenuType();
        int buttonsCountTemp = AppSettings.instance.getEvalMenuButtonsCount();
        boolean englishLangTemp = AppSettings.instance.isEvaluationButtonsEnglish();
        boolean isEnglishLocale = AppPreferences.INSTANCE.isEnglishLocale();

        showIntervalChk.setChecked(AppSettings.instance.getShowInterval());

        languageFaRb.setChecked(!englishLangTemp);
        languageEnRb.setChecked(englishLangTemp);

        // The locale warning and its text are hidden when AppPreferences reports an English
        // locale.
        if (isEnglishLocale) {
            ViewExtensionsKt.setGone(localeWarning);
            ViewExtensionsKt.setGone(localeWarningTxt);
        }

        // showMenu is false only for LINEAR_MENU_HIDE, the one type stored with the sixth button
        // off, and it decides how the stored count maps back to a radio.
        boolean showMenu = true;
        EvalMenuType status = evalMenuTypeTemp;
        // Each case sets both layout radios, both boxes and the visibility of the arc-only and
        // linear-only rows, matching what a click in onOptionChanged would produce.
        switch (status) {
            case LINEAR_MENU:
                linearMenuRb.setChecked(true);
                arcMenuRb.setChecked(false);
                alwaysOpenMenuCb.setChecked(false);
                showSixthBtnCb.setChecked(true);

                ViewExtensionsKt.setGone(alwaysOpenMenuLayoutView);
                ViewExtensionsKt.setVisible(showSixthBtnLayoutView);
                break;
            case LINEAR_MENU_HIDE:
                showMenu = false;

                linearMenuRb.setChecked(true);
                arcMenuRb.setChecked(false);
                alwaysOpenMenuCb.setChecked(false);
                showSixthBtnCb.setChecked(false);

                ViewExtensionsKt.setGone(alwaysOpenMenuLayoutView);
                ViewExtensionsKt.setVisible(showSixthBtnLayoutView);
                break;
            case ARC_MENU:
                linearMenuRb.setChecked(false);
                arcMenuRb.setChecked(true);
                alwaysOpenMenuCb.setChecked(false);
                showSixthBtnCb.setChecked(true);

                ViewExtensionsKt.setVisible(alwaysOpenMenuLayoutView);
                ViewExtensionsKt.setGone(showSixthBtnLayoutView);
                break;
            case ARC_MENU_OPEN:
                linearMenuRb.setChecked(false);
                arcMenuRb.setChecked(true);
                alwaysOpenMenuCb.setChecked(true);
                showSixthBtnCb.setChecked(true);

                ViewExtensionsKt.setVisible(alwaysOpenMenuLayoutView);
                ViewExtensionsKt.setGone(showSixthBtnLayoutView);
                break;
        }

        // Labels are set after the sixth-button box is restored so they reflect its state.
        updateLabels(buttons3LinksRbTxtLbl, buttons4LinksRbTxtLbl, buttons6LinksRbTxtLbl, showSixthBtnCb);
        // Inverse of buttonsCountOf: e.g. a stored 3 selects option 3 when the sixth button shows
        // and option 4 when it is hidden. A count matching no branch leaves all three unchecked,
        // which buttonsCountOf then reads as the six option.
        if (!showMenu && buttonsCountTemp == 2 || showMenu && buttonsCountTemp == 3) {
            buttons3LinksRb.setChecked(true);
            buttons4LinksRb.setChecked(false);
            buttons6LinksRb.setChecked(false);
        } else if ((!showMenu && buttonsCountTemp == 3) || (showMenu && buttonsCountTemp == 4)) {
            buttons3LinksRb.setChecked(false);
            buttons4LinksRb.setChecked(true);
            buttons6LinksRb.setChecked(false);
        } else if ((!showMenu && buttonsCountTemp == 5) || (showMenu && buttonsCountTemp == 6)) {
            buttons3LinksRb.setChecked(false);
            buttons4LinksRb.setChecked(false);
            buttons6LinksRb.setChecked(true);
        }


        // One listener serves each wired option, capturing the views so any click can rebuild
        // state from them.
        View.OnClickListener onOptionChanged = (View clickedView) -> {
            onOptionChanged(arcMenuRb, alwaysOpenMenuLayoutView, showSixthBtnLayoutView, linearMenuRb, showSixthBtnCb, buttons3LinksRb, buttons4LinksRb, buttons6LinksRb, languageEnRb, languageFaRb, buttons3LinksRbTxtLbl, buttons4LinksRbTxtLbl, buttons6LinksRbTxtLbl, alwaysOpenMenuCb, buttonsPreviewFrame, showIntervalChk, clickedView);
            return;
        };

        arcMenuRb.setOnClickListener(onOptionChanged);
        linearMenuRb.setOnClickListener(onOptionChanged);
        buttons3LinksRb.setOnClickListener(onOptionChanged);
        buttons4LinksRb.setOnClickListener(onOptionChanged);
        buttons6LinksRb.setOnClickListener(onOptionChanged);
        languageFaRb.setOnClickListener(onOptionChanged);
        languageEnRb.setOnClickListener(onOptionChanged);
        showSixthBtnCb.setOnClickListener(onOptionChanged);
        // alwaysOpenMenuCb gets no listener, so changing only that box does not refresh the
        // preview.
        showIntervalChk.setOnClickListener(onOptionChanged);

        // The first preview uses the stored type and count directly instead of deriving them from
        // the controls.
        showPreview(buttonsPreviewFrame, evalMenuTypeTemp, buttonsCountTemp, languageEnRb.isChecked(), showIntervalChk.isChecked());

        MaterialDialog alert = new MaterialDialog(context, ModalDialog.INSTANCE);
        DialogCustomViewExtKt.customView(alert, null, view, true, false, true, false);
        // Only the positive button saves; the negative button has no callback, so nothing is
        // written on cancel.
        alert.negativeButton(2131951668, null, null);
        alert.positiveButton(2131951682, null, new SaveSettingsListener(linearMenuRb, arcMenuRb, alwaysOpenMenuCb, showSixthBtnCb, buttons3LinksRb, buttons4LinksRb, languageEnRb, showIntervalChk));
        // Not cancelable, so the dialog closes only through its buttons.
        alert.cancelable(false);
        alert.show();
    }
}
