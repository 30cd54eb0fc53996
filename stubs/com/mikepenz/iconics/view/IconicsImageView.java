// Small stand-in for Android-Iconics' views (com.mikepenz.iconics), which are not served here:
// an ImageView that shows an IconicsDrawable. In a layout, app:iiv_icon ("gmd_close"),
// app:iiv_color, app:iiv_size and app:iiv_padding set the icon.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikepenz.iconics.IconicsDrawable;

public class IconicsImageView extends AppCompatImageView {

    public IconicsImageView(Context context) {
        this(context, null);
    }

    public IconicsImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconicsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IconicsDrawable fromXml = IconicsAttrs.drawableFrom(context, attrs, "iiv_");
        if (fromXml != null) {
            setIcon(fromXml);
        }
    }

    /** The icon shown, or null when the view shows no IconicsDrawable. */
    public IconicsDrawable getIcon() {
        Drawable drawable = getDrawable();
        return drawable instanceof IconicsDrawable ? (IconicsDrawable) drawable : null;
    }

    /** Shows the icon; null clears the image. */
    public void setIcon(IconicsDrawable icon) {
        setImageDrawable(icon);
    }
}
