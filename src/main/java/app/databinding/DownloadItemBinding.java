/*
 * Concrete binding for a downloads list item, with no variables and no observed fields. The static
 * viewIds table puts nine ids in slots 1 to 9, mapBindings fills a ten-slot array with the root
 * LinearLayout in slot 0, and the private constructor passes slots 1 to 9 to the superclass while
 * keeping the root. invalidateAll marks a rebind as pending, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callarix.android.views.downloads.newArch.DownloadsItemActionViewKt;

import es.belbefen.yomvi.R;

public class DownloadItemBinding extends DownloadsListItemBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        (viewIds = new SparseIntArray()).put(R.id.image, 1);
        DownloadItemBinding.viewIds.put(R.id.button_action, 2);
        DownloadItemBinding.viewIds.put(R.id.bookmark, 3);
        DownloadItemBinding.viewIds.put(R.id.title, 4);
        DownloadItemBinding.viewIds.put(R.id.duration, 5);
        DownloadItemBinding.viewIds.put(R.id.icon_lifespan, 6);
        DownloadItemBinding.viewIds.put(R.id.download_lifespan, 7);
        DownloadItemBinding.viewIds.put(R.id.delete, 8);
        DownloadItemBinding.viewIds.put(R.id.show_serie, 9);
    }

    private DownloadItemBinding(final DataBindingComponent _bindingComponent, final View root, final Object[] bindings) {
        // Slots go in superclass parameter order: slot 3, R.id.bookmark, is cast to ProgressBar
        // and passed first, slot 2 is the custom action view, and slot 4, the title, comes last. A
        // view of another type in any slot makes its cast throw ClassCastException.
        super(_bindingComponent, root, 0, (ProgressBar)bindings[3], (DownloadsItemActionViewKt)bindings[2], (LinearLayout)bindings[8], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[5], (AppCompatImageView)bindings[6], (AppCompatImageView)bindings[1], (LinearLayout)bindings[9], (AppCompatTextView)bindings[4]);
        // Every bit stays set until invalidateAll narrows the value to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public DownloadItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Ten covers the root in slot 0 and the nine slots of viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, DownloadItemBinding.includes, DownloadItemBinding.viewIds));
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
