package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Binding del layout con un ConstraintLayout raíz
 * y una vista hija de texto "item_aura_response_text".
 *
 * Incluye:
 * - Referencias a IDs mediante `SparseIntArray` (viewIds)
 * - Control de flags dirty (hasPendingBindings(), invalidateAll(), executeBindings())
 */
public class AuraResponseItemBinding extends ItemAuraResponseTextBinding {

    /**
     * Este layout no contiene layouts hijos con ID incluidos
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Relación entre ID de vista y su posición en el array de vistas
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, every bit set, so hasPendingBindings() is true until the first
     * executeBindings().
     */
    private long dirtyFlags = -1;

    /**
     * Marca que no hay cambios pendientes
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Indica si hay cambios pendientes por renderizar
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marca todos los cambios como pendientes y solicita un nuevo enlace
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Flag first, then request, so the scheduled rebind finds pending work.
        requestRebind();
    }

    /**
     * No hay campos observables en este layout
     */
    @Override
    protected boolean onFieldChange(int index, Object obj, int index2) {
        return false;
    }

    /**
     * Constructor principal.
     */
    public AuraResponseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slot count 2 must be one more than the highest index in viewIds (1).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    /**
     * Constructor que recibe ya los datos bindeados del layout inflado.
     */
    private AuraResponseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 1 the text view; each cast must match the view type in the
        // layout or construction throws ClassCastException.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Relación de IDs del layout con vistas
        viewIds.put(R.id.item_aura_response_text, 1);
    }
}
