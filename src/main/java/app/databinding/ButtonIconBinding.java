/*
 * Binds the button icon layout: mapBindings fills a five-slot array with the root at 0 and four
 * id-tagged views at 1 to 4. The private constructor passes the icon, container, progress bar and
 * text to the superclass and keeps the root ConstraintLayout in its own field. With no observed
 * fields, the dirty flag only marks whether the first requested rebind is still pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

public class ButtonIconBinding extends CustomDetailMainButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.button_icon_container, 1);
        viewIdMap.put(R.id.button_icon, 2);
        viewIdMap.put(R.id.button_text, 3);
        viewIdMap.put(R.id.button_progress, 4);
    }

    private ButtonIconBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Slot 0 holds the root view given to mapBindings; the superclass has already received
        // slots 2, 1, 4 and 3, in its own parameter order.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ButtonIconBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5,
                        includes, viewIdMap));
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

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
        // Any non-zero value makes hasPendingBindings return true until executeBindings clears it,
        // which the library runs after requestRebind.
        requestRebind();
    }
}
