package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import es.belbefen.yomvi.R;

public class LoginErrorFragmentBindingSw600dpLandImpl extends LoginErrorFragmentBinding {

    /**
     * La vista raíz
     */

    private final ConstraintLayout rootLayout;


    /**
     * El grupo de includes y las views.
     */

    private static final IncludedLayouts includes = null;
    /**
     * Own view IDs take slots 1 to 10; slot 0 is the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();


    static {

        viewIds.put(R.id.guideline_horizontal_17, 1);
        viewIds.put(R.id.guideline_horizontal_30, 2);
        viewIds.put(R.id.guideline_horizontal_70, 3);
        viewIds.put(R.id.login_error_fragment_button_exit, 4);
        viewIds.put(R.id.login_error_fragment_textview_title, 5);
        viewIds.put(R.id.login_error_fragment_textview_subtitle, 6);
        viewIds.put(R.id.login_error_fragment_textview_explication, 7);
        viewIds.put(R.id.login_error_fragment_textview_forgotten_links, 8);
        viewIds.put(R.id.login_error_fragment_textview_activate_keys, 9);
        viewIds.put(R.id.login_error_fragment_button_close, 10);
    }


    /**
     * Inicialmente todos los flags dirty están activos
     */

    private long dirtyFlags;

    {
        // -1 sets every bit, so hasPendingBindings() reports work until the first
        // executeBindings().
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
        requestRebind();
    }

    /**
     * Constructor principal.
     */

    public LoginErrorFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View view) {
        // Slot count 11 must be one more than the highest index in viewIds (10).
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewIds));
    }


    /**
     * Constructor que recibe ya los datos bindeados del layout inflado.
     */

    private LoginErrorFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; the three Guidelines come
        // from slots 1 to 3. The third Guideline argument is null: guidelineStart holds the sw600dp
        // layout's guideline_horizontal_60, which this layout lacks.
        super(bindingComponent, view, 0,

                (Guideline) bindings[1],
                (Guideline) bindings[2],
                null,
                (Guideline) bindings[3],

                (android.widget.TextView) bindings[10],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5]);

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
        // Zero local fields were declared, so there is nothing to react to.
        return false;
    }
}
