/*
 * The function that updateUserFlag passes to updateUser. invoke casts its argument to UserProfile,
 * sets the profile's flag to the boolean captured when this object was built, and returns Unit,
 * and updateUser then saves the profile.
 */
package com.dordario.ev.util.preferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.UserProfile;

final class UpdateUserFlag extends Lambda implements Function1 {
   final boolean enabled;

   public final void applyFlag(UserProfile user) {
      Intrinsics.checkNotNullParameter(user, "$this$updateUser");
      user.setFlag(this.enabled);
   }

   @Override
   public Object invoke(Object value) {
      this.applyFlag((UserProfile)value);
      return Unit.INSTANCE;
   }

   UpdateUserFlag(boolean enabled) {
      // The argument 1 is the function's arity, since invoke takes one parameter.
      super(1);
      this.enabled = enabled;
   }
}
