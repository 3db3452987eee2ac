/*
 * Adds or strips emoji processing on a TextView by editing its input filter array and wrapping or
 * unwrapping its transformation method. The constructor picks one of two implementations, and the
 * public methods only forward to it. The emoji-enabled flag decides whether filter() adds or
 * removes EmojiInputFilter, and whether transformMethod wraps or unwraps
 * EmojiTransformationMethod. Callers pass in the view's current filters or transformation and set
 * the returned value back on the view.
 */
package text.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiEditTextHelper {
    private final EmojiHelperBase mHelper;

    /**
     * false picks EmojiDisabledHelper, which checks EmojiCompat.isConfigured on each call before
     * delegating. true uses EmojiEnabledHelper directly, with no such check.
     */
    public EmojiEditTextHelper(TextView textView, boolean useDefaultLengthFilter) {
        Preconditions.checkNotNull(textView, "textView cannot be null");
        if (!useDefaultLengthFilter) {
            this.mHelper = new EmojiDisabledHelper(textView);
        } else {
            this.mHelper = new EmojiEnabledHelper(textView);
        }
    }

    public InputFilter[] filter(InputFilter[] filters) {
        return this.mHelper.filter(filters);
    }

    public boolean isEnabled() {
        return this.mHelper.isEnabled();
    }

    /**
     * Unlike setEmojiEnabled, this does not change the flag. In EmojiEnabledHelper only true has
     * an effect: it reapplies the transformation.
     */
    public void setEnabled(boolean expectedEnabled) {
        this.mHelper.setEnabled(expectedEnabled);
    }

    public void setEmojiEnabled(boolean enabled) {
        this.mHelper.setEmojiEnabled(enabled);
    }

    public TransformationMethod transformMethod(TransformationMethod method) {
        return this.mHelper.transformMethod(method);
    }

    /**
     * A guard layer: every call passes straight through to an inner EmojiEnabledHelper once
     * EmojiCompat is configured. Before that, inputs come back unchanged.
     */
    private static class EmojiDisabledHelper extends EmojiHelperBase {
        private final EmojiEnabledHelper mHelper;

        EmojiDisabledHelper(TextView textView) {
            this.mHelper = new EmojiEnabledHelper(textView);
        }

        @Override
        InputFilter[] filter(InputFilter[] filters) {
            if (isEmojiUnavailable()) {
                // The caller's own array is returned, so setting it back on the view changes
                // nothing.
                return filters;
            }
            return this.mHelper.filter(filters);
        }

        @Override
        public boolean isEnabled() {
            return this.mHelper.isEnabled();
        }

        @Override
        void setEnabled(boolean enabled) {
            if (!isEmojiUnavailable()) {
                this.mHelper.setEnabled(enabled);
            }
        }

        @Override
        void setEmojiEnabled(boolean enabled) {
            // While EmojiCompat is unconfigured, only the flag is recorded and the view is left
            // alone. Later calls made after configuration then follow the stored flag.
            if (isEmojiUnavailable()) {
                this.mHelper.setEnabledInternal(enabled);
            } else {
                this.mHelper.setEmojiEnabled(enabled);
            }
        }

        @Override
        TransformationMethod transformMethod(TransformationMethod method) {
            if (isEmojiUnavailable()) {
                return method;
            }
            return this.mHelper.transformMethod(method);
        }

        private boolean isEmojiUnavailable() {
            return !EmojiCompat.isConfigured();
        }
    }

    /**
     * Each method throws NullPointerException (throw null), so only the two subclasses, which
     * override all five, are usable.
     */
    static class EmojiHelperBase {
        InputFilter[] filter(InputFilter[] filters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        void setEnabled(boolean enabled) {
            throw null;
        }

        void setEmojiEnabled(boolean enabled) {
            throw null;
        }

        TransformationMethod transformMethod(TransformationMethod transformationMethod) {
            throw null;
        }
    }

    private static class EmojiEnabledHelper extends EmojiHelperBase {
        private final EmojiInputFilter mEmojiInputFilter;
        /**
         * Starts true, so a fresh helper adds the emoji filter and wraps the transformation.
         */
        private boolean mEnabled = true;
        private final TextView mTextView;

        EmojiEnabledHelper(TextView textView) {
            this.mTextView = textView;
            this.mEmojiInputFilter = new EmojiInputFilter(this.mTextView);
        }

        /**
         * Checks by identity for this helper's own filter instance. For example, [A, B] becomes a
         * new array [A, B, F]. If F is already present, the same array comes back, so repeated
         * calls never add it twice.
         */
        private InputFilter[] addFilter(InputFilter[] filters) {
            int newCapacity = filters.length;
            for (int i = 0; i < newCapacity; i++) {
                if (filters[i] == this.mEmojiInputFilter) {
                    return filters;
                }
            }
            InputFilter[] expandedFilters = new InputFilter[(filters.length + 1)];
            System.arraycopy(filters, 0, expandedFilters, 0, newCapacity);
            expandedFilters[newCapacity] = this.mEmojiInputFilter;
            return expandedFilters;
        }

        /**
         * Records the index of every EmojiInputFilter, including ones that belong to other
         * helpers.
         */
        private SparseArray<InputFilter> collectEmojiFilters(InputFilter[] filters) {
            SparseArray<InputFilter> indexedFilters = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter filter = filters[i];
                if (filter instanceof EmojiInputFilter) {
                    indexedFilters.put(i, filter);
                }
            }
            return indexedFilters;
        }

        /**
         * For example, [A, E, B] gives toBeRemoved {1}, a new array of length 3 - 1 = 2, and the
         * result [A, B]. If no emoji filter is found, the input array itself is returned.
         */
        private InputFilter[] removeEmojiFilters(InputFilter[] filters) {
            SparseArray<InputFilter> toBeRemoved = collectEmojiFilters(filters);
            if (toBeRemoved.size() == 0) {
                return filters;
            }
            int size = filters.length;
            InputFilter[] newFilters = new InputFilter[(filters.length - toBeRemoved.size())];
            int index = 0;
            for (int curFilter = 0; curFilter < size; curFilter++) {
                if (toBeRemoved.indexOfKey(curFilter) < 0) {
                    newFilters[index] = filters[curFilter];
                    index++;
                }
            }
            return newFilters;
        }

        private TransformationMethod unwrapTransformation(TransformationMethod transformation) {
            if (transformation instanceof EmojiTransformationMethod) {
                // Removes only one layer of wrapping.
                return ((EmojiTransformationMethod) transformation).unwrap();
            }
            return transformation;
        }

        private void applyFilters() {
            InputFilter[] filters = this.mTextView.getFilters();
            // Goes through filter(), so whether the emoji filter is added or removed follows
            // mEnabled.
            this.mTextView.setFilters(filter(filters));
        }

        private TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return transformationMethod;
            }
            // Password fields are left unwrapped, and an already wrapped method is returned as is
            // to avoid wrapping it twice.
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformationMethod(transformationMethod);
        }

        @Override
        InputFilter[] filter(InputFilter[] filters) {
            if (!this.mEnabled) {
                return removeEmojiFilters(filters);
            }
            return addFilter(filters);
        }

        @Override
        public boolean isEnabled() {
            return this.mEnabled;
        }

        @Override
        void setEnabled(boolean enabled) {
            if (enabled) {
                applyTransformation();
            }
        }

        @Override
        void setEmojiEnabled(boolean enabled) {
            // The flag is set first because applyTransformation and applyFilters both read it.
            this.mEnabled = enabled;
            applyTransformation();
            applyFilters();
        }

        @Override
        TransformationMethod transformMethod(TransformationMethod transformationMethod) {
            if (this.mEnabled) {
                return wrapTransformation(transformationMethod);
            }
            return unwrapTransformation(transformationMethod);
        }

        /**
         * Changes only the flag, without touching the view's filters or transformation.
         */
        void setEnabledInternal(boolean enabled) {
            this.mEnabled = enabled;
        }

        void applyTransformation() {
            // Reads the view's current transformation and sets back the wrapped or unwrapped
            // result, depending on mEnabled.
            this.mTextView.setTransformationMethod(transformMethod(this.mTextView.getTransformationMethod()));
        }
    }
}
