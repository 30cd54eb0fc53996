/*
 * Callback for registerDevice in MainPresenter.requestServerSync; it receives a VersionsResponse,
 * and a null response is ignored. For a response, it may show the restricted dialog and a time
 * error message, then refreshes the presenter's badges. It turns the review indicator on when
 * unread tickets exist and finally posts ResumeEvent on the default EventBus.
 */
package com.dordario.ev.view.main;

import android.view.WindowManager;

import java.util.Collection;

import unnamed.AppUtils;
import unnamed.VersionsResponse;
import unnamed.DialogHelper2;
import unnamed.Event;
import unnamed.MainView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Lambda;

final class ServerResponseHandler extends Lambda implements Function1 {
   /**
    * The update-required flag as it was when the request was sent. True suppresses the restricted
    * dialog here.
    */
   final boolean alreadyNotified;
   final MainPresenter presenter;

   ServerResponseHandler(boolean alreadyNotified, MainPresenter presenter) {
      super(1);
      this.alreadyNotified = alreadyNotified;
      this.presenter = presenter;
   }

   public final void invoke(VersionsResponse it) {
      if (it != null) {
         boolean notified = this.alreadyNotified;
         MainPresenter mainPresenter = this.presenter;

         try {
            // Example: status 1 with the flag false at send time shows the dialog. Status 1 with
            // the flag true, or any other status, does not.
            if (it.getAppVersionStatus() == 1 && !notified) {
               MainView it1 = MainPresenter.getHostFrom(mainPresenter);
               if (it1 != null) {
                  it1.showRestrictedDialog();
               }
            }

            if (it.isTimeError()) {
               MainView it2 = MainPresenter.getHostFrom(mainPresenter);
               if (it2 != null) {
                  DialogHelper2.DialogPresets.showError(it2, 2131951938, (String)null, 2, (Object)null);
               }
            }

            MainPresenter.refreshBadgesFrom(mainPresenter);
            Collection today = (Collection)it.getUnreadTickets();
            // A null or empty ticket list leaves the indicator as it is; this handler only ever
            // turns it on.
            if (today != null && !today.isEmpty()) {
               MainView it1 = MainPresenter.getHostFrom(mainPresenter);
               if (it1 != null) {
                  it1.showReviewIndicator(true);
               }
            }

            EventBus.getDefault().post(Event.ResumeEvent.INSTANCE);
         } catch (Exception e) {
            AppUtils.logErrorDefault(e, false, false, 2, (Object)null);
            if (!(e instanceof WindowManager.BadTokenException)) {
               AppUtils.logErrorDefault(e, true, false, 2, (Object)null);
            }
         }
      }
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((VersionsResponse) o);
      return Unit.INSTANCE;
   }
}
