/*
 * Concrete binding for the profile PIN layout. The static table places ten id'd views in slots 1
 * to 10, mapBindings puts the root in slot 0, and the constructor passes all eleven to the parent,
 * root included. Nothing is observed, so the dirty flag word only tracks whether invalidateAll has
 * been called since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.profiles.views.profileIdentification.custom.ProfilesPinLayout;

import es.belbefen.yomvi.R;

public class PinIdentificationBinding extends ProfilesPinFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 1);
        sViewsWithIds.put(R.id.guideline_pin, 2);
        sViewsWithIds.put(R.id.guideline_forgot, 3);
        sViewsWithIds.put(R.id.button_close, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_subtitle, 6);
        sViewsWithIds.put(R.id.layout_pin, 7);
        sViewsWithIds.put(R.id.layout_error, 8);
        sViewsWithIds.put(R.id.text_forgot, 9);
        sViewsWithIds.put(R.id.text_insert_pass, 10);
    }

    public PinIdentificationBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, the root plus ten ids; this count must track the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PinIdentificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order. It runs: close button (slot 4); guidelines from
        // slot 3 down to 1; error layout; root; PIN layout; forgot text; insert-password text;
        // then subtitle (6) before title (5).
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (Guideline) bindings[3]
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (ProfilesPinLayout) bindings[7]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
        );
        // Slot 0 is not kept in a private field here; it goes only to the parent.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with bit 0x1. hasPendingBindings then reports
            // true until executeBindings sets the word to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Always returns false, matching the local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
