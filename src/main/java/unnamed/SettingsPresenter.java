/*
 * Runs a settings screen with three sections of preference rows, general, education and other,
 * each shown through its own PreferenceListAdapter. When an activity attaches, each section's list
 * is built from a pair of string arrays, with stored "new item" marks and per-position switch
 * values, and handed to the screen. Each row id is section * 10 + position, and the click,
 * long-click and checked handlers switch on it. The handlers open pickers or dialogs, write
 * AppSettings, or forward navigation to the screen. Dialog callbacks later change rows by their
 * fixed position in generalItems, so the lists must be loaded before any row is used.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.MenuItem;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import com.dordario.ev.util.preferences.AppPreferences;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.util.preferences.AppSettings;
import com.dordario.ev.view.main.AlarmReceiver;
import com.dordario.ev.view.settings.objects.AutoPlayOnShowAnswer;
import com.dordario.ev.view.settings.objects.PreferenceSections;
import com.dordario.ev.view.settings.objects.Translators;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Receives row events from the three adapters, which are all built with this presenter as their
 * listener, and owns the section lists those events change.
 */
public final class SettingsPresenter extends ActivityBoundPresenter implements SettingsItemListener {
    /**
     * Created anew each time showBackupDialog runs and kept so that onActivityResult can hand the
     * permission result to that same requester. It is null until that dialog has been opened.
     */
    private AlarmPermissionRequester alertDialogJob;
    private PreferenceListAdapter educationListAdapter;
    private PreferenceListAdapter generalListAdapter;
    /**
     * Each section list is replaced on every load, and the adapter is rebuilt around the new list.
     * Callbacks reach rows by position: 1, 3 and 7 in the general list.
     */
    private List<ViewState2> generalItems = new ArrayList<>();
    private List<ViewState2> educationItems = new ArrayList<>();
    private List<ViewState2> otherItems = new ArrayList<>();
    private PreferenceListAdapter otherListAdapter;
    /**
     * Set only when the notification switch is turned on without permission. It is read and
     * cleared by the next permission result, so one result can act on it only once.
     */
    private boolean notificationPermissionPending;
    /**
     * Returned from getPresenterRef. Being a WeakReference, it does not keep the screen alive by
     * itself.
     */
    private final WeakReference viewWeakReference;

    public SettingsPresenter(WeakReference viewWeakReference) {
        this.viewWeakReference = viewWeakReference;
    }

    /**
     * Maps a night-mode picker index to the value stored and passed to
     * AppCompatDelegate.setDefaultNightMode: 1 stays 1, 2 stays 2, and every other index,
     * including 0, becomes -1. For example, index 0 gives -1, the follow-system mode.
     */
    private final int indexToSortOrder(int i) {
        return i != 1 ? i != 2 ? -1 : 2 : 1;
    }

    /**
     * Turns the tens digit of a row id into its section: 1 is EDUCATION, 2 is MISC, and anything
     * else, 0 included, is GENERAL. For example, id 22 gives 2, which is MISC.
     */
    private final PreferenceSections toPreferenceSection(int i) {
        return i != 1 ? i != 2 ? PreferenceSections.GENERAL : PreferenceSections.MISC : PreferenceSections.EDUCATION;
    }

    /**
     * Pairs each title in the first array with the subtitle at the same index in the second.
     * Kotlin's zip stops at the shorter array, so unmatched trailing entries yield no row.
     */
    private final List<Pair<String, String>> buildOptionLabels(FragmentActivity activity, int i, int i2) {
        String[] stringArray = activity.getResources().getStringArray(i);
        String[] stringArray2 = activity.getResources().getStringArray(i2);
        return ArraysKt.zip(stringArray, stringArray2);
    }

    /**
     * Falls back to an empty string when no activity is attached, so the message text built from
     * it is never null.
     */
    private final String getStringOrEmpty(int i) {
        String string;
        Context context = getActivity();
        return (context == null || (string = context.getString(i)) == null) ? "" : string;
    }

