/*
 * Callbacks that SoundBarView sends to its host for button clicks, repeat and speed changes, and
 * seek bar progress.
 */
package com.dordario.ev.view.widgets.wordSoundBar;

public interface SoundBarListener {
   void onPlayClicked();

   void onPreviousClicked();

   void onNextClicked();

   void onCloseClicked();

   void onRepeatChanged(boolean repeatOn);

   void onSpeedChanged(SoundBarView.SoundSpeedMode speedMode);

   void onProgressChanged(int progress, boolean fromUser);
}
