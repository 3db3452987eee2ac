package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import es.belbefen.yomvi.R;

/**
 * Binding de un layout con una jerarquía de vistas que incluye:
 * - Un ConstraintLayout raíz
 * - El layout incluido item_detail_toolbar_emission_info, representado por ItemDetailToolbarEmissionInfoBinding,
 * - Un TextView (R.id.title),
 * - Un FlexboxLayout (R.id.containerData)
 * - Una vista transparente (R.id.transparent_view).
 *
 * En viewIds están referenciadas las vistas con ID del layout.
 */

public class EmissionDetailToolbarBinding extends ItemDetailToolbarNormalBinding {

    /**
     * La vista raíz.
     */

    private final ConstraintLayout rootLayout;


    /**
     * El grupo de includes y las vistas.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    /**
     * Own view IDs take slots 2 to 4; slot 1 belongs to the include and slot 0 to the root.
     */
    private static final SparseIntArray viewIds;

    /**
     * Inicialmente todos los flags dirty están activos
     */
    private long dirtyFlags = -1;


    static {
        // The include hangs off slot 0, the root, and its binding fills slot 1.
        includes.setIncludes(0, new String[]{"item_detail_toolbar_emission_info"},
                        new int[]{1},
                        new int[]{R.layout.item_detail_toolbar_emission_info});

        viewIds = new SparseIntArray();

        viewIds.put(R.id.transparent_view, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.containerData, 4);

}

    /**
     * Marca que no hay cambios pendientes y ejecuta el binding incluido
     */

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The included binding runs after this one's flags are cleared, in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(child);
    }

    /**
     * Indica si hay cambios pendientes por renderizar, propios o del binding incluido
     */

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside the lock, so this monitor is not held while the child takes
        // its own.
        if (this.child.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Marca todos los cambios como pendientes, también en el binding incluido, y solicita un nuevo enlace
     */

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full invalidation; value 1 is kept for changes coming from the
            // included binding.
            this.dirtyFlags = 2;
        }
        child.invalidateAll();
        requestRebind();
    }

    /**
     * Constructor principal.
     */

    public EmissionDetailToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // Slot count 5 covers root, include and three IDs; IncludedLayouts(5) uses the same size.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    /**
     * Constructor que recibe ya los datos bindeados del layout inflado.
     */
    private EmissionDetailToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field, the included binding, watched as field 0. Arguments follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, view, 1,

                (FlexboxLayout) bindings[4],
                (ItemDetailToolbarEmissionInfoBinding) bindings[1],

                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[2]);

        // Registers the child so its changes reach onFieldChange() as local field 0.
        setContainedBinding(this.child);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Asigna el ciclo de vida también al binding incluido.
     */

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle.
        this.child.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Marca como pendiente el binding incluido cuando cambia.
     */

    private boolean onChangeEmissionInfoViewModel(ItemDetailToolbarEmissionInfoBinding emissionInfoBinding, int fieldId) {
        // Only field id 0 sets bit value 1; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int fieldId, Object obj, int index) {
        if (fieldId != 0) {
            return false;
        }
        return onChangeEmissionInfoViewModel((ItemDetailToolbarEmissionInfoBinding) obj, index);
    }
}
