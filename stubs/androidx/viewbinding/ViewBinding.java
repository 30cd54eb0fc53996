// Small stand-in for androidx.viewbinding (ViewBinding), which is not served here: the
// interface that every hand-written *Binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    View getRoot();
}
