/*
 * Static pass-throughs to the platform's themed drawable inflation and TypedArray calls. Callers
 * hand in an already positioned XML parser and its attribute set.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableInflater {
    /**
     * Delegates to Drawable.createFromXmlInner, which builds a drawable from the current parser
     * element with the given theme applied.
     */
    public static Drawable createFromXml(Resources resources, XmlPullParser parser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(resources, parser, attributeSet, theme);
    }

    /**
     * Reports which configuration changes would alter the values in the typed array.
     */
    public static int getChangingConfigurations(TypedArray array) {
        return array.getChangingConfigurations();
    }

    /**
     * Fills an existing drawable from XML; the parser must be positioned at that drawable's
     * element.
     */
    public static void inflateDrawable(
            Drawable drawable,
            Resources resources,
            XmlPullParser parser,
            AttributeSet attributeSet,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(resources, parser, attributeSet, theme);
    }
}
