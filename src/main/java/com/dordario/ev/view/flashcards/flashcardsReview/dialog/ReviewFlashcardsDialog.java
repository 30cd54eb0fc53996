/*
 * Builds and shows a modal MaterialDialog that lists flashcards for review. showReviewDialog picks
 * a title string and a count color from the dialog type. createDialog then inflates the layout,
 * sets the title and the word count, turns the flashcards into ReviewItems for a
 * ReviewFlashcardsAdapter, and shows the dialog with that view. Row taps go through a
 * ReviewFlashcardsDialogClickHandler, which reports the matching flashcard and then dismisses the
 * dialog.
 */
package com.dordario.ev.view.flashcards.flashcardsReview.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import unnamed.ContextExtensionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReviewFlashcardsDialogBinding;
import unnamed.ReviewItem;

public final class ReviewFlashcardsDialog {
    /**
     * Shared single instance; the private constructor makes callers go through it.
     */
    public static final ReviewFlashcardsDialog instance = new ReviewFlashcardsDialog();

    private ReviewFlashcardsDialog() {
    }

    public enum FlashcardsReviewDialogType {
        REPEAT, REMAIN, EVALUATED;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }
    }

    /**
     * Calls show() before returning, so callers always get a dialog that is already on screen.
     */
    private final MaterialDialog createDialog(Context context, int titleRes, int countColorRes, FlashcardsReviewDialogType type, List wordsList, Function1 onWordItemClicked) {
        ReviewFlashcardsDialogBinding binding = ReviewFlashcardsDialogBinding.inflate(ContextExtensionsKt.getLayoutInflater(context), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        binding.title.setText(titleRes);
        // The count is the size of wordsList; for example, 12 flashcards show "12".
        binding.count.setText(String.valueOf(wordsList.size()));
        binding.count.setTextColor(ContextExtensionsKt.getColorValue(context, countColorRes));

        // Rows are built from ReviewItems, but callers receive flashcards. The click handler maps
        // a tapped item back to wordsList by id.
        List items = ReviewItem.Companion.fromFlashcards(wordsList);

        MaterialDialog dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        // The handler holds the dialog only weakly, so the row listener does not keep the dialog
        // alive. Dismissal is skipped if the dialog has been collected.
        WeakReference dialogRef = new WeakReference<>(dialog);

        ReviewFlashcardsAdapter adapter = new ReviewFlashcardsAdapter(items, type,
                new ReviewFlashcardsDialogClickHandler(wordsList, onWordItemClicked, dialogRef));

        RecyclerView rv = binding.recyclerView;
        // Tells RecyclerView that changes to the adapter's contents do not change the list view's
        // own size.
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);

        DialogCustomViewExtKt.customView(dialog, null, binding.getRoot(), false, false, true, false);
        dialog.show();

        return dialog;
    }

    public final MaterialDialog showReviewDialog(Context context, FlashcardsReviewDialogType type, List wordsList, Function1 onWordItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(wordsList, "wordsList");
        Intrinsics.checkNotNullParameter(onWordItemClicked, "onWordItemClicked");

        int titleRes;
        int countColorRes;
        // Each type selects a title string resource and a count color resource. A type without a
        // case throws NoWhenBranchMatchedException.
        switch (type) {
            case REPEAT:
                titleRes = 2131952189;
                countColorRes = 2131100025;
                break;
            case REMAIN:
                titleRes = 2131952181;
                countColorRes = 2131100023;
                break;
            case EVALUATED:
                titleRes = 2131952174;
                countColorRes = 2131099873;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return createDialog(context, titleRes, countColorRes, type, wordsList, onWordItemClicked);
    }
}
