/*
 * Collects the views of a warning dialog layout: five guidelines, an icon, two texts and a button,
 * mapped into slots 1 to 9, with the root in slot 0. The private constructor passes the nine
 * mapped views to the superclass in its parameter order and keeps the root itself. Nothing is
 * bound from data, so executeBindings only resets dirtyFlags. hasPendingBindings and invalidateAll
 * read and set that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class WarningDialogBinding extends FragmentIncidenceModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set, so hasPendingBindings returns true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each put sets the slot from which the constructor below casts that view.
        viewsWithIds.put(R.id.guideline_start, 1);
        viewsWithIds.put(R.id.guideline_end, 2);
        viewsWithIds.put(R.id.guideline_top, 3);
        viewsWithIds.put(R.id.guideline_top_2, 4);
        viewsWithIds.put(R.id.guideline_top_3, 5);
        viewsWithIds.put(R.id.icon_warning, 6);
        viewsWithIds.put(R.id.txt_1, 7);
        viewsWithIds.put(R.id.txt_2, 8);
        viewsWithIds.put(R.id.btn_1, 9);
    }

    public WarningDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 10 covers root slot 0 and mapped slots 1 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observable fields (count 0), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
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
        synchronized(this) {
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    private WarningDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // The superclass order starts with slot 9 (btn_1) and lists slot 2 (guideline_end) before
        // slot 1 (guideline_start). Reordering these would hand the wrong views to the superclass
        // fields.
        super(bindingComponent, view, 0
                , (TextView) objects[9]
                , (Guideline) objects[2]
                , (Guideline) objects[1]
                , (Guideline) objects[3]
                , (Guideline) objects[4]
                , (Guideline) objects[5]
                , (ImageView) objects[6]
                , (TextView) objects[7]
                , (TextView) objects[8]
        );
        // Slot 0 is the root. It is kept here, and its tag is cleared before setRootTag stores
        // this binding on it.
        this.rootLayout = (ConstraintLayout) objects[0]; // root layout
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after all views are set: it marks bit 0x1 and requests the first pass.
        invalidateAll();
    }

}
