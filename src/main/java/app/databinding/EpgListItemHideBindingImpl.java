package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding de un layout con un único nodo raíz y sin elementos includes.
 *
 * Aquí NO existen vistas hijas con ID,
 * por lo que sólo se mantiene la referencia al ConstraintLayout raíz.
 *
 * Incluye:
 * - Control de flags dirty (hasPendingBindings(), invalidateAll(), executeBindings()).
 */
public class EpgListItemHideBindingImpl extends EpgListItemHideBinding {

    /**
     * ConstraintLayout raíz
     */
    private final ConstraintLayout rootLayout;

    /**
     * No incluye layouts secundarios
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * La única vista representada es el root layout.
     */
    private static final SparseIntArray viewIds = null;

    /** Estado sucio */
    private long dirtyFlags = -1;

    /**
     * Marca que no hay cambios pendientes
     */
    @Override
    protected void executeBindings() {
        // Cleared under the same monitor that invalidateAll() and hasPendingBindings() use, so the
        // 64-bit write is atomic and visible to them.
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
            // The flag is set before requestRebind() so the scheduled pass already sees pending
            // work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No hay listeners ni observables en este layout
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Constructor principal.
     */
    public EpgListItemHideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 1: with no includes and no ID map, only the root is collected, into
        // bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    /**
     * Constructor que recibe las vistas obtenidas del layout inflado.
     */
    private EpgListItemHideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange() has nothing to track.
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag() stores this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
