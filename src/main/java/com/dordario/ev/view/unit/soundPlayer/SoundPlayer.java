/*
 * Declares the operations that LocalSoundPlayer and the service's player are called through, with
 * pausePlayback also reachable through a default-argument helper.
 */
package com.dordario.ev.view.unit.soundPlayer;

import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

import unnamed.SoundRequest;

public interface SoundPlayer {
    
    abstract class SoundPlayerDefaults {
        /**
         * Bit 0 of i replaces z with true, so play's call with false and 1 ends in
         * pausePlayback(true); a non-null obj throws.
         */
        public static void pausePlayback(SoundPlayer soundPlayer, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pausePlayer");
            }
            if ((i & 1) != 0) {
                z = true;
            }
            soundPlayer.pausePlayback(z);
        }
    }
    void destroy();
    boolean isPlaying();
    void pausePlayback(boolean releasePlayer);
    void play(SoundRequest soundDataModel);
    void preload(String soundFileName);
    void reset();
    void seekTo(long position);
    void setResumeFlag(boolean value, String soundFileName);
    void setSpeed(SoundBarView.SoundSpeedMode speedMode, String soundFileName);
    void unload(String soundFileName);
}
