package unnamed;

/**
 * The bound sound service as a presenter sees it.
 */
public interface SoundService {
    SoundPlayer getSoundPlayer();
}
