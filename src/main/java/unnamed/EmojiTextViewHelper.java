/*
 * Keeps a TextView's input filters and transformation method in step with an emoji on/off flag.
 * The public class forwards every call to one helper chosen at construction. EnabledHelper acts on
 * the view directly. DisabledHelper wraps an EnabledHelper and consults isNotConfigured first on
 * each call, leaving the view alone while that returns true. Turning the flag on appends a shared
 * EmojiInputFilter and wraps the transformation in EmojiTransformation; turning it off strips such
 * filters and unwraps the transformation.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper {
    private final EmojiTextViewHelper.HelperBase helper;

    public EmojiTextViewHelper(TextView textView, boolean assumeConfigured) {
        ArgChecks.checkNotNull(textView, "textView cannot be null");
        // With assumeConfigured false, the view is changed only once isNotConfigured returns
        // false.
        if (!assumeConfigured) this.helper = new DisabledHelper(textView);
        else this.helper = new EnabledHelper(textView);

    }

    public InputFilter[] filterInputs(InputFilter[] filters) {
        return this.helper.filterInputs(filters);
    }

    public boolean isEnabled() {
        return this.helper.isEnabled();
    }

    public void updateOnEmojiReady(boolean ready) {
        this.helper.updateOnEmojiReady(ready);
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return this.helper.wrapTransformationMethod(method);
    }

    abstract static class HelperBase {
        HelperBase() {
        }

        abstract InputFilter[] filterInputs(InputFilter[] filters);

        public abstract boolean isEnabled();

        abstract void updateOnEmojiReady(boolean ready);

        abstract void setEnabled(boolean enabled);

        abstract TransformationMethod wrapTransformationMethod(TransformationMethod method);
    }

    private static class EnabledHelper extends EmojiTextViewHelper.HelperBase {
        private final TextView textView;
        private final EmojiInputFilter emojiFilter;
        /**
         * Starts true; filterInputs and wrapTransformationMethod read it to choose between adding
         * and removing.
         */
        private boolean enabled;

        EnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        InputFilter[] filterInputs(InputFilter[] filters) {
            return !this.enabled ? this.removeEmojiFilters(filters) : this.addEmojiFilter(filters);
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        /**
         * A false ready leaves the view as it is.
         */
        void updateOnEmojiReady(boolean ready) {
            if (ready) {
                this.applyTransformation();
            }

        }

        /**
         * The transformation is applied before the filters, and both read the new flag, so both
         * calls must come after the assignment.
         */
        void setEnabled(boolean enabled) {
            this.enabled = enabled;
            this.applyTransformation();
            this.applyFilters();
        }

        TransformationMethod wrapTransformationMethod(TransformationMethod method) {
            return this.enabled ? this.wrapTransformation(method) : this.unwrapTransformation(method);
        }

        private void applyFilters() {
            InputFilter[] filters = this.textView.getFilters();
            this.textView.setFilters(this.filterInputs(filters));
        }

        /**
         * Checks by identity for this helper's own filter, so repeated calls never add it twice.
         * Example: two filters without it give a three-entry array with it last, and the input
         * array is left unchanged.
         */
        private InputFilter[] addEmojiFilter(InputFilter[] filters) {
            int count = filters.length;

            for (int i = 0; i < count; ++i) {
                if (filters[i] == this.emojiFilter) {
                    return filters;
                }
            }

            InputFilter[] result = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, result, 0, count);
            result[count] = this.emojiFilter;
            return result;
        }

        /**
         * Maps each position holding any EmojiInputFilter, not only this helper's own, to that
         * filter.
         */
        private SparseArray findEmojiFilters(InputFilter[] filters) {
            SparseArray found = new SparseArray(1);
            int i = 0;

            for (int count = filters.length; i < count; ++i) {
                InputFilter filter = filters[i];
                if (filter instanceof EmojiInputFilter) {
                    found.put(i, filter);
                }
            }

            return found;
        }

        /**
         * Copies the filters whose positions are not in the map and keeps their order. Example:
         * [A, E, B] with E at 1 gives the two-slot array [A, B]; with no matches the same array is
         * returned.
         */
        private InputFilter[] removeEmojiFilters(InputFilter[] filters) {
            SparseArray found = this.findEmojiFilters(filters);
            if (found.size() == 0) {
                return filters;
            } else {
                int i = 0;
                int count = filters.length;
                InputFilter[] result = new InputFilter[filters.length - found.size()];

                for (int target = 0; i < count; ++i) {
                    if (found.indexOfKey(i) < 0) {
                        result[target++] = filters[i];
                    }
                }

                return result;
            }
        }

        private TransformationMethod unwrapTransformation(TransformationMethod method) {
            return method instanceof EmojiTransformation ? ((EmojiTransformation) method).getOriginal() : method;
        }

        private TransformationMethod wrapTransformation(TransformationMethod method) {
            // An already wrapped method is returned as is, so it is never wrapped twice, and
            // password masking is never wrapped.
            return method instanceof EmojiTransformation ? method : (method instanceof PasswordTransformationMethod ? method : new EmojiTransformation(method));
        }

        /**
         * Records the flag without touching the view. DisabledHelper uses this while
         * isNotConfigured is true, so a later applyTransformation or setEnabled picks the flag up.
         */
        void setEnabledNoUpdate(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Reads the view's current method and sets it back wrapped or unwrapped according to the
         * flag.
         */
        void applyTransformation() {
            TransformationMethod method = this.wrapTransformationMethod(this.textView.getTransformationMethod());
            this.textView.setTransformationMethod(method);
        }
    }

    private static class DisabledHelper extends EmojiTextViewHelper.HelperBase {
        private final EmojiTextViewHelper.EnabledHelper helper;

        DisabledHelper(TextView textView) {
            this.helper = new EnabledHelper(textView);
        }

        /**
         * Checked on every call rather than once, so the behaviour switches as soon as e.h()
         * starts returning true.
         */
        private boolean isNotConfigured() {
            return !androidx.emoji2.text.e.h();
        }

        InputFilter[] filterInputs(InputFilter[] filters) {
            return this.isNotConfigured() ? filters : this.helper.filterInputs(filters);
        }

        TransformationMethod wrapTransformationMethod(TransformationMethod method) {
            return this.isNotConfigured() ? method : this.helper.wrapTransformationMethod(method);
        }

        public boolean isEnabled() {
            return this.helper.isEnabled();
        }

        void updateOnEmojiReady(boolean ready) {
            if (!this.isNotConfigured()) {
                this.helper.updateOnEmojiReady(ready);
            }

        }

        void setEnabled(boolean enabled) {
            if (this.isNotConfigured()) {
                this.helper.setEnabledNoUpdate(enabled);
            } else {
                this.helper.setEnabled(enabled);
            }

        }
    }
}
