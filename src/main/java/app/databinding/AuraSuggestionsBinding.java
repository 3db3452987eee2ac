/*
 * Binds the layout that holds item_aura_suggestions_text. The public constructor has mapBindings
 * gather the root and the text view into a two-slot array. The private constructor then hands the
 * text view to the superclass, keeps the root and schedules a first pass. No variable or
 * observable is bound, so executeBindings only clears dirtyFlags, and hasPendingBindings reports
 * whether that pass has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class AuraSuggestionsBinding extends ItemAuraSuggestionsTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so a binding is pending before the first executeBindings. Later,
     * invalidateAll sets only bit 0x1.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Puts the view with this id in slot 1 of the mapBindings array. Slot 0 is the root, which
        // the private constructor casts to ConstraintLayout.
        viewsWithIds.put(R.id.item_aura_suggestions_text, 1);
    }


    public AuraSuggestionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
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
        // Asks ViewDataBinding to run executeBindings on a later frame.
        requestRebind();
    }

    private AuraSuggestionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        super(bindingComponent, view, 0
                , (TextView) objects[1] // item_aura_suggestions_text
        );
        this.rootLayout = (ConstraintLayout) objects[0]; // root layout
        // Clears the root's tag so that setRootTag can store this binding there.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
