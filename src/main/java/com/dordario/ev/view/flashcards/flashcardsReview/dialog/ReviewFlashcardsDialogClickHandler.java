/*
 * A Kotlin Function1 that handles a tapped review row. It looks up the flashcard in the dialog's
 * original list whose id matches the row's item and passes it to the caller's callback. Only after
 * that does it dismiss the dialog, if the weak reference still holds one.
 */
package com.dordario.ev.view.flashcards.flashcardsReview.dialog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;

import unnamed.FlashcardDataModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import unnamed.ReviewItem;

final class ReviewFlashcardsDialogClickHandler extends Lambda implements Function1 {
   final List flashcards;
   final Function1 onWordItemClicked;
   final WeakReference dialogRef;

   ReviewFlashcardsDialogClickHandler(List flashcards, Function1 onWordItemClicked, WeakReference dialogRef) {
      super(1);
      this.flashcards = flashcards;
      this.onWordItemClicked = onWordItemClicked;
      this.dialogRef = dialogRef;
   }

   public final void onWordClicked(ReviewItem it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // First flashcard with the clicked row's id, or null if none matches
      Iterator iterator = flashcards.iterator();
      Object element;
      // A linear search. With duplicate ids, the earliest flashcard in the list wins.
      do {
         if (!iterator.hasNext()) {
            element = null;
            break;
         }
         element = iterator.next();
      } while (((FlashcardDataModel) element).getId() != it.getId());

      FlashcardDataModel flashcard = (FlashcardDataModel) element;
      // Runs even when no id matched, in which case the callback gets null.
      onWordItemClicked.invoke(flashcard);
      // get() returns null once the dialog has been collected; then nothing is dismissed.
      MaterialDialog dialog = (MaterialDialog) dialogRef.get();
      if (dialog != null) {
         dialog.dismiss();
      }
   }

   @Override
   public Object invoke(Object p1) {
      this.onWordClicked((ReviewItem) p1);
      return Unit.INSTANCE;
   }
}