    /**
     * Builds the education rows with ids 10 plus position, so the switches at positions 5 and 6
     * become ids 15 and 16, the cases handled in onCheckedChanged. With no activity nothing is
     * rebuilt and the previous list stays.
     */
    private final void loadEducationItems() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Entry 1 of the stored new-items data lists the education positions still marked new. It
        // holds plain positions, not ids, so it is matched against the loop index.
        List obj = (List) AppPreferences.INSTANCE.getPreferencesNewItems().get(1);
        List<Pair<String, String>> buildOptionLabels = buildOptionLabels(activity, 2130903051, 2130903052);
        // Only positions with an entry here are marked visible. The boolean gives the switch its
        // initial state.
        Map<Integer, Boolean> switchStates = MapsKt.mapOf(
                TuplesKt.to(5, AppSettings.instance.isReadingContentBold()),
                TuplesKt.to(6, AppSettings.instance.getReviewFailedWordsAtTheEnd()));
        ArrayList<ViewState2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buildOptionLabels, 10));
        int i = 0;
        for (Pair<String, String> pair : buildOptionLabels) {
            int i2 = i + 1;
            ViewState2 preferenceViewModel = new ViewState2();
            preferenceViewModel.setCount(i + 10);
            preferenceViewModel.setTitle(pair.getFirst());
            preferenceViewModel.setSubtitle(pair.getSecond());
            // A null stored list means no row in this section is marked new.
            preferenceViewModel.setActive(obj != null && obj.contains(Integer.valueOf(i)));
            preferenceViewModel.setVisible(switchStates.containsKey(i));
            // Positions without a switch entry fall back to false, so every row gets a non-null
            // enabled value.
            Boolean bool = switchStates.get(i);
            if (bool == null) {
                bool = false;
            }
            preferenceViewModel.setEnabled(bool);
            arrayList.add(preferenceViewModel);
            i = i2;
        }
        // The adapter receives this same list object, so later changes to educationItems through
        // the field appear in the adapter once it is notified.
        educationItems = CollectionsKt.toMutableList(arrayList);
        educationListAdapter = new PreferenceListAdapter(educationItems, this);
        SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
        if (settingsScreen != null) {
            settingsScreen.setMethodAdapter(educationListAdapter);
        }
    }

    /**
     * Builds the general rows, whose ids equal their positions. The switches sit at positions 2, 3
     * and 7, the same ids onCheckedChanged handles. Entry 0 of the stored new-items data marks
     * rows as new.
     */
    private final void loadGeneralItems() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        List obj = (List) AppPreferences.INSTANCE.getPreferencesNewItems().get(0);
        List<Pair<String, String>> buildOptionLabels = buildOptionLabels(activity, 2130903049, 2130903050);
        Map<Integer, Boolean> switchStates = MapsKt.mapOf(
                TuplesKt.to(2, AppSettings.instance.getRepeatInSlowMode()),
                TuplesKt.to(3, AppSettings.instance.isKeepScreenOnWhileReading()),
                TuplesKt.to(7, AppPreferencesNonBackup.instance.isBadgeNotificationEnable()));
        ArrayList<ViewState2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buildOptionLabels, 10));
        int i = 0;
        for (Pair<String, String> pair : buildOptionLabels) {
            int i2 = i + 1;
            ViewState2 preferenceViewModel = new ViewState2();
            preferenceViewModel.setCount(i);
            preferenceViewModel.setTitle(pair.getFirst());
            preferenceViewModel.setSubtitle(pair.getSecond());
            preferenceViewModel.setActive(obj != null && obj.contains(Integer.valueOf(i)));
            preferenceViewModel.setVisible(switchStates.containsKey(i));
            Boolean bool = switchStates.get(i);
            if (bool == null) {
                bool = false;
            }
            preferenceViewModel.setEnabled(bool);
            arrayList.add(preferenceViewModel);
            i = i2;
        }
        generalItems = CollectionsKt.toMutableList(arrayList);
        // The notification item is only offered from Android O on
        if (Build.VERSION.SDK_INT < 26) {
            // An int argument calls remove(int index), so this drops the row at position 7. It
            // needs at least eight general rows, and afterwards any later row moves up by one.
            generalItems.remove(7);
        }
        generalListAdapter = new PreferenceListAdapter(generalItems, this);
        SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
        if (settingsScreen != null) {
            settingsScreen.setGeneralAdapter(generalListAdapter);
        }
    }

    /**
     * Builds the other rows with ids 20 plus position from entry 2 of the new-items data. The
     * switch map is empty, so no row here is marked visible and every row starts with enabled set
     * to false.
     */
    private final void loadOtherItems() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        List obj = (List) AppPreferences.INSTANCE.getPreferencesNewItems().get(2);
        List<Pair<String, String>> buildOptionLabels = buildOptionLabels(activity, 2130903053, 2130903054);
        Map<Integer, Boolean> switchStates = MapsKt.emptyMap();
        ArrayList<ViewState2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buildOptionLabels, 10));
        int i = 0;
        for (Pair<String, String> pair : buildOptionLabels) {
            int i2 = i + 1;
            ViewState2 preferenceViewModel = new ViewState2();
            preferenceViewModel.setCount(i + 20);
            preferenceViewModel.setTitle(pair.getFirst());
            preferenceViewModel.setSubtitle(pair.getSecond());
            preferenceViewModel.setActive(obj != null && obj.contains(Integer.valueOf(i)));
            preferenceViewModel.setVisible(switchStates.containsKey(i));
            Boolean bool = switchStates.get(i);
            if (bool == null) {
                bool = false;
            }
            preferenceViewModel.setEnabled(bool);
            arrayList.add(preferenceViewModel);
            i = i2;
        }
        otherItems = CollectionsKt.toMutableList(arrayList);
        otherListAdapter = new PreferenceListAdapter(otherItems, this);
        SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
        if (settingsScreen != null) {
            settingsScreen.setOtherAdapter(otherListAdapter);
        }
    }

    /**
     * Shows a progress indicator, then does the blocking work on the io scheduler. The work reads
     * the stored items, refreshes the word database and wraps the stored string. The result is
     * handled on the main thread, and errors go to ErrorLogger.
     */
    private final void loadTranslatorData() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
        if (settingsScreen != null) {
            settingsScreen.showProgress(true, 2131951625);
        }
        // The lambda captures the activity directly rather than calling getActivity again, so the
        // work uses the activity that was attached when loading started.
        Single.fromCallable(() -> loadStoredItems(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onStoredItemsLoaded(activity, SettingsPresenter.this, (EncryptedBody) obj);
            }
        }, ErrorLogger.INSTANCE);
    }

    /**
     * Runs on an io thread. The stored string is read before the database refresh, and that string
     * is what gets wrapped and returned.
     */
    private static EncryptedBody loadStoredItems(FragmentActivity activity) {
        String storedItems = InfoStore.INSTANCE.getStoredItems(activity);
        WordDatabase.companion.refreshDatabase(activity);
        return AppUtils.wrapEncryptedBody(storedItems);
    }

    /**
     * A null result or body counts as an empty string. Only a non-blank body is saved again, sets
     * the download-on-first-billing-open flag and opens billing. In every case that reaches the
     * screen, the progress indicator is hidden.
     */
    private static void onStoredItemsLoaded(FragmentActivity activity, SettingsPresenter settingsPresenter, EncryptedBody encryptedBody) {
        String str;
        if (encryptedBody == null || (str = (String) encryptedBody.getBody()) == null) {
            str = "";
        }
        if (!StringsKt.isBlank(str)) {
            InfoStore.INSTANCE.saveItems(activity, str);
            AppPreferencesNonBackup.instance.setShouldDownloadBooksOnBillingFirstOpen(true);
            SettingsScreen settingsScreen2 = (SettingsScreen) settingsPresenter.getPresenter();
            if (settingsScreen2 != null) {
                settingsScreen2.openBilling();
            }
        }
        SettingsScreen settingsScreen3 = (SettingsScreen) settingsPresenter.getPresenter();
        if (settingsScreen3 == null) {
            return;
        }
        settingsScreen3.showProgress(false, -1);
    }

    /**
     * Turns the current TTS options model into checkable items labelled from a string array. It
     * stores the options rebuilt from whatever the user leaves selected.
     */
    private final void showAboutDialog() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        String[] stringArray = context.getResources().getStringArray(2130903055);
        DialogExtensionsKt.showListDialog(context, 2131952599, AppSettings.instance.getTtsOptionsModel().toItems(stringArray), it -> {
            AppSettings.instance.setTtsOptions(WordSectionFlags.companion.fromItems((List) it));
            return Unit.INSTANCE;
        });
    }

    /**
     * Single-choice list whose checked item is the one at the current auto-play enum's ordinal. If
     * no activity or resources are available, the list stays null and no dialog is shown.
     */
    private final void showAutoPlayPicker() {
        int ordinal = AppSettings.instance.getAutoPlaySound().ordinal();
        Context context = getActivity();
        ArrayList arrayList = null;
        Resources resources;
        String[] stringArray;
        if (context != null && (resources = context.getResources()) != null) {
            stringArray = resources.getStringArray(2130903056);
        } else {
            stringArray = null;
        }
        if (stringArray != null) {
            arrayList = new ArrayList(stringArray.length);
            int i2 = 0;
            for (String str : stringArray) {
                int i3 = i2 + 1;
                arrayList.add(new SettingItem.SingleChoice(i2, str, i2 == ordinal));
                i2 = i3;
            }
        }
        if (arrayList != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                DialogExtensionsKt.showListDialog(activity, 2131952575, arrayList, it -> {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : (List) it) {
                        SettingItem settingItem = (SettingItem) obj2;
                        if (settingItem.isSelected()) {
                            arrayList2.add(obj2);
                        }
                    }
                    // Takes the first selected item and uses 0 if none is selected. For example,
                    // choosing index 2 stores AutoPlayOnShowAnswer.values()[2] and marks general
                    // row 1 enabled.
                    SettingItem settingItem2 = (SettingItem) CollectionsKt.firstOrNull((List) arrayList2);
                    int value = settingItem2 != null ? settingItem2.getValue() : 0;
                    // The choice index is used directly as an enum index, so the string array must
                    // not have more entries than AutoPlayOnShowAnswer has values.
                    AppSettings.instance.setAutoPlaySound(AutoPlayOnShowAnswer.values()[value]);
                    // Row 1 counts as enabled for any choice except index 0. The adapter is
                    // notified so the row redraws.
                    generalItems.get(1).setEnabled(value > 0);
                    generalListAdapter.notifyItemChanged(1);
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * The first callback schedules the daily alarm with the captured activity. The second asks the
     * screen to request the notification permission, and that result comes back through
     * onActivityResult.
     */
    private final void showBackupDialog() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        this.alertDialogJob = new AlarmPermissionRequester();
        this.alertDialogJob.request(activity, () -> {
            AlarmReceiver.Companion.scheduleDailyAlarm(activity);
            return Unit.INSTANCE;
        }, () -> {
            SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
            if (settingsScreen != null) {
                settingsScreen.requestNotificationPermission();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The positive button opens the help screen. The negative button has no handler and only
     * closes the dialog.
     */
    private final void showClearDataDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DialogExtensionsKt.showResourceMessageDialog(activity, 2131952217, 2131952468, alert -> {
            ((MaterialDialog) alert).positiveButton(2131952217, null, dialog -> {
                SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
                if (settingsScreen != null) {
                    settingsScreen.openHelp();
                }
                return Unit.INSTANCE;
            });
            ((MaterialDialog) alert).negativeButton(2131951670, null, null);
            return Unit.INSTANCE;
        });
    }

    /**
     * The chosen flags are persisted through their own persist call first, then stored as the
     * display content model in AppSettings.
     */
    private final void showDataSourcePicker() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        String[] stringArray = context.getResources().getStringArray(2130903043);
        DialogExtensionsKt.showListDialog(context, 2131952581, AppSettings.instance.getDisplayContentModel().toItems(stringArray), it -> {
            QuestionFlags fromList = QuestionFlags.companion.fromItems((List) it);
            fromList.persist();
            AppSettings.instance.setDisplayContentModel(fromList);
            return Unit.INSTANCE;
        });
    }

    /**
     * Despite the name, this edits the screen orientation used while learning. The stored value is
     * the picked index, and the item at that index starts checked.
     */
    private final void showDateFormatPicker() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        int orientation = AppSettings.instance.getScreenOrientationWhileLearning();
        String[] stringArray = context.getResources().getStringArray(2130903059);
        ArrayList arrayList = new ArrayList(stringArray.length);
        int i = 0;
        for (String str : stringArray) {
            int i2 = i + 1;
            arrayList.add(new SettingItem.SingleChoice(i, str, i == orientation));
            i = i2;
        }
        DialogExtensionsKt.showListDialog(context, 2131951626, arrayList, it -> {
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : (List) it) {
                SettingItem settingItem = (SettingItem) obj2;
                if (settingItem.isSelected()) {
                    arrayList2.add(obj2);
                }
            }
            SettingItem settingItem2 = (SettingItem) CollectionsKt.firstOrNull((List) arrayList2);
            // If nothing is selected, the stored value falls back to 2.
            int value = settingItem2 != null ? settingItem2.getValue() : 2;
            AppSettings.instance.setScreenOrientationWhileLearning(value);
            return Unit.INSTANCE;
        });
    }

    /**
     * The first callback rebuilds the language flags from the selected items, persists them and
     * stores them as the shown translations. The second callback asks the screen to show its
     * dialog.
     */
    private final void showLanguageDialog(FragmentActivity activity) {
        LanguageDialog.INSTANCE.showLanguageDialog(activity, it -> {
            PreferencesEditor languageFlags = PreferencesEditor.Companion.fromItems((List) it);
            languageFlags.persist();
            AppSettings.instance.setShowTranslates(languageFlags);
            return Unit.INSTANCE;
        }, () -> {
            SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
            if (settingsScreen != null) {
                settingsScreen.showDialog();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Only forwards to the screen's statistics view. It does nothing if the screen is gone.
     */
    private final void showLanguagePicker() {
        SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
        if (settingsScreen == null) {
            return;
        }
        settingsScreen.openStatistics();
    }

    private final void showLicenses() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FontSizeDialog.INSTANCE.show(activity);
    }

    private final void showPrivacyPolicy() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        MaxIntervalDialog.INSTANCE.show(activity);
    }

    /**
     * The positive button starts loadTranslatorData. The negative button only closes the dialog.
     */
    private final void showResetDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DialogExtensionsKt.showResourceMessageDialog(activity, 2131951623, 2131951622, alert -> {
            ((MaterialDialog) alert).negativeButton(2131951676, null, null);
            ((MaterialDialog) alert).positiveButton(2131951689, null, dialog -> {
                loadTranslatorData();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    private final void showRestoreDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        showLanguageDialog(activity);
    }

    /**
     * Despite the name, this picks the night mode. An item starts checked when indexToSortOrder of
     * its index equals the stored mode. For example, a stored -1 checks index 0, and index 3 or
     * higher, which also maps to -1, would be checked as well.
     */
    private final void showSortOrderPicker() {
        int nightMode = AppSettings.instance.getNightMode();
        Context context = getActivity();
        ArrayList arrayList = null;
        Resources resources;
        String[] stringArray;
        if (context != null && (resources = context.getResources()) != null) {
            stringArray = resources.getStringArray(2130903048);
        } else {
            stringArray = null;
        }
        if (stringArray != null) {
            arrayList = new ArrayList(stringArray.length);
            int i2 = 0;
            for (String str : stringArray) {
                int i3 = i2 + 1;
                arrayList.add(new SettingItem.SingleChoice(i2, str, indexToSortOrder(i2) == nightMode));
                i2 = i3;
            }
        }
        if (arrayList != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                DialogExtensionsKt.showListDialog(activity, 2131952589, arrayList, it -> {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : (List) it) {
                        SettingItem settingItem = (SettingItem) obj2;
                        if (settingItem.isSelected()) {
                            arrayList2.add(obj2);
                        }
                    }
                    SettingItem settingItem2 = (SettingItem) CollectionsKt.firstOrNull((List) arrayList2);
                    int value = settingItem2 != null ? settingItem2.getValue() : 0;
                    // The same mapped value is both stored and applied at once through
                    // AppCompatDelegate, so the theme changes without waiting for a restart.
                    AppSettings.instance.setNightMode(indexToSortOrder(value));
                    AppCompatDelegate.setDefaultNightMode(indexToSortOrder(value));
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * Single-choice list with the current translator's ordinal checked. Item indexes double as
     * Translators ordinals.
     */
    private final void showTranslatorsPicker() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        Translators translator = AppSettings.instance.getTranslator();
        String[] stringArray = context.getResources().getStringArray(2130903063);
        ArrayList arrayList = new ArrayList(stringArray.length);
        int i = 0;
        for (String str : stringArray) {
            int i2 = i + 1;
            arrayList.add(new SettingItem.SingleChoice(i, str, i == translator.ordinal()));
            i = i2;
        }
        DialogExtensionsKt.showListDialog(context, 2131952579, arrayList, it -> {
            int i3 = 0;
            // Every selected item overwrites the translator in turn, so the last selected one
            // wins. If nothing is selected, the stored translator is left unchanged.
            for (Object obj2 : (List) it) {
                int i4 = i3 + 1;
                if (((SettingItem) obj2).isSelected()) {
                    AppSettings.instance.setTranslator(Translators.values()[i3]);
                }
                i3 = i4;
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The message joins two strings with a newline. The negative button opens the translator guide
     * page in a browser, and the positive button only closes the dialog.
     */
    private final void showTranslatorGuide() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DialogExtensionsKt.showTextDialog(activity, activity.getString(2131952217), activity.getString(2131952577) + "\n" + activity.getString(2131952578), alert -> {
            ((MaterialDialog) alert).negativeButton(2131952428, null, dialog -> {
                ContextExtensionsKt.openUrl(activity, "https://docs.example/translator-guide/");
                return Unit.INSTANCE;
            });
            ((MaterialDialog) alert).positiveButton(2131951670, null, null);
            return Unit.INSTANCE;
        });
    }

    private final void showThemePicker() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        EvalMenuSettingsDialog.INSTANCE.showDialog(activity);
    }

    /**
     * Edits the question-type flags as checkable items labelled from a string array.
     */
    private final void showTranslatorDialog() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        String[] stringArray = context.getResources().getStringArray(2130903057);
        DialogExtensionsKt.showListDialog(context, 2131952593, AppSettings.instance.getQuestionTypeModel().toItems(stringArray), it -> {
            FlagSet dictionaryFlags = FlagSet.Companion.fromItems((List) it);
            // The rebuilt flags are saved to settings and preferences, reset, and only then stored
            // as the question type model. This order is kept as written.
            dictionaryFlags.saveToSettings();
            dictionaryFlags.saveToPreferences();
            dictionaryFlags.reset();
            AppSettings.instance.setQuestionTypeModel(dictionaryFlags);
            return Unit.INSTANCE;
        });
    }

    /**
     * Handles the keep-screen-on row. If the check box is already checked, it is unchecked and the
     * setting turned off at once. If unchecked, a confirmation dialog appears first, and only its
     * positive button turns the setting on. Nothing happens if the check box reference has been
     * cleared.
     */
    private final void toggleCheckBox(WeakReference weakReference) {
        final CheckBox checkBox = (CheckBox) weakReference.get();
        if (checkBox == null) {
            return;
        }
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            AppSettings.instance.setKeepScreenOnWhileReading(false);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        DialogExtensionsKt.showResourceMessageDialog(activity, 2131952585, 2131952584, alert -> {
            ((MaterialDialog) alert).negativeButton(2131951668, null, null);
            ((MaterialDialog) alert).positiveButton(2131952583, null, dialog -> {
                // On confirmation the setting, the check box and the enabled flag of general row 3
                // are all set to on. The adapter is then notified so the row redraws.
                AppSettings.instance.setKeepScreenOnWhileReading(true);
                checkBox.setChecked(true);
                generalItems.get(3).setEnabled(checkBox.isChecked());
                generalListAdapter.notifyItemChanged(3);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Acts only on the ids of rows with switch entries: 2, 3 and 7 in general, 15 and 16 in
     * education. All other ids are ignored.
     */
    @Override
    public void onCheckedChanged(boolean z, ViewState2 itemModel) {
        switch (itemModel.getCount()) {
            case 2:
                AppSettings.instance.setRepeatInSlowMode(z);
                return;
            case 3:
                AppSettings.instance.setKeepScreenOnWhileReading(z);
                return;
            case 7:
                setNotificationsEnabled(z);
                return;
            case 15:
                AppSettings.instance.setReadingContentBold(z);
                return;
            case 16:
                AppSettings.instance.setReviewFailedWordsAtTheEnd(z);
                return;
            default:
                return;
        }
    }

    /**
     * Turning the switch off cancels the service notification. Turning it on shows the
     * notification if the device is below API 33 or POST_NOTIFICATIONS is already held. Both cases
     * then store the new value. With no activity attached, only the value is stored.
     */
    private final void setNotificationsEnabled(boolean enabled) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentActivity permissionActivity;
            if (!enabled) {
                NotificationHelper.INSTANCE.cancelServiceNotification(activity);
            } else if (Build.VERSION.SDK_INT < 33
                    || ((permissionActivity = getActivity()) != null
                    && ContextExtensionsKt.hasPermission(permissionActivity, "android.permission.POST_NOTIFICATIONS"))) {
                NotificationHelper.INSTANCE.showServiceNotification(activity, -1);
            } else {
                // Permission is missing: turn the switch back off and wait for the permission result
                SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
                if (settingsScreen != null) {
                    // Shows a message, forces general row 7 off in the list and adapter, asks the
                    // screen to request permission and sets the pending flag. It returns early, so
                    // the stored value is not changed yet.
                    DialogHelper2.DefaultImpls.showMessage$default(settingsScreen, 2131952450, null, 2, null);
                }
                ViewState2 preferenceViewModel = this.generalItems.get(7);
                preferenceViewModel.setEnabled(false);
                this.generalListAdapter.notifyItemChanged(7);
                SettingsScreen settingsScreen2 = (SettingsScreen) getPresenter();
                if (settingsScreen2 != null) {
                    settingsScreen2.requestNotificationPermission();
                }
                this.notificationPermissionPending = true;
                return;
            }
        }
        AppPreferencesNonBackup.instance.setBadgeNotificationEnable(enabled);
    }

    /**
     * Only a granted result that arrives while a request is pending turns the switch on. It stores
     * true, re-enables row 7 and shows the service notification. A denied result only clears the
     * flag.
     */
    private final void onNotificationPermissionResult(boolean granted) {
        boolean pending = this.notificationPermissionPending;
        this.notificationPermissionPending = false;
        if (pending && granted) {
            AppPreferencesNonBackup.instance.setBadgeNotificationEnable(true);
            // The row was turned back off while the permission was asked for.
            this.generalItems.get(7).setEnabled(true);
            this.generalListAdapter.notifyItemChanged(7);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                NotificationHelper.INSTANCE.showServiceNotification(activity, -1);
            }
        }
    }

    /**
     * Shows a help message for the row and logs a section event. Most ids map to one string
     * resource. Ids 12 and 22 join two strings with a newline. An id not listed gives an empty
     * message.
     */
    @Override
    public boolean onItemLongClicked(ViewState2 itemModel) {
        int count = itemModel.getCount();
        // For example, id 15 gives section 15 / 10 = 1, which is EDUCATION, and position 15 % 10 =
        // 5 for the logged event.
        PreferenceSections preferenceSection = toPreferenceSection(count / 10);
        int i = count % 10;
        String str = "";
        int i2 = -1;
        switch (count) {
            case 0:
                i2 = 2131952588;
                break;
            case 1:
                i2 = 2131952574;
                break;
            case 2:
                i2 = 2131952595;
                break;
            case 3:
                i2 = 2131952596;
                break;
            case 4:
                i2 = 2131951621;
                break;
            case 5:
                i2 = 2131951627;
                break;
            case 6:
                i2 = 2131952590;
                break;
            case 7:
                i2 = 2131952576;
                break;
            case 10:
                i2 = 2131952592;
                break;
            case 11:
                i2 = 2131952580;
                break;
            case 12:
                str = getStringOrEmpty(2131951630) + "\n" + getStringOrEmpty(2131951631);
                break;
            case 13:
                i2 = 2131952582;
                break;
            case 14:
                i2 = 2131952598;
                break;
            case 15:
                i2 = 2131952594;
                break;
            case 16:
                i2 = 2131952597;
                break;
            case 17:
                i2 = 2131951629;
                break;
            case 18:
                // Id 18 shows the translator guide instead and returns early, so nothing is logged
                // for it.
                showTranslatorGuide();
                return true;
            case 20:
                i2 = 2131951633;
                break;
            case 21:
                i2 = 2131952601;
                break;
            case 22:
                str = getStringOrEmpty(2131951616) + "\n" + getStringOrEmpty(2131951617);
                break;
            case 23:
                i2 = 2131951624;
                break;
        }
        // -1 means no single string was chosen, so a joined message built in the switch is kept
        // rather than overwritten.
        if (i2 != -1) {
            str = getStringOrEmpty(i2);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogExtensionsKt.showStringMessageDialog(activity, 2131952217, str, alert -> {
                ((MaterialDialog) alert).positiveButton(2131951670, null, null);
                return Unit.INSTANCE;
            });
        }
        EventTypes.Section section = new EventTypes.Section(preferenceSection, i);
        Context context = getActivity();
        if (context != null) {
            // The event is logged with the application context rather than the activity.
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                ContextExtensionsKt.logEvent(appContext, section, false, false);
            }
        }
        return true;
    }

    @Override
    public void onItemClicked(WeakReference weakReference, ViewState2 preferenceViewModel) {
        // Item ids are section * 10 + position within the section
        int count = preferenceViewModel.getCount();
        int i = count / 10;
        int i2 = count % 10;
        // Each listed id opens its picker, dialog or screen. Every other id, including the switch
        // rows 2, 7, 15 and 16, falls to the default and clicks the row's check box, which toggles
        // it.
        switch (count) {
            case 0:
                showSortOrderPicker();
                break;
            case 1:
                showAutoPlayPicker();
                break;
            case 3:
                toggleCheckBox(weakReference);
                break;
            case 4:
                showLicenses();
                break;
            case 5:
                showDateFormatPicker();
                break;
            case 6:
                showBackupDialog();
                break;
            case 10:
                showTranslatorDialog();
                break;
            case 11:
                showDataSourcePicker();
                break;
            case 12:
                showRestoreDialog();
                break;
            case 13:
                showThemePicker();
                break;
            case 14:
                showAboutDialog();
                break;
            case 17:
                showPrivacyPolicy();
                break;
            case 18:
                showTranslatorsPicker();
                break;
            case 20:
                openReminderSettings();
                break;
            case 21:
                openStudySettings();
                break;
            case 22:
                showLanguagePicker();
                break;
            case 23:
                showResetDialog();
                break;
            default:
                CheckBox checkBox = (CheckBox) weakReference.get();
                if (checkBox != null) {
                    checkBox.performClick();
                    break;
                }
                break;
        }
        // Runs after every click, whatever the id, and clears the new mark for this section and
        // position. For example, id 21 clears section 2, position 1.
        AppPreferences.INSTANCE.removeFromNewItems(i, i2);
    }

    /**
     * Forwards to the screen's database update view. It does nothing if the screen is gone.
     */
    private final void openStudySettings() {
        SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
        if (settingsScreen == null) {
            return;
        }
        settingsScreen.openDatabaseUpdate();
    }

    /**
     * Forwards to the screen's backup view. It does nothing if the screen is gone.
     */
    private final void openReminderSettings() {
        SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
        if (settingsScreen == null) {
            return;
        }
        settingsScreen.openBackup();
    }

    /**
     * Ignores every request code except 115. The same result goes both to the alarm permission
     * requester, if one was created, and to the pending notification switch.
     */
    @Override
    public void onActivityResult(int requestCode, boolean granted) {
        if (requestCode != 115) {
            return;
        }
        AlarmPermissionRequester alarmPermissionRequester = this.alertDialogJob;
        if (alarmPermissionRequester != null) {
            alarmPermissionRequester.onResult(granted);
        }
        onNotificationPermissionResult(granted);
    }

    @Override
    public WeakReference getPresenterRef() {
        return this.viewWeakReference;
    }

    /**
     * The activity must be attached first, because each loader returns early when getActivity is
     * null. The sections are then built in the order general, education, other.
     */
    @Override
    public void attachActivity(FragmentActivity activity) {
        super.attachActivity(activity);
        loadGeneralItems();
        loadEducationItems();
        loadOtherItems();
    }

    /**
     * Handles two menu ids, one opening the app settings and the other showing the help dialog.
     * Both return true even when the screen is gone. Any other item returns false so it can be
     * handled elsewhere.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == 2131362526) {
            SettingsScreen settingsScreen = (SettingsScreen) getPresenter();
            if (settingsScreen == null) {
                return true;
            }
            settingsScreen.openAppSettings();
            return true;
        } else if (item.getItemId() != 2131362517) {
            return false;
        } else {
            showClearDataDialog();
            return true;
        }
    }
}
