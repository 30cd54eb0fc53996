/*
 * Draws one shape by resetting a PathBuilder with the given start, radius and sweep, then adding a
 * single line.
 */
package unnamed;

public class ArcShape extends DrawShape {

    float lastAngle = -1;

    @Override
    public void drawCircle(PathBuilder path, float sweep, float start, float radius) {
        path.reset(0.0F, radius * start, 180.0F, 180.0F - sweep);
        // sin(90 - sweep) equals cos(sweep), so the line ends at angle sweep from the y axis,
        // radius * start away; sweep 90, radius 10 and start 2 give about (20, 0).
        path.lineTo((float) (Math.sin(Math.toRadians(sweep)) * radius * start)
                , (float) (Math.sin(Math.toRadians(90 - sweep)) * radius *start));
    }
}
