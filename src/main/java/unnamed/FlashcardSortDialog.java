/*
 * Shows a single-choice list of the sort orders with the stored order preselected. A tap stores
 * the chosen index in AppPreferences and then passes it to onSelected. The private constructor
 * makes INSTANCE the only instance.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppPreferences;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picks the order of the flashcard list (SortType values 0-3, in the order of the array
 * flashcards_sort_types), stores it and hands it to onSelected.
 */
public final class FlashcardSortDialog {
    public static final FlashcardSortDialog INSTANCE = new FlashcardSortDialog();

    private FlashcardSortDialog() {
    }

    public final MaterialDialog show(FragmentActivity activity, Function1 onSelected) {
        MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        dialog.title(R.string.flashcards_sort, null);
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, null,
                Arrays.asList(activity.getResources().getStringArray(R.array.flashcards_sort_types)), null,
                AppPreferences.INSTANCE.getFlashcardsSortType(), false, 0, 0, (d, index, text) -> {
                    // The preference is written before onSelected runs, so the callback already
                    // reads the new order.
                    AppPreferences.INSTANCE.setFlashcardsSortType(index);
                    onSelected.invoke(index);
                    return Unit.INSTANCE;
                });
        dialog.show();
        // The dialog is returned already shown, so the caller can keep it and dismiss it.
        return dialog;
    }
}
