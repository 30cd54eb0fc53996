/*
 * Holds DefaultImpls, a static bridge whose single method forwards a default-argument call of
 * pausePlayback to SoundPlayer.SoundPlayerDefaults.
 */
package com.dordario.ev.view.unit.soundPlayer;

/**
 * The default argument of SoundPlayer.pausePlayback, as SoundPlayerController calls it.
 */
public final class SoundPlayerControls {
    private SoundPlayerControls() {
    }

    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * All four arguments, mask and marker included, are passed on unchanged.
         */
        public static void pausePlayback$default(SoundPlayer player, boolean releasePlayer, int mask, Object marker) {
            SoundPlayer.SoundPlayerDefaults.pausePlayback(player, releasePlayer, mask, marker);
        }
    }
}
