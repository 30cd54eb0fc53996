package unnamed;

import android.view.View;

import com.dordario.ev.R;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * Where a ticket message the user wrote stands: being sent, sent, failed (a tap sends it again) or
 * refused by the server. A message bubble shows it as an icon, a title in place of the time and a
 * bubble colour (-1: the time and the usual colour).
 */
public abstract class MessageState {
    private final int titleRes;
    private final int colorRes;
    private final IIcon icon;

    private MessageState(int titleRes, int colorRes, IIcon icon) {
        this.titleRes = titleRes;
        this.colorRes = colorRes;
        this.icon = icon;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getColorRes() {
        return colorRes;
    }

    /** Shows this state's icon in view (an IconicsImageView), or hides view when there is none. */
    public final void applyTo(View view) {
        ViewExtensionsKt.setVisibleOrGone(view, icon != null);
        if (icon != null && view instanceof IconicsImageView) {
            ((IconicsImageView) view).setIcon(new IconicsDrawable(view.getContext(), icon));
        }
    }

    public static final class Sending extends MessageState {
        public Sending() {
            super(R.string.support_message_sending, -1, GoogleMaterial.Icon.gmd_access_time);
        }
    }

    public static final class Sent extends MessageState {
        public Sent() {
            super(-1, -1, null);
        }
    }

    public static final class Failed extends MessageState {
        public Failed() {
            super(R.string.support_message_failed, R.color.bubble_color_failed, GoogleMaterial.Icon.gmd_sync);
        }
    }

    public static final class Rejected extends MessageState {
        public Rejected() {
            super(R.string.support_message_rejected, R.color.bubble_color_failed, GoogleMaterial.Icon.gmd_cancel);
        }
    }
}
