package com.dordario.ev.view.widgets.wordSoundBar;

import android.view.View;

import com.dordario.ev.R;
import com.mikepenz.iconics.view.IconicsImageView;

import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

final class CloseButtonLocator extends LambdaBase implements NoArgFunction {
   final SoundBarView owner;

   /**
    * Finds the close button in the owner's inflated layout. Calling this before the owner's init()
    * assigns view throws.
    */
   public final IconicsImageView invoke() {
      View view = SoundBarView.getRootView(this.owner);
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         view = null;
      }

      return (IconicsImageView)view.findViewById(R.id.sound_bar_close_btn);
   }

   CloseButtonLocator(SoundBarView owner) {
      super(0);
      this.owner = owner;
   }
}
