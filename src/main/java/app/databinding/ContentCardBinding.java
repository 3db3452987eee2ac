/*
 * Concrete binding for a content card layout wrapped in a shimmer skeleton, with no variables and
 * no observed fields. mapBindings fills seventeen slots: the root ConstraintLayout in slot 0, the
 * ShimmerFrameLayout in slot 1, and the fifteen ids of viewIds in slots 2 to 16. The private
 * constructor passes fifteen of those views plus the shimmer layout to the superclass and keeps
 * the root itself. dirtyFlags only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.callarix.android.views.custom.ImageViewRoundedCorners;

import es.belbefen.yomvi.R;

public class ContentCardBinding extends ShimmerSkeletonBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    /**
     * Kept here because the superclass constructor receives no root view.
     */
    private final ConstraintLayout rootLayout;

    static {
        // There are no included layouts. Slot 1 has no viewIds entry; like the root, it carries a
        // binding tag, cleared in the constructor, and mapBindings finds it by that tag.
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.content_guide_start, 2);
        ContentCardBinding.viewIds.put(R.id.content_guide_end, 3);
        ContentCardBinding.viewIds.put(R.id.content_image, 4);
        ContentCardBinding.viewIds.put(R.id.content_texts_shadow, 5);
        ContentCardBinding.viewIds.put(R.id.content_info_layout, 6);
        ContentCardBinding.viewIds.put(R.id.content_cita, 7);
        ContentCardBinding.viewIds.put(R.id.content_title, 8);
        ContentCardBinding.viewIds.put(R.id.content_subtitle, 9);
        ContentCardBinding.viewIds.put(R.id.content_progressbar, 10);
        ContentCardBinding.viewIds.put(R.id.content_inner_icon, 11);
        ContentCardBinding.viewIds.put(R.id.content_channel_inner_icon, 12);
        ContentCardBinding.viewIds.put(R.id.content_button_play, 13);
        ContentCardBinding.viewIds.put(R.id.content_info_layout_outer, 14);
        ContentCardBinding.viewIds.put(R.id.content_title_outer, 15);
        ContentCardBinding.viewIds.put(R.id.content_subtitle_outer, 16);
    }

    private ContentCardBinding(final DataBindingComponent _bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the play button from
        // slot 13 comes first and the shimmer layout from slot 1 comes last.
        super(_bindingComponent, root, 0, (ImageView)bindings[13], (ImageViewRoundedCorners)bindings[12], (TextView)bindings[7], (Guideline)bindings[3], (Guideline)bindings[2], (ImageViewRoundedCorners)bindings[4], (LinearLayout)bindings[6], (LinearLayout)bindings[14], (ImageViewRoundedCorners)bindings[11], (ProgressBar)bindings[10], (TextView)bindings[9], (TextView)bindings[16], (ImageViewRoundedCorners)bindings[5], (TextView)bindings[8], (TextView)bindings[15], (ShimmerFrameLayout)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // Clearing the tags on both tagged views removes their layout markers before setRootTag
        // links the root to this binding.
        this.shimmerLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public ContentCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // Seventeen is slots 0 and 1 plus the fifteen slots 2 to 16 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, ContentCardBinding.includes, ContentCardBinding.viewIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
