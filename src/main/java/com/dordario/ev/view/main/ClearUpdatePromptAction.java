package com.dordario.ev.view.main;

import com.dordario.ev.util.preferences.AppPreferences;

import unnamed.e31;
import unnamed.eh1;
import unnamed.ft1;
import unnamed.ss3;
import unnamed.zk1;

final class ClearUpdatePromptAction extends zk1 implements e31 {
   public static final ClearUpdatePromptAction INSTANCE = new ClearUpdatePromptAction();

   ClearUpdatePromptAction() {
      super(1);
   }

   /**
    * Clears the flag that showUpdateDatabasePrompt requires, so the prompt stops even while a
    * database update exists.
    */
   public final void invoke(ft1 it) {
      eh1.g(it, "it");
      AppPreferences.INSTANCE.setShowUpdatePrompt(false);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((ft1) o);
      return ss3.a;
   }
}
