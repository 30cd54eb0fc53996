package unnamed;

import android.text.Spanned;
import android.widget.FrameLayout;

/**
 * Dialog view whose title and message come from resource ids or styled text.
 */
public interface MessageView extends DialogHelper2 {
    void setTitleRes(int i);

    FrameLayout getRootLayout();

    void setMessageRes(int i);

    LifecycleProvider getPresenter();

    void setMessage(Spanned spanned);
}
