/*
 * A FrameLayout that stores a MediaContentData and an ImageView.ScaleType set through its setters;
 * both stay null until set.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaContentView extends FrameLayout {
    private MediaContentData mediaContent;
    private ImageView.ScaleType imageScaleType;

    public MediaContentView(final Context context) {
        super(context);
    }

    public void setImageScaleType(final ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
    }

    public void setMediaContent(final MediaContentData mediaContent) {
        this.mediaContent = mediaContent;
    }
}
