package com.dordario.ev.view.main;

import unnamed.AppUtils;
import unnamed.e31;
import unnamed.eh1;
import unnamed.qv0;
import unnamed.ss3;
import unnamed.zk1;

final class RemoteConfigSettingsAction extends zk1 implements e31 {
   public static final RemoteConfigSettingsAction INSTANCE = new RemoteConfigSettingsAction();

   RemoteConfigSettingsAction() {
      super(1);
   }

   /**
    * Only debug builds change the settings, passing 60 to settings.e; release builds keep the
    * defaults.
    */
   public final void invoke(qv0.b settings) {
      eh1.g(settings, "$this$remoteConfigSettings");
      if (AppUtils.isDebug()) {
         settings.e(60L);
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((qv0.b) o);
      return ss3.a;
   }
}
