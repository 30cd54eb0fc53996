package unnamed;

/**
 * The sound service's player (SoundPlayerController): a PlaybackService the service attaches,
 * feeds with its action intents and media buttons, and destroys.
 */
public interface SoundPresenter extends PlaybackService {
}
