/*
 * Handles a tap on a review-word list item by finding the matching word in the dialog's word list,
 * passing it to the caller's callback and then dismissing the dialog.
 */
package com.dordario.ev.view.review.dialog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.DownloadProgressItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.WordDataModel;

final class WordItemClickListener extends Lambda implements Function1 {
    final List wordsList;
    final Function1 onWordItemClicked;
    final WeakReference dialogRef;

    WordItemClickListener(List wordsList, Function1 onWordItemClicked, WeakReference dialogRef) {
        super(1);
        this.wordsList = wordsList;
        this.onWordItemClicked = onWordItemClicked;
        this.dialogRef = dialogRef;
    }

    /**
     * Scans the word list in order and takes the first word whose code matches the item id; if
     * none matches, the callback receives null. The dialog is dismissed after the callback, and
     * only if the weak reference still holds it.
     */
    public final void handleItemClick(DownloadProgressItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        WordDataModel wordItem;
        Iterator iterator = this.wordsList.iterator();

        while (true) {
            if (iterator.hasNext()) {
                wordItem = (WordDataModel) iterator.next();
                if (wordItem.getCode() != it.getItemId()) {
                    continue;
                }
            } else {
                wordItem = null;
            }

            WordDataModel clickedWord = wordItem;
            this.onWordItemClicked.invoke(clickedWord);
            MaterialDialog alertBuilder = (MaterialDialog) this.dialogRef.get();

            if (alertBuilder != null) {
                alertBuilder.dismiss();
            }

            return;
        }
    }

    @Override
    public Object invoke(Object item) {
        // Bridges the untyped function call to the typed handler and returns Unit, as Kotlin
        // function types require.
        this.handleItemClick((DownloadProgressItem) item);
        return Unit.INSTANCE;
    }
}
