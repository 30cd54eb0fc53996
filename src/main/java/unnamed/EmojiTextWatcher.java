package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * TextWatcher that runs emoji processing on the text of an EditText.
 */
final class EmojiTextWatcher implements TextWatcher {

    // EditText whose text is processed.
    private final EditText editText;
    private final boolean enabledByDefault;

    /**
     * Not reassigned in this class, so every pass uses these bounds.
     */
    private int maxEmojiCount = Integer.MAX_VALUE;
    private int minEmojiCount = 0;

    // if not enabled, does nothing
    private boolean enabled;

    // created lazily by getInitCallback()
    private EmojiCompat.InitCallback initCallback;

    /**
     * Default constructor.
     *
     * @param editText   EditText instance
     * @param enabledByDefault whether to process text even when emoji support is not configured
     */
    EmojiTextWatcher(final EditText editText, final boolean enabledByDefault) {
        this.editText = editText;
        this.enabledByDefault = enabledByDefault;
        // Starts enabled whatever enabledByDefault is; that flag only affects
        // shouldSkipProcessing().
        this.enabled = true;
    }

    /**
     * Enable/Disable processing text, if not enabled, does nothing.
     * Enabling it again reprocesses the current text.
     *
     * @param enabled processing text is enabled
     */
    public void setEnabled(final boolean enabled) {
        if (this.enabled != enabled) {
            // On every state change, any callback made earlier is passed to t(); the field is kept
            // for reuse.
            if (initCallback != null) {
                EmojiCompat.get().t(initCallback);
            }

            this.enabled = enabled;
            if (enabled) {
                // Text is reprocessed only when switching on; switching off leaves the existing
                // text as it is.
                reprocessEditText(editText, EmojiCompat.get().d());
            }
        }
    }

    /**
     * Acts only for strategy 1 and a non-null, attached EditText. Null comes from a cleared weak
     * reference in EditTextInitCallback.
     */
    static void reprocessEditText(final EditText editText, final int emojiReplaceStrategy) {
        if (emojiReplaceStrategy != 1
                || editText == null
                || !editText.isAttachedToWindow()) {
            return;
        }
        final Editable editable = editText.getEditableText();
        // The selection is read before o() runs and reapplied afterwards, so the cursor keeps its
        // position.
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);
        EmojiCompat.get().o(editable);
        SelectionHelper.updateSelection(editable, selectionStart, selectionEnd);
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int i1,
                                  final int i2) {
        // do nothing.
    }

    /**
     * Processes the new content, or waits for initialization and processes it then.
     */
    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before,
                              final int count) {
        // Skipped in the layout editor preview.
        if (editText.isInEditMode()) {
            return;
        }

        if (shouldSkipProcessing()) {
            return;
        }

        if (before > count) {
            // characters were deleted, do nothing.
            return;
        }

        // Only Spannable text can be processed in place.
        if (!(charSequence instanceof Spannable)) {
            return;
        }

        final int editorInfoStrategy = EmojiCompat.get().d();
        if (editorInfoStrategy == 1) {
            // already initialized, process now
            final Spannable spannable = (Spannable) charSequence;
            // The end of the inserted range; for example, start 4 and count 3 give 7.
            final int cursorIndex = start + count;
            EmojiCompat.get().r(spannable, start, cursorIndex, maxEmojiCount, minEmojiCount);
            return;
        }

        // states 0 and 3 wait for initialization, any other state is ignored
        if (editorInfoStrategy == 0 || editorInfoStrategy == 3) {
            // getInitCallback() reuses one instance, so repeated edits before initialization pass
            // the same callback.
            EmojiCompat.get().s(getInitCallback());
        }
    }

    /**
     * Checks if processing is cancelled via global configuration or {@code enabled} state.
     *
     * @return {@code true} to skip processing, {@code false} to continue
     */
    private boolean shouldSkipProcessing() {
        return !enabled || (!enabledByDefault && !EmojiCompat.h());
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // do nothing.
    }

    /**
     * Returns an initCallback instance, it is recycled for future calls.
     */
    private EmojiCompat.InitCallback getInitCallback() {
        // One callback per watcher, created on first need.
        if (initCallback == null) {
            initCallback = new EditTextInitCallback(editText);
        }
        return initCallback;
    }

    /**
     * Initialization callback for EditText, reprocesses the text once initialized.
     */
    private static class EditTextInitCallback extends EmojiCompat.InitCallback {
        /**
         * Held weakly so a pending callback does not keep the EditText alive; it may be cleared by
         * the time the callback runs.
         */
        private final Reference editTextRef;

        /**
         * Default constructor.
         *
         * @param editText EditText instance
         */
        EditTextInitCallback(final EditText editText) {
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            // Passes 1 so that reprocessEditText proceeds without reading the state again.
            reprocessEditText((EditText) editTextRef.get(), 1);
        }
    }
}
