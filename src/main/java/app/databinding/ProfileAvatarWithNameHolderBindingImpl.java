package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.belbefen.yomvi.R;

/**
 * Binding de un layout con un LinearLayout raíz.
 * <p>
 * Incluye el ViewDataBinding de profile_avatar_with_name como binding anidado.
 */

public class ProfileAvatarWithNameHolderBindingImpl extends ProfileAvatarWithNameHolderBinding {

    /**
     * Layouts reutilizados (tras `<include>`)
     */

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);

    /**
     * No hay vistas hijas con ID propias.
     */

    private static final SparseIntArray viewIds;

    /**
     * Flags de cambios pendientes.
     */

    private long dirtyFlags;
    {
        this.dirtyFlags = -1;
    }

    static {
        // The include hangs off slot 0, the root LinearLayout, and its binding fills slot 1.
        includes.setIncludes(0, new String[]{"profile_avatar_with_name"}, new int[]{1}, new int[]{R.layout.profile_avatar_with_name});
        // No own view IDs; only the root and the include are mapped.
        viewIds = null;
    }

    /**
     * Constructor principal.
     */

    public ProfileAvatarWithNameHolderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Slot count 2 matches IncludedLayouts(2): root plus the included binding.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    /**
     * Marca que no hay cambios pendientes y ejecuta el binding incluido
     */

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The included binding runs after this one's flags are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.avatar);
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
        // Queried outside the lock so this monitor is not held while the child takes its own.
        if (this.avatar.hasPendingBindings()) {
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
            // Value 2 marks a full invalidation; value 1 is kept for changes in the included
            // binding.
            this.dirtyFlags = 2;
        }
        this.avatar.invalidateAll();
        requestRebind();
    }


    /**
     * Constructor que recibe ya los datos bindeados del layout inflado.
     */

    private ProfileAvatarWithNameHolderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field, the included binding, observed as field 0.
        super(bindingComponent, view, 1,
                (ProfileAvatarWithNameBinding) bindings[1],
                (LinearLayout) bindings[0]);

        // Registers avatar so its changes arrive in onFieldChange() as local field 0.
        setContainedBinding(this.avatar);

        // nameHolder is the root from slot 0; its tag is cleared before setRootTag().
        this.nameHolder.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Marca como pendiente el binding incluido cuando cambia.
     */

    private boolean onChangeProfileAvatarWithName(ProfileAvatarWithNameBinding profileAvatarWithNameBinding, int fieldId) {
        // Only field id 0 sets bit value 1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int i2) {
        if (index != 0) {
            return false;
        }
        return onChangeProfileAvatarWithName((ProfileAvatarWithNameBinding) obj, i2);
    }
}
