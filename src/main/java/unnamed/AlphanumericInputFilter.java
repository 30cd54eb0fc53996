/*
 * Android input filter that removes from the inserted text every character that is neither a
 * letter, a digit nor a space character. A SpannableStringBuilder source is edited in place and
 * returned. Any other source is copied into a new String that holds only the kept characters.
 */
package unnamed;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Keeps only letters, digits and space characters.
 */
public final class AlphanumericInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result;
        SpannableStringBuilder spannable;
        int index;
        if (source instanceof SpannableStringBuilder) {
            // Edit the spannable in place, walking backwards so deletions don't shift pending indices
            index = end - 1;
            // The loop runs only when the range start..end-1 is non-empty; an empty insertion
            // returns the source untouched.
            if (start <= index) {
                while(true) {
                    spannable = (SpannableStringBuilder)source;
                    char current = source.charAt(index);
                    if (!Character.isLetterOrDigit(current) && !Character.isSpaceChar(current)) {
                        spannable.delete(index, index + 1);
                    }

                    if (index == start) {
                        break;
                    }

                    --index;
                }
            }

            result = source;
        } else {
            StringBuilder builder = new StringBuilder();
            // index is reused here as the range length; for example start=2 and end=5 give 3
            // characters, read at 2, 3 and 4.
            index = end - start;
            if (end > start) {
                for(int i = 0; i < index; ++i) {
                    char current = source.charAt(i + start);
                    if (Character.isLetterOrDigit(current) || Character.isSpaceChar(current)) {
                        builder.append(current);
                    }
                }
            }

            // A plain String is returned, so any spans on a non-builder source are not carried
            // over.
            result = builder.toString();
        }

        return result;
    }
}
