/*
 * Builds a Curve from four coordinates, taking the x2, y2 pair before x1, y1.
 */
package unnamed;

interface CurveFactory {
    Curve createCurve(float x2, float y2, float x1, float y1);
}
