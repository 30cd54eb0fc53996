/*
 * Lazily finds the progress SeekBar in SoundBarView's inflated layout. It runs once, when first
 * needed, and throws UninitializedPropertyAccessException if the layout is not stored yet.
 */
package com.dordario.ev.view.widgets.wordSoundBar;

import android.view.View;
import android.widget.SeekBar;

import com.dordario.ev.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class SeekBarLocator extends Lambda implements Function0 {
   final SoundBarView owner;

   public final SeekBar invoke() {
      View view = SoundBarView.getRootView(this.owner);
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("view");
         view = null;
      }

      // A missing id gives null, which the getter's not-null check rejects.
      return (SeekBar)view.findViewById(R.id.sound_bar_seek_bar);
   }

   SeekBarLocator(SoundBarView owner) {
      super(0);
      this.owner = owner;
   }
}
