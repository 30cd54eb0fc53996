package com.dordario.ev.view.widgets.wordSoundBar;

import android.view.View;
import android.widget.SeekBar;

import com.dordario.ev.R;

import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.NoArgFunction;

final class SeekBarLocator extends LambdaBase implements NoArgFunction {
   final SoundBarView owner;

   /**
    * Finds the seek bar in the owner's inflated layout. Calling this before the owner's init()
    * assigns view throws.
    */
   public final SeekBar invoke() {
      View view = SoundBarView.getRootView(this.owner);
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         view = null;
      }

      return (SeekBar)view.findViewById(R.id.sound_bar_seek_bar);
   }

   SeekBarLocator(SoundBarView owner) {
      super(0);
      this.owner = owner;
   }
}
