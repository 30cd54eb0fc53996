package unnamed;

import android.text.Spanned;

import java.util.List;

/**
 * What a word card shows, as its presenters send it to the card (WordFragment.onPlaybackEvent).
 */
public abstract class PlaybackEvent2 {
    private PlaybackEvent2() {
    }

    /**
     * The card's answer state: visible is the answered state (the grade buttons and the play
     * label show), cardVisible the listen button, secondCardVisible the show-answer button.
     */
    public static final class StateEvent extends PlaybackEvent2 {
        private boolean animated;
        private boolean playing;
        private boolean visible;
        private boolean cardVisible = true;
        private boolean secondCardVisible = true;

        public boolean isAnimated() {
            return animated;
        }

        public void setAnimated(boolean animated) {
            this.animated = animated;
        }

        public void setAnimate(boolean animate) {
            this.animated = animate;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isCardVisible() {
            return cardVisible;
        }

        public boolean isSecondCardVisible() {
            return secondCardVisible;
        }

        /** The answer is hidden: the listen and show-answer buttons show. */
        public void reset() {
            visible = false;
            cardVisible = true;
            secondCardVisible = true;
        }

        /** The answer is shown (showNext: the card may go on to the next word). */
        public void setShowNext(boolean showNext) {
            visible = true;
            cardVisible = true;
            secondCardVisible = false;
        }
    }

    /** The grade buttons. */
    public abstract static class ProgressEvent extends PlaybackEvent2 {
        private ProgressEvent() {
        }

        /** The button of grade is marked. */
        public static final class GradeEvent extends ProgressEvent {
            private final int grade;

            public GradeEvent(int grade) {
                this.grade = grade;
            }

            public int getGrade() {
                return grade;
            }
        }

        /** The buttons' subtitles (the next review date each grade gives). */
        public static final class SubtitleEvent extends ProgressEvent {
            private final List<? extends Spanned> subtitle;

            public SubtitleEvent(List<? extends Spanned> subtitle) {
                this.subtitle = subtitle;
            }

            public List<? extends Spanned> getSubtitle() {
                return subtitle;
            }
        }

        /** No button is marked. */
        public static final class ClearEvent extends ProgressEvent {
            public static final ClearEvent INSTANCE = new ClearEvent();

            private ClearEvent() {
            }
        }

        /** The buttons are made again (settings changed). */
        public static final class ResetEvent extends ProgressEvent {
            public static final ResetEvent INSTANCE = new ResetEvent();

            private ResetEvent() {
            }
        }
    }

    /** The sound bar in place of the buttons, or the buttons again. */
    public static final class LayoutEvent extends PlaybackEvent2 {
        private final boolean soundBarShown;
        private final boolean showMenu;
        private final boolean playing;
        private final boolean animate;

        /** soundBarShown: the sound bar shows; showMenu: the buttons show. */
        public LayoutEvent(boolean soundBarShown, boolean showMenu, boolean playing, boolean animate) {
            this.soundBarShown = soundBarShown;
            this.showMenu = showMenu;
            this.playing = playing;
            this.animate = animate;
        }

        /** True when the sound bar shows. */
        public boolean isSoundBarShown() {
            return soundBarShown;
        }

        public boolean getShowMenu() {
            return showMenu;
        }

        public boolean isPlaying() {
            return playing;
        }

        public boolean getAnimate() {
            return animate;
        }
    }
}
