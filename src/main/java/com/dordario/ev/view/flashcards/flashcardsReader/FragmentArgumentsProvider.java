/*
 * Supplies a fragment's argument Bundle as a zero-argument Kotlin function, and throws
 * IllegalStateException naming the fragment when its arguments are null. FlashcardsFragment gives
 * this to NavArgsLazy so that its view model is read from those arguments.
 */
package com.dordario.ev.view.flashcards.flashcardsReader;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {

   final Fragment fragment;

   @Override
   public final Bundle invoke() {
      // The arguments are read fresh on each invoke; nothing is cached here.
      Bundle arguments = this.fragment.getArguments();
      if (arguments == null) {
         throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
      } else {
         return arguments;
      }
   }

   public FragmentArgumentsProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
