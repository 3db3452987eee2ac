/*
 * Binds the channel shimmer item: mapBindings fills a six-slot array, and the private constructor
 * hands the logo, title, subtitle, progress bar and a ShimmerFrameLayout to the superclass while
 * keeping the root ConstraintLayout itself. No fields are observed, so executeBindings only clears
 * the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ChannelShimmerBinding extends ItemModuleVerMasChannelsBinding {

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Ids take slots 2 to 5. Slot 0 is the root and slot 1 has no id entry, so mapBindings can
     * fill it only from the view's binding tag.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.channel_logo_imageView, 2);
        viewIdMap.put(R.id.child_progressbar, 3);
        viewIdMap.put(R.id.channel_textViewTitle, 4);
        viewIdMap.put(R.id.channel_textview_subtitle, 5);
    }

    public ChannelShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 6,
                        includes, viewIdMap));
    }

    private ChannelShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The ShimmerFrameLayout comes from slot 1, the slot with no id, and is passed last.
        super(bindingComponent, view, 0, (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ProgressBar) bindings[3]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Like the root, this view's tag is cleared after mapping; shimmerLayout is a superclass
        // field, so it can only be used once super has returned.
        this.shimmerLayout.setTag(null);
        setRootTag(view);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
