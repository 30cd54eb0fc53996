/*
 * Builds an ad close control: a frame holding one image button, where a tap on the frame or on the
 * button reaches onClick, which forwards it to the supplied listener. The button's image comes
 * from a style flag, and its padding and size come from the config's dp values converted to
 * pixels. A duration flag can fade the button in. setCloseVisible shows or hides the button, and
 * when hiding with a fade configured it also stops the running fade.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.zzbeg;
import com.google.android.gms.internal.ads.zzbep;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    private final CloseListener listener;
    private final ImageButton closeButton;

    public CloseButtonLayout(Context context, CloseButtonConfig closeButtonConfig, CloseListener fullScreenVideoListener) {
        super(context);
        this.listener = fullScreenVideoListener;
        // The frame itself takes clicks as well as the button, so a tap anywhere in this layout
        // reaches onClick.
        setOnClickListener(this);
        ImageButton imageButton = new ImageButton(context);
        this.closeButton = imageButton;
        // Must come after closeButton is assigned, because applyCloseImage writes the image
        // straight into that field.
        applyCloseImage();
        imageButton.setBackgroundColor(0);
        imageButton.setOnClickListener(this);
        AdClientRegistry.get();
        int leftMargin = DisplayUnits.dpToPixels(context, closeButtonConfig.leftMargin);
        AdClientRegistry.get();
        int topMargin = DisplayUnits.dpToPixels(context, 0);
        AdClientRegistry.get();
        int rightMargin = DisplayUnits.dpToPixels(context, closeButtonConfig.rightMargin);
        AdClientRegistry.get();
        // The config margins become the button's padding, with the top fixed at zero, so the
        // clickable area reaches past the image.
        imageButton.setPadding(leftMargin, topMargin, rightMargin, DisplayUnits.dpToPixels(context, closeButtonConfig.bottomMargin));
        imageButton.setContentDescription("Interstitial close button");
        AdClientRegistry.get();
        // Width adds both side margins to buttonSize, and height adds only the bottom margin,
        // which matches the padding so the image area stays buttonSize; for example size 32 with
        // margins 8, 8 and 4 gives 48 by 36 dp. Gravity 17 is Gravity.CENTER.
        int size = DisplayUnits.dpToPixels(context, closeButtonConfig.buttonSize + closeButtonConfig.leftMargin + closeButtonConfig.rightMargin);
        AdClientRegistry.get();
        addView(imageButton, new FrameLayout.LayoutParams(size, DisplayUnits.dpToPixels(context, closeButtonConfig.buttonSize + closeButtonConfig.bottomMargin), 17));
        zzbeg fadeDurationFlag = zzbep.zzbd;
        long longValue = ((Long) AdsComponentsHolder.getConfig().zza(fadeDurationFlag)).longValue();
        // A fade duration of zero or less skips the fade, so the button stays fully opaque from
        // the start.
        if (longValue <= 0) {
            return;
        }
        zzbeg fadeListenerFlag = zzbep.zzbe;
        // The animator listener is attached only when the second flag is true; otherwise the
        // animation runs with no listener.
        CloseButtonAnimatorListener animatorListener = ((Boolean) AdsComponentsHolder.getConfig().zza(fadeListenerFlag)).booleanValue() ? new CloseButtonAnimatorListener(this) : null;
        // Starts fully transparent and animates to opaque over the configured number of
        // milliseconds.
        imageButton.setAlpha(0.0f);
        imageButton.animate().alpha(1.0f).setDuration(longValue).setListener(animatorListener);
    }

    /**
     * Static accessor that lets other classes in this package reach the layout's private button.
     */
    static ImageButton getCloseButton(CloseButtonLayout closeButtonLayout) {
        return closeButtonLayout.closeButton;
    }

    /**
     * A custom drawable is used only when the API check passes, the style string is non-empty and
     * not "default", and a Resources object is available. Every other path, including an
     * unrecognised style string or a resource that can't be found, ends with the platform
     * btn_dialog icon.
     */
    private final void applyCloseImage() {
        zzbeg buttonStyleFlag = zzbep.zzbc;
        String str = (String) AdsComponentsHolder.getConfig().zza(buttonStyleFlag);
        if (ApiLevels.isRecentEnough() && !TextUtils.isEmpty(str) && !"default".equals(str)) {
            Resources resources = Logger2.getInstance().zze();
            if (resources != null) {
                Drawable drawable = null;
                try {
                    if ("white".equals(str)) {
                        drawable = resources.getDrawable(com.google.android.gms.ads.impl.R.drawable.admob_close_button_white_circle_black_cross);
                    } else if ("black".equals(str)) {
                        drawable = resources.getDrawable(com.google.android.gms.ads.impl.R.drawable.admob_close_button_black_circle_white_cross);
                    }
                } catch (Resources.NotFoundException unused) {
                    LogUtil.error("Close button resource not found, falling back to default.");
                }
                if (drawable != null) {
                    this.closeButton.setImageDrawable(drawable);
                    // CENTER draws the custom image at its own size inside the padded area instead
                    // of scaling it.
                    this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
                    return;
                }
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
                return;
            }
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            return;
        }
        this.closeButton.setImageResource(android.R.drawable.btn_dialog);
    }

    // true hides the button and stops its fade-in, false shows it
    public final void setCloseVisible(boolean hide) {
        if (hide) {
            // 8 is View.GONE, so the hidden button also gives up its layout space.
            this.closeButton.setVisibility(8);
            zzbeg fadeDurationFlag = zzbep.zzbd;
            // The fade is cancelled only when the same duration flag the constructor read is
            // positive, which is the only case in which a fade was started.
            if (((Long) AdsComponentsHolder.getConfig().zza(fadeDurationFlag)).longValue() > 0) {
                this.closeButton.animate().cancel();
                this.closeButton.clearAnimation();
                return;
            }
            return;
        }
        // 0 is View.VISIBLE; showing the button again doesn't restart the fade-in.
        this.closeButton.setVisibility(0);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CloseListener closeListener = this.listener;
        // With no listener, clicks are ignored.
        if (closeListener != null) {
            closeListener.onCloseButtonClicked();
        }
    }
}
