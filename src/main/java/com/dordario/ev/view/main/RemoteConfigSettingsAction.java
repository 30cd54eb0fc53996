/*
 * Configures the Remote Config settings builder for MainPresenter.initRemoteConfig. Only in debug
 * mode does it set the minimum fetch interval to 60 seconds; otherwise the builder keeps its
 * existing interval.
 */
package com.dordario.ev.view.main;

import unnamed.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class RemoteConfigSettingsAction extends Lambda implements Function1 {
   public static final RemoteConfigSettingsAction INSTANCE = new RemoteConfigSettingsAction();

   RemoteConfigSettingsAction() {
      super(1);
   }

   public final void invoke(FirebaseRemoteConfigSettings.Builder settings) {
      Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
      if (AppUtils.isDebugMode()) {
         settings.setMinimumFetchIntervalInSeconds(60L);
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((FirebaseRemoteConfigSettings.Builder) o);
      return Unit.INSTANCE;
   }
}
