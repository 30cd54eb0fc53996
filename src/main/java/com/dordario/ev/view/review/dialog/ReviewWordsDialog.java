/*
 * Builds and shows a modal Material dialog listing review words, with a title and a count whose
 * text color depends on the dialog type. The public entry maps the enum type to a title and color
 * resource pair. The private builder then inflates the layout, converts the words into list items
 * and wires a click listener that reports the picked word and closes the dialog. The dialog is
 * shown before it is returned, so callers receive one that is already visible.
 */
package com.dordario.ev.view.review.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import unnamed.ContextExtensionsKt;
import unnamed.DownloadProgressItem;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReviewWordsAdapter;
import unnamed.ReviewWordsBinding;

public final class ReviewWordsDialog {

    /**
     * Single shared instance; the class holds no state, so every call can go through it.
     */
    public static final ReviewWordsDialog INSTANCE = new ReviewWordsDialog();

    private ReviewWordsDialog() {
    }

    private final MaterialDialog createDialog(final Context context, int title, int titleColor, final List wordsList, final Function1 onWordItemClicked) {
        // The root view is inflated without a parent and later handed to the dialog as its custom
        // view.
        final ReviewWordsBinding binding = ReviewWordsBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.titleView.setText(title);
        // The count is the size of the word list passed in, so 12 words show "12".
        binding.countView.setText(String.valueOf(wordsList.size()));
        final int textColor = ContextExtensionsKt.getColorValue(context, titleColor);
        binding.countView.setTextColor(textColor);
        final List items = DownloadProgressItem.companion.fromWords(wordsList);
        final MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        // The listener holds the dialog only weakly, so a click handled after the dialog is gone
        // finds null and skips dismissing.
        final WeakReference<MaterialDialog> dialogRef = new WeakReference<>(dialog);

        final ReviewWordsAdapter adapter = new ReviewWordsAdapter(items, new WordItemClickListener(wordsList, onWordItemClicked, dialogRef));
        final RecyclerView recyclerView = binding.wordsRecycler;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        DialogCustomViewExtKt.customView(dialog, null, binding.getRoot(), false, false, true, false);
        dialog.show();
        return dialog;
    }

    public final MaterialDialog showWordsDialog(final Context context, ReviewWordsDialogType type, final List wordsList, final Function1 onWordItemClicked) {
        int title;
        int color;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(wordsList, "wordsList");
        Intrinsics.checkNotNullParameter(onWordItemClicked, "onWordItemClicked");
        // Each enum value picks its own title and accent color; the default branch is reached only
        // by a value outside the two listed.
        switch (type) {
            case REPEAT:
                title = 2131952521;
                color = 2131100025;
                break;
            case REMAIN:
                title = 2131952496;
                color = 2131100023;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return createDialog(context, title, color, wordsList, onWordItemClicked);
    }

    public enum ReviewWordsDialogType {
        REPEAT,
        REMAIN;

        /**
         * List of the constants, built once from values() and returned by getEntries.
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }
    }
}
