/*
 * Models a color in the CAM16 appearance space. fromArgbInConditions converts an ARGB int forward
 * into hue, chroma, J, Q, M, s and the CAM16-UCS J*, a* and b*, and toArgbInConditions runs the
 * inverse back to ARGB through XYZ. toArgbFromJchInConditions finds a displayable color for a
 * wanted hue, chroma and L* by a binary search over chroma. Each step of that search calls
 * findCamByJ, which itself binary-searches J and checks candidates by round-tripping them through
 * ARGB. distance compares two colors in UCS coordinates, and the variants without conditions use
 * ViewingConditions.DEFAULT.
 */
package unnamed;

class Cam16Color {
    private final float hue;
    private final float chroma;
    private final float lightness;
    private final float brightness;
    private final float colorfulness;
    private final float saturation;
    /**
     * jstar, astar and bstar are the CAM16-UCS coordinates, read only by distance.
     */
    private final float jstar;
    private final float astar;
    private final float bstar;

    Cam16Color(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation,
            float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    // Binary search over J for a color with the given hue and chroma whose L* is close to lstar.
    private static Cam16Color findCamByJ(float hue, float chroma, float lstar) {
        float high = 100.0f;
        float bestDeltaL = 1000.0f;
        float low = 0.0f;
        Cam16Color best = null;
        float bestDeltaE = 1000.0f;
        // The J interval halves on each pass, so starting from 0..100 the loop ends after 14
        // probes (100 / 2^14 ≈ 0.006, which is not above 0.01).
        while (Math.abs(low - high) > 0.01f) {
            float mid = ((high - low) / 2.0f) + low;
            int argb = fromJch(mid, chroma, hue).toArgb();
            float candidateLstar = ColorConversions.lstarFromArgb(argb);
            float deltaL = Math.abs(lstar - candidateLstar);
            // A probe counts only if its rendered L* is within 0.2 of the target. The color read
            // back from that ARGB is then compared with the same J and chroma at the requested
            // hue, so deltaE measures how far rendering pulled it away.
            if (deltaL < 0.2f) {
                Cam16Color fromArgb = fromArgb(argb);
                float deltaE = fromArgb.distance(fromJch(fromArgb.getLightness(), fromArgb.getChroma(), hue));
                if (deltaE <= 1.0f) {
                    // Any accepted probe replaces the previous best without comparing deltaE
                    // values, so the last acceptable probe wins.
                    best = fromArgb;
                    bestDeltaL = deltaL;
                    bestDeltaE = deltaE;
                }
            }
            // The early exit needs both an exact L* and zero deltaE; both start at 1000, so it
            // cannot fire before a probe has been accepted.
            if (bestDeltaL == 0.0f && bestDeltaE == 0.0f) {
                break;
            } else if (candidateLstar < lstar) {
                low = mid;
            } else {
                high = mid;
            }
        }
        // Null when no probe passed both tests.
        return best;
    }

    static Cam16Color fromArgb(int argb) {
        return fromArgbInConditions(argb, ViewingConditions.DEFAULT);
    }

    static Cam16Color fromArgbInConditions(int argb, ViewingConditions conditions) {
        float[] xyz = ColorConversions.xyzFromArgb(argb);
        float[][] matrix = ColorConversions.XYZ_TO_CAM16RGB;
        float x = xyz[0];
        float y = xyz[1];
        float z = xyz[2];
        // XYZ is mapped into CAM16's cone-like RGB, and each channel is then scaled by the viewing
        // conditions' adaptation factors rgbD.
        float rC = matrix[0][0] * x + matrix[0][1] * y + matrix[0][2] * z;
        float gC = matrix[1][0] * x + matrix[1][1] * y + matrix[1][2] * z;
        float bC = matrix[2][0] * x + matrix[2][1] * y + matrix[2][2] * z;
        float rD = conditions.getRgbD()[0] * rC;
        float gD = conditions.getRgbD()[1] * gC;
        float bD = conditions.getRgbD()[2] * bC;
        // Nonlinear response compression: each channel becomes sign * 400 * x / (x + 27.13), with
        // x = (FL * |channel| / 100)^0.42. This keeps the magnitude below 400 and keeps the sign
        // of negative channels.
        float rAF = (float) Math.pow(conditions.getFl() * Math.abs(rD) / 100.0, 0.42);
        float gAF = (float) Math.pow(conditions.getFl() * Math.abs(gD) / 100.0, 0.42);
        float bAF = (float) Math.pow(conditions.getFl() * Math.abs(bD) / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);
        float redGreen = (float) (rA * 11.0 + gA * -12.0 + bA) / 11.0f;
        float yellowBlue = (float) (rA + gA - bA * 2.0) / 9.0f;
        float u = (rA * 20.0f + gA * 20.0f + 21.0f * bA) / 20.0f;
        float p2 = (rA * 40.0f + gA * 20.0f + bA) / 20.0f;
        // Hue is the angle of the (b, a) opponent vector in degrees. atan2 yields -180..180, so
        // for example -30 becomes 330.
        float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0f / 3.1415927f;
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float hueRadians = 3.1415927f * hue / 180.0f;
        // J comes from the achromatic response p2 relative to the white's Aw, raised to c*z; Q,
        // chroma, M and s below all build on J.
        float j = (float) Math.pow(p2 * conditions.getNbb() / conditions.getAw(), conditions.getC() * conditions.getZ()) * 100.0f;
        float q = conditions.getFlRoot() * (4.0f / conditions.getC() * (float) Math.sqrt(j / 100.0f) * (conditions.getAw() + 4.0f));
        // t scales the opponent magnitude sqrt(a² + b²) by the hue eccentricity (cos(h + 2 rad) +
        // 3.8) / 4 and the surround factors, divided by u + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * conditions.getNc() * conditions.getNcb()
                * (float) Math.sqrt(redGreen * redGreen + yellowBlue * yellowBlue) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.getN()), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        float m = chroma * conditions.getFlRoot();
        float s = (float) Math.sqrt(alpha * conditions.getC() / (conditions.getAw() + 4.0f)) * 50.0f;
        // M is compressed into M* = ln(1 + 0.0228 M) / 0.0228 (43.85965 is 1/0.0228), and a* and
        // b* are its projections on the hue angle.
        float mstar = (float) Math.log(0.0228f * m + 1.0f) * 43.85965f;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        // J* = 1.7 J / (1 + 0.007 J); for J = 50 that is 85 / 1.35 ≈ 62.96.
        return new Cam16Color(hue, chroma, j, q, m, s, 1.7f * j / (0.007f * j + 1.0f), astar, bstar);
    }

