/*
 * Collects the views of a logged-in header layout: two guidelines, an avatar view, a button row
 * and three texts, mapped by id into slots 1 to 7, with the root in slot 0. The private
 * constructor passes them, root last, to the superclass constructor in its own parameter order.
 * With no variables or observables, executeBindings only clears dirtyFlags. hasPendingBindings and
 * invalidateAll just read and set that single flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.profiles.customViews.ProfileAvatarWithNameView;

import es.belbefen.yomvi.R;

public class LayoutHeaderLoggedBindingSw600dpImpl extends LayoutHeaderLoggedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * All bits set, so the binding is pending until the first pass.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each put sets the slot from which the constructor below casts that view.
        viewsWithIds.put(R.id.guideline_start, 1);
        viewsWithIds.put(R.id.guideline_end, 2);
        viewsWithIds.put(R.id.layout_header_logged_textview_are_you_not, 3);
        viewsWithIds.put(R.id.layout_header_logged_textview_home, 4);
        viewsWithIds.put(R.id.layout_header_logged_avatar, 5);
        viewsWithIds.put(R.id.layout_header_logged_layout_buttons, 6);
        viewsWithIds.put(R.id.layout_header_remember_ak_button, 7);
    }

    public LayoutHeaderLoggedBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 8 covers root slot 0 and mapped slots 1 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observable fields (count 0), so nothing is ever reported as changed.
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
                // Sets bit 0x1 and schedules a pass, which clears it again.
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    private LayoutHeaderLoggedBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // The superclass order puts slot 2 (guideline end) before slot 1 (guideline start), and
        // the root, slot 0, last. Array index and parameter position differ for almost every view.
        super(bindingComponent, view, 0
                , (Guideline) objects[2] // guideline end
                , (Guideline) objects[1] // guideline start
                , (ProfileAvatarWithNameView) objects[5] // avatar
                , (LinearLayout) objects[6] // buttons layout
                , (TextView) objects[3] // "are you not" text
                , (TextView) objects[4] // home text
                , (TextView) objects[7] // remember ak button
                , (ConstraintLayout) objects[0] // root layout
        );

        // Clears the tag on the superclass loggedLayout view before setRootTag stores this binding
        // on the root.
        this.loggedLayout.setTag(null);

        setRootTag(view);
        // Called once all views are in place, so the first pass is scheduled on a complete
        // binding.
        invalidateAll();
    }

}
