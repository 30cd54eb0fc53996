/*
 * Singleton Clock whose now() is System.nanoTime(), valid only for elapsed-time differences.
 */
package unnamed;

public final class NanoClock extends Clock {

    public static final NanoClock INSTANCE = new NanoClock();

    private NanoClock() {
    }

    @Override
    public long now() {
        return System.nanoTime();
    }
}
