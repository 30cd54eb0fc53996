package com.dordario.ev.view.main;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.settings.update.UpdateDatabaseActivity;

import unnamed.ContextUtils;
import unnamed.cr3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ft1;
import unnamed.pp;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class UpdateDatabaseAction extends Lambda implements Function1 {
   final MainPresenter presenter;

   UpdateDatabaseAction(MainPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   /**
    * Reads the activity at click time; if it has been released, the click does nothing.
    * check_server is passed as true.
    */
   public final void invoke(ft1 it) {
      Intrinsics.checkNotNullParameter(it, "it");
      FragmentActivity activity = (FragmentActivity)MainPresenter.getActivityRefFrom(this.presenter).get();
      if (activity != null) {
         ContextUtils.startActivityWithExtras(activity, UpdateDatabaseActivity.class, pp.b(cr3.a("check_server", Boolean.TRUE)), null, 4, null);
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((ft1) o);
      return Unit.INSTANCE;
   }
}
