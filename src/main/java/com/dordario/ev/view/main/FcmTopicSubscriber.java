package com.dordario.ev.view.main;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.b31;
import unnamed.zk1;

final class FcmTopicSubscriber extends zk1 implements b31 {
   final Context context;

   FcmTopicSubscriber(Context context) {
      super(0);
      this.context = context;
   }

   /**
    * Subscribes to "global" and to the topic named by string 2131952305. It returns true as
    * runOnce expects.
    */
   @Override
   public final Boolean invoke() {
      FirebaseMessaging.o().M("global");
      FirebaseMessaging.o().M(this.context.getString(2131952305));
      return Boolean.TRUE;
   }
}
