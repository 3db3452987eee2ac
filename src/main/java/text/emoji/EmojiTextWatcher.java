/*
 * A TextWatcher that runs EmojiCompat over the span of newly inserted text on each edit. If
 * EmojiCompat has not loaded yet, it registers a callback that processes the whole buffer once
 * loading finishes. The callback holds the EditText only weakly and is created once and reused.
 * Processing is skipped in the layout editor, when the watcher is disabled, or when EmojiCompat is
 * unconfigured and mEnforceEnabled is false.
 */
package text.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiTextWatcher implements TextWatcher {
    private final EditText mEditText;
    private boolean mEnabled;
    private final boolean mEnforceEnabled;
    /**
     * Integer.MAX_VALUE leaves the number of emojis processed per edit uncapped.
     */
    private int mMaxEmojiCount = Integer.MAX_VALUE;
    private EmojiCompat.InitCallback mSpanWatcher;
    /**
     * Passed unchanged as the last argument of EmojiCompat.process.
     */
    private int mStartWithinEdit = 0;

    EmojiTextWatcher(EditText editText, boolean enforceEnabled) {
        this.mEditText = editText;
        this.mEnforceEnabled = enforceEnabled;
        this.mEnabled = true;
    }

    private EmojiCompat.InitCallback getWatcher() {
        if (this.mSpanWatcher == null) {
            this.mSpanWatcher = new WeakEditTextCallback(this.mEditText);
        }
        return this.mSpanWatcher;
    }

    /**
     * Acts only for state 1 (EmojiCompat.LOAD_STATE_SUCCEEDED) and an attached, non-null view. A
     * null can come from a cleared weak reference. The selection is captured before processing and
     * passed to EmojiInputFilter.process.
     */
    static void updateSpans(EditText editText, int state) {
        if (state == 1) {
            if (editText != null && editText.isAttachedToWindow()) {
                Editable buffer = editText.getEditableText();
                int start = Selection.getSelectionStart(buffer);
                int end = Selection.getSelectionEnd(buffer);
                EmojiCompat.get().process(buffer);
                EmojiInputFilter.process(buffer, start, end);
            }
        }
    }

    private boolean isProcessingDisabled() {
        // mEnforceEnabled true means processing goes ahead even when EmojiCompat.isConfigured
        // returns false.
        return !this.mEnabled || (!this.mEnforceEnabled && !EmojiCompat.isConfigured());
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    /**
     * Any real change drops a pending init callback. Re-enabling then processes the whole buffer
     * right away if EmojiCompat is already loaded.
     */
    public void setEnabled(boolean newEnabled) {
        if (this.mEnabled != newEnabled) {
            if (this.mSpanWatcher != null) {
                EmojiCompat.get().unregisterInitCallback(this.mSpanWatcher);
            }
            this.mEnabled = newEnabled;
            if (this.mEnabled) {
                updateSpans(this.mEditText, EmojiCompat.get().getLoadState());
            }
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int after) {
        // Skipped in the layout editor and when isProcessingDisabled returns true.
        if (!this.mEditText.isInEditMode() && !isProcessingDisabled()) {
            int currentLength = before;
            // Edits that remove more characters than they insert are skipped. For example,
            // replacing 3 characters with 1 gives before = 3 > after = 1. Non-spannable text is
            // skipped as well.
            if (currentLength > after || !(charSequence instanceof Spannable)) {
                return;
            }
            // The value here is the EmojiCompat load state, which decides between processing now
            // and waiting.
            int emojiReplaceStrategy = EmojiCompat.get().getLoadState();
            if (emojiReplaceStrategy == 1) {
                // Processes only the inserted range, start to start + after.
                EmojiCompat.get().process((Spannable) charSequence, start, start + after, this.mMaxEmojiCount, this.mStartWithinEdit);
            } else if (emojiReplaceStrategy == 0 || emojiReplaceStrategy == 3) {
                // not loaded yet: process once initialization completes
                EmojiCompat.get().registerInitCallback(getWatcher());
            }
        }
    }

    /**
     * Holds the EditText through a WeakReference, so a registered callback does not keep the view
     * alive.
     */
    private static class WeakEditTextCallback extends EmojiCompat.InitCallback {
        private final Reference<EditText> mViewRef;

        WeakEditTextCallback(EditText editText) {
            this.mViewRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            // Passes state 1 explicitly, because initialization has succeeded whenever
            // onInitialized is called.
            EmojiTextWatcher.updateSpans(this.mViewRef.get(), 1);
        }
    }
}