    private static Cam16Color fromJch(float j, float chroma, float hue) {
        return fromJchInConditions(j, chroma, hue, ViewingConditions.DEFAULT);
    }

    /**
     * Builds a color straight from J, chroma and hue with no ARGB round trip, deriving Q, M, s and
     * the UCS coordinates by the same formulas as the forward path.
     */
    private static Cam16Color fromJchInConditions(float j, float chroma, float hue, ViewingConditions conditions) {
        float cFactor = 4.0f / conditions.getC();
        double jRatio = j / 100.0;
        float q = cFactor * (float) Math.sqrt(jRatio) * (conditions.getAw() + 4.0f) * conditions.getFlRoot();
        float m = chroma * conditions.getFlRoot();
        float s = (float) Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.getC() / (conditions.getAw() + 4.0f)) * 50.0f;
        float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        double hueRadians = 3.1415927f * hue / 180.0f;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, q, m, s, 1.7f * j / (0.007f * j + 1.0f), astar, bstar);
    }

    static int toArgbFromJch(float hue, float chroma, float lstar) {
        return toArgbFromJchInConditions(hue, chroma, lstar, ViewingConditions.DEFAULT);
    }

    // Binary search over chroma; falls back to a grey of the requested L*.
    static int toArgbFromJchInConditions(float hue, float chroma, float lstar, ViewingConditions conditions) {
        // Chroma below 1, or an L* that rounds to 0 or less or to 100 or more, skips the search
        // and returns the grey of that L*. For example, L* 99.6 rounds to 100 and goes straight to
        // grey.
        if (!(chroma < 1.0) && !(Math.round(lstar) <= 0.0) && !(Math.round(lstar) >= 100.0)) {
            // Hue is clamped into 0..360 rather than wrapped, so -10 becomes 0.
            float hueDegrees = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
            Cam16Color answer = null;
            boolean isFirstLoop = true;
            float low = 0.0f;
            float high = chroma;
            float mid = chroma;
            while (Math.abs(low - high) >= 0.4f) {
                // The first pass tries the full requested chroma and returns at once if findCamByJ
                // succeeds; only on failure does the search move to the midpoint.
                Cam16Color possibleAnswer = findCamByJ(hueDegrees, mid, lstar);
                if (isFirstLoop) {
                    if (possibleAnswer != null) {
                        return possibleAnswer.toArgbInConditions(conditions);
                    }
                    mid = ((high - low) / 2.0f) + low;
                    isFirstLoop = false;
                    continue;
                }
                // A miss means the chroma is too high for this hue and L*, so the upper bound
                // drops. A hit raises the lower bound and is kept as the best so far. With chroma
                // 40 the probes go 40, then 20, then 10 or 30, until the interval is under 0.4.
                if (possibleAnswer == null) {
                    high = mid;
                } else {
                    low = mid;
                    answer = possibleAnswer;
                }
                mid = ((high - low) / 2.0f) + low;
            }
            // If no chroma in the range produced a color, the grey of the requested L* is
            // returned.
            if (answer == null) {
                return ColorConversions.argbFromLstar(lstar);
            }
            return answer.toArgbInConditions(conditions);
        }
        return ColorConversions.argbFromLstar(lstar);
    }

    /**
     * Euclidean distance in J*, a*, b*, reshaped as 1.41 * d^0.63. For d = 1 the result is 1.41;
     * findCamByJ accepts results up to 1.0.
     */
    float distance(Cam16Color cam16Color) {
        float f = getJstar() - cam16Color.getJstar();
        float f2 = getAstar() - cam16Color.getAstar();
        float f3 = getBstar() - cam16Color.getBstar();
        return (float) (Math.pow(Math.sqrt((double) ((f * f) + (f2 * f2) + (f3 * f3))), 0.63d) * 1.41d);
    }

    float getAstar() {
        return this.astar;
    }

    float getBstar() {
        return this.bstar;
    }

    float getChroma() {
        return this.chroma;
    }

    float getHue() {
        return this.hue;
    }

    float getLightness() {
        return this.lightness;
    }

    float getJstar() {
        return this.jstar;
    }

    int toArgbInConditions(ViewingConditions conditions) {
        // Recovers t from chroma by inverting alpha = (1.64 - 0.29^n)^0.73 * t^0.9, using the
        // exponent 1/0.9. Zero chroma or zero J gives t = 0 instead of dividing by sqrt(0).
        float t = (float) Math.pow((getChroma() != 0.0 && getLightness() != 0.0
                ? getChroma() / (float) Math.sqrt(getLightness() / 100.0) : 0.0f)
                / Math.pow(1.64 - Math.pow(0.29, conditions.getN()), 0.73), 1.1111111111111112);
        double hueRadians = getHue() * 3.1415927f / 180.0f;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;
        // The achromatic response is rebuilt from J by inverting J = 100 (A/Aw)^(c z), and p2
        // undoes the nbb scaling applied in the forward path.
        float ac = conditions.getAw() * (float) Math.pow(getLightness() / 100.0, 1.0 / conditions.getC() / conditions.getZ());
        float p1 = eHue * 3846.1538f * conditions.getNc() * conditions.getNcb();
        float p2 = ac / conditions.getNbb();
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma solves for the opponent magnitude from t, hue and p2; redGreen and yellowBlue are
        // its cosine and sine components.
        float gamma = (0.305f + p2) * 23.0f * t / (p1 * 23.0f + 11.0f * t * hCos + t * 108.0f * hSin);
        float redGreen = hCos * gamma;
        float yellowBlue = gamma * hSin;
        float scaledP2 = p2 * 460.0f;
        // These linear combinations recover the compressed channel responses from p2 and the two
        // opponent components.
        float rA = (451.0f * redGreen + scaledP2 + 288.0f * yellowBlue) / 1403.0f;
        float gA = (scaledP2 - 891.0f * redGreen - 261.0f * yellowBlue) / 1403.0f;
        float bA = (scaledP2 - redGreen * 220.0f - yellowBlue * 6300.0f) / 1403.0f;
        // Inverts the 400 x / (x + 27.13) compression and the 0.42 power (2.380952... is 1/0.42).
        // max(0, ...) stops a negative base, which appears once |channel| exceeds 400, from
        // reaching the fractional power.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / conditions.getFl()) * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / conditions.getFl()) * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / conditions.getFl()) * (float) Math.pow(bCBase, 2.380952380952381);
        // Dividing by rgbD undoes chromatic adaptation before the inverse matrix produces XYZ.
        float rF = rC / conditions.getRgbD()[0];
        float gF = gC / conditions.getRgbD()[1];
        float bF = bC / conditions.getRgbD()[2];
        float[][] matrix = ColorConversions.CAM16RGB_TO_XYZ;
        float x = matrix[0][0] * rF + matrix[0][1] * gF + matrix[0][2] * bF;
        float y = matrix[1][0] * rF + matrix[1][1] * gF + matrix[1][2] * bF;
        return ColorSpaces.argbFromXyz(x, y, rF * matrix[2][0] + gF * matrix[2][1] + bF * matrix[2][2]);
    }

    int toArgb() {
        return toArgbInConditions(ViewingConditions.DEFAULT);
    }
}
