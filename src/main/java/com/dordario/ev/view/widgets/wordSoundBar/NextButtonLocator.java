/*
 * Lazily finds the next button in SoundBarView's inflated layout. It runs once, when first needed,
 * and throws UninitializedPropertyAccessException if init has not yet stored the layout.
 */
package com.dordario.ev.view.widgets.wordSoundBar;

import android.view.View;

import com.dordario.ev.R;
import com.mikepenz.iconics.view.IconicsImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class NextButtonLocator extends Lambda implements Function0 {
   final SoundBarView owner;

   public final IconicsImageView invoke() {
      View view = SoundBarView.getRootView(this.owner);
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         view = null;
      }

      // A missing id gives null here, which the getter's not-null check turns into an exception.
      return (IconicsImageView)view.findViewById(R.id.sound_bar_next_btn);
   }

   NextButtonLocator(SoundBarView owner) {
      super(0);
      this.owner = owner;
   }
}
