package unnamed;

import com.dordario.ev.view.unit.soundPlayer.objects.SoundServiceType;

/**
 * A load state posted by the sound player: which playback mode it belongs to, whether it is
 * ready, and where a play-all run stands (position among count items, after offset; rewind when
 * the run stepped back).
 */
public final class SoundLoadState implements java.io.Serializable {
    private int mode;
    private boolean showContent;
    private SoundServiceType type;
    private boolean ready;
    private int position = -1;
    private int count;
    private int offset;
    private boolean rewind;
    private int unitId;
    private int lessonId;

    public final SoundServiceType getType() {
        return this.type;
    }

    public final void setType(SoundServiceType type) {
        this.type = type;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final boolean isRewind() {
        return this.rewind;
    }

    public final void setRewind(boolean rewind) {
        this.rewind = rewind;
    }

    /** The book of the words playing. */
    public final int getUnitId() {
        return this.unitId;
    }

    public final void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    /** The unit of the words playing. */
    public final int getLessonId() {
        return this.lessonId;
    }

    public final void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    /* The names the sound service's player sets them by. */

    public final void setBookId(int book) {
        this.unitId = book;
    }

    public final void setUnit(int unit) {
        this.lessonId = unit;
    }

    public final void setServiceType(SoundServiceType type) {
        this.type = type;
    }

    public final void setActive(boolean active) {
        this.ready = active;
    }

    /** The run's mode (FlagHolder.getMode). */
    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /** A reading run went on to another unit: book (group), unit (item). */
    public final void setGroupIndex(int book) {
        this.unitId = book;
    }

    public final void setItemIndex(int unit) {
        this.lessonId = unit;
    }

    public final boolean isShowContent() {
        return this.showContent;
    }

    public final void setShowContent(boolean showContent) {
        this.showContent = showContent;
    }
}
