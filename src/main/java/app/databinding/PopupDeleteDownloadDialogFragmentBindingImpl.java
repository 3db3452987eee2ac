package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import es.belbefen.yomvi.R;

public class PopupDeleteDownloadDialogFragmentBindingImpl extends PopupDeleteDownloadDialogBinding {

    /**
     * La vista raíz
     */

    private final ConstraintLayout rootLayout;


    /**
     * El grupo de includes y las views.
     */

    private static final IncludedLayouts includes = null;
    /**
     * Own view IDs use slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();


    static {
        viewIds.put(R.id.popup_delete_dialog_fragment_textview_title, 1);
        viewIds.put(R.id.popup_info_dialog_fragment_textview_text, 2);
        viewIds.put(R.id.popup_confirm_dialog_fragment_textview_text, 3);
        viewIds.put(R.id.popup_dialog_fragment_accept, 4);
        viewIds.put(R.id.popup_dialog_fragment_cancel, 5);
    }





    /**
     * Inicialmente todos los flags dirty están activos
     */

    private long dirtyFlags;

    {
        // -1 sets every bit, so hasPendingBindings() is true until the first executeBindings().
        this.dirtyFlags = -1;
    }

    /**
     * Marca que no hay cambios pendientes
     */

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Indica si hay cambios pendientes por renderizar
     */

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Marca todos los cambios como pendientes y solicita un nuevo enlace
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the flag is set so the scheduled pass sees pending work.
        requestRebind();
    }

    /**
     * Constructor principal.
     */

    public PopupDeleteDownloadDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Slot count 6 is one more than the highest index in viewIds (5).
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewIds));
    }


    /**
     * Constructor que recibe ya los datos bindeados del layout inflado.
     */

    private PopupDeleteDownloadDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // All five views are AppCompatTextView, so only position tells them apart; the order
        // follows the parent's parameters (slots 3, 1, 4, 5, 2), not slot order.
        super(bindingComponent, view, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        // Root from slot 0; its tag is cleared before setRootTag() stores this binding on the
        // view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * No hay campos observables en este layout.
     */

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
