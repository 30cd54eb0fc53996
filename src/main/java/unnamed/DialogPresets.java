package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Result messages of a screen (DialogHelper2) in the form its presenters call them: a string
 * resource, a click handler that the messages shown here do not take, and Kotlin's default mask.
 */
public final class DialogPresets {
    private DialogPresets() {
    }

    public static void showError(DialogHelper2 view, int messageRes, Function1 onClick, int mask, Object marker) {
        view.showError(messageRes, "");
    }

    public static void showSuccess(DialogHelper2 view, int messageRes, Function1 onClick, int mask, Object marker) {
        view.showInfo(messageRes, "");
    }
}
