/*
 * Positive-button handler of the update database prompt from
 * MainPresenter.showUpdateDatabasePrompt. It starts UpdateDatabaseActivity with the check_server
 * extra set to true, using the presenter's activity at click time.
 */
package com.dordario.ev.view.main;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.settings.update.UpdateDatabaseActivity;

import unnamed.ContextExtensionsKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.MaterialDialog;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class UpdateDatabaseAction extends Lambda implements Function1 {
   final MainPresenter presenter;

   UpdateDatabaseAction(MainPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   public final void invoke(MaterialDialog it) {
      Intrinsics.checkNotNullParameter(it, "it");
      FragmentActivity activity = (FragmentActivity)MainPresenter.getActivityRefFrom(this.presenter).get();
      // If the activity has been collected, nothing starts. This handler never clears the prompt
      // flag; only ClearUpdatePromptAction does, so the prompt can show again on a later pass.
      if (activity != null) {
         ContextExtensionsKt.startActivityWithExtras(activity, UpdateDatabaseActivity.class, BundleKt.bundleOf(TuplesKt.to("check_server", Boolean.TRUE)));
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((MaterialDialog) o);
      return Unit.INSTANCE;
   }
}
