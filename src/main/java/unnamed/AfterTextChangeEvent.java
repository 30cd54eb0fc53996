package unnamed;

import android.text.Editable;
import android.widget.TextView;

/**
 * A text change of a view: the view and its text after the change.
 */
public final class AfterTextChangeEvent {
    private final TextView view;
    private final Editable editable;

    public AfterTextChangeEvent(TextView view, Editable editable) {
        this.view = view;
        this.editable = editable;
    }

    public final TextView getView() {
        return this.view;
    }

    public final Editable getEditable() {
        return this.editable;
    }
}
