package com.dordario.ev.view.main;

import androidx.fragment.app.FragmentActivity;

import com.dordario.ev.view.settings.update.UpdateDatabaseActivity;

import unnamed.ContextUtils;
import unnamed.cr3;
import unnamed.e31;
import unnamed.eh1;
import unnamed.ft1;
import unnamed.pp;
import unnamed.ss3;
import unnamed.zk1;

final class UpdateDatabaseAction extends zk1 implements e31 {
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
      eh1.g(it, "it");
      FragmentActivity activity = (FragmentActivity)MainPresenter.getActivityRefFrom(this.presenter).get();
      if (activity != null) {
         ContextUtils.startActivityWithExtras(activity, UpdateDatabaseActivity.class, pp.b(cr3.a("check_server", Boolean.TRUE)), null, 4, null);
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((ft1) o);
      return ss3.a;
   }
}
