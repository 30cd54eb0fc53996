package unnamed;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;
import com.dordario.ev.view.widgets.wordSoundBar.SoundBarView;

/**
 * How a play-all run plays (the sound player dialog's choices): which of the three parts of each
 * word's sound play (option1 to option3: the word, its meaning, its example; at least one), the
 * run's flags, its mode and its speed.
 */
public final class QueueSettings {
    private boolean option1 = true;
    private boolean option2 = true;
    private boolean option3 = true;
    private FlagHolder flags = new FlagHolder();
    private SoundServiceType serviceType = SoundServiceType.PLAY_ALL;
    private SoundBarView.SoundSpeedMode speedMode = SoundBarView.SoundSpeedMode.SPEED_100;

    public boolean getOption1() {
        return option1;
    }

    public void setOption1(boolean option1) {
        this.option1 = option1;
    }

    public boolean getOption2() {
        return option2;
    }

    public void setOption2(boolean option2) {
        this.option2 = option2;
    }

    public boolean getOption3() {
        return option3;
    }

    public void setOption3(boolean option3) {
        this.option3 = option3;
    }

    public FlagHolder getFlags() {
        return flags;
    }

    public void setFlags(FlagHolder flags) {
        this.flags = flags;
    }

    public SoundServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(SoundServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public SoundBarView.SoundSpeedMode getSpeedMode() {
        return speedMode;
    }

    public void setSpeedMode(SoundBarView.SoundSpeedMode speedMode) {
        this.speedMode = speedMode;
    }

    /** At least one part of a word is to play. */
    public boolean isValid() {
        return option1 || option2 || option3;
    }
}
