package unnamed;

/**
 * Where the sound player stands in a file: the file (a word's text or a reading's file name), the
 * position and the duration in milliseconds.
 */
public final class SoundProgress implements java.io.Serializable {
    private final String fileName;
    private int position;
    private int duration;

    public SoundProgress(String fileName, int position, int duration) {
        this.fileName = fileName;
        this.position = position;
        this.duration = duration;
    }

    public SoundProgress(String fileName) {
        this(fileName, 0, 0);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public String getWord() {
        return fileName;
    }

    public int getPosition() {
        return position;
    }

    public int getProgress() {
        return position;
    }

    public int getDuration() {
        return duration;
    }
}
