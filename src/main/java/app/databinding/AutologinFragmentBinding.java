/*
 * Wraps an inflated autologin layout: the public constructor has ViewDataBinding.mapBindings
 * gather the root and seven id-tagged views into an eight-slot array, and the private constructor
 * casts each slot and passes it to the superclass. Nothing is observed, so the dirty flag only
 * records whether the rebind requested at construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class AutologinFragmentBinding extends AutologinAkFragmentBinding {
    public AutologinFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 8,
                        includes, viewIdMap));
    }

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Slot 0 is kept for the root, so the seven ids take slots 1 to 7 and mapBindings is asked for
     * 8.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.autologin_fragment_guideline_start, 1);
        viewIdMap.put(R.id.autologin_fragment_guideline_end, 2);
        viewIdMap.put(R.id.autologin_fragment_guideline_start_hz, 3);
        viewIdMap.put(R.id.autologin_fragment_textview_title, 4);
        viewIdMap.put(R.id.autologin_fragment_textview_subtitle, 5);
        viewIdMap.put(R.id.autologin_fragment_button_accept, 6);
        viewIdMap.put(R.id.autologin_fragment_textview_activate, 7);
    }

    private AutologinFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the accept button, slot
        // 6, comes first. Two arguments are null and come from no slot.
        super(bindingComponent, view, 0,
                (android.widget.TextView) bindings[6], (androidx.constraintlayout.widget.Guideline) bindings[2],
                (androidx.constraintlayout.widget.Guideline) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[3],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4], null,
                null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The field initializer ran when super returned, so dirtyFlags is -1 here; this call sets
        // it to 1 and schedules executeBindings.
        invalidateAll();
    }

    // Non-zero while bindings are pending; starts with every flag set.
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
