package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that ignores every callback; watchers that act on one callback only hand the
 * others to it.
 */
public final class EmptyTextWatcher implements TextWatcher {
    public static final EmptyTextWatcher INSTANCE = new EmptyTextWatcher();

    private EmptyTextWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
