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

    androidx.lifecycle.LifecycleOwner getPresenter();

    /** getPresenter under the name UnitPresenterFragment uses: the page view's lifecycle. */
    default androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
        return getPresenter();
    }

    void setMessage(Spanned spanned);
}
