/*
 * Adapts a DrawableHolder to ResourceWrapper and Preparable, and each method casts the inherited
 * drawable field back to DrawableHolder.
 */
package unnamed;

public class DrawableWrapper extends ResourceWrapper implements Preparable {

    public DrawableWrapper(DrawableHolder resource) {
        super(resource);
    }

    @Override
    public Class getTargetClass() {
        return DrawableHolder.class;
    }

    @Override
    public void prepare() {
        ((DrawableHolder) drawable).getFirstFrame().prepareToDraw();
    }

    /**
     * Stops the holder before recycling it.
     */
    @Override
    public void stopAndRelease() {
        ((DrawableHolder) drawable).stop();
        ((DrawableHolder) drawable).recycle();
    }

    @Override
    public int getCount() {
        return ((DrawableHolder) drawable).getSize();
    }

}
