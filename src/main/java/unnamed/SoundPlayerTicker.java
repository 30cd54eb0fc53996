/*
 * An Emitter that can only be created inside this package; the controller feeds next/previous
 * values through it into a throttled stream.
 */
package unnamed;

public final class SoundPlayerTicker extends Emitter {
    SoundPlayerTicker() {}
}
