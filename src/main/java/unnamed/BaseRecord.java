package unnamed;

import java.io.Serializable;

/**
 * Base of the small records the app sends to its server as JSON (DeviceInfo, WordComment).
 */
public abstract class BaseRecord implements Serializable {
}
