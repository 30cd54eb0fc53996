/*
 * Subscribes this device to two Firebase Cloud Messaging topics: the fixed "global" one and one
 * named by a string resource. MainPresenter.subscribeToTopics runs it inside
 * AppPreferences.runOnce.
 */
package com.dordario.ev.view.main;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FcmTopicSubscriber extends Lambda implements Function0 {
   final Context context;

   FcmTopicSubscriber(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Boolean invoke() {
      FirebaseMessaging.getInstance().subscribeToTopic("global");
      FirebaseMessaging.getInstance().subscribeToTopic(this.context.getString(2131952305));
      // The Boolean returned here is the block's result as seen by runOnce.
      return Boolean.TRUE;
   }
}
