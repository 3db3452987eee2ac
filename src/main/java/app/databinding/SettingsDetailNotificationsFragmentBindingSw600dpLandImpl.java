/*
 * Concrete binding for the sw600dp landscape variant of the notification settings layout. The
 * public constructor has mapBindings fill an 18-slot array: slot 0 holds the root and slots 1 to
 * 17 follow viewIds. The private constructor casts those slots in the parent's parameter order and
 * keeps the root locally. Pending state is one long: -1 from the instance initializer, replaced by
 * 1 when the constructor calls invalidateAll, and 0 after executeBindings. onFieldChange returns
 * false because no observable fields are tracked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.callarix.android.views.custom.CustomCastButton;

import es.belbefen.yomvi.R;

public class SettingsDetailNotificationsFragmentBindingSw600dpLandImpl extends NotificationSettingsFragmentBinding {

    /**
     * La vista raíz
     */

    private final ConstraintLayout rootLayout;


    /**
     * El grupo de includes y las views.
     */

    private static final IncludedLayouts includes = null;
    /**
     * Each value is the array index the private constructor reads, so changing one here requires
     * changing the matching cast below.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();


    static {

        viewIds.put(R.id.guideline_start, 1);
        viewIds.put(R.id.guideline_top, 2);
        viewIds.put(R.id.layout_top, 3);

        // Slot 4 is cast to CustomCastButton and passed as the parent's first view argument.
        viewIds.put(R.id.cast_buttom, 4);

        viewIds.put(R.id.settings_fragment_detail_title, 5);
        viewIds.put(R.id.settings_fragment_label_check_notifications, 6);
        viewIds.put(R.id.settings_fragment_checkbox_notifications, 7);

        viewIds.put(R.id.settings_fragment_label_check_yes, 8);
        viewIds.put(R.id.settings_fragment_label_check_no, 9);

        viewIds.put(R.id.settings_fragment_separator_notifications_check, 10);

        viewIds.put(R.id.layout_buttom, 11);
        viewIds.put(R.id.settings_fragment_textview_topics, 12);
        viewIds.put(R.id.settings_fragment_arrow_topics, 13);
        viewIds.put(R.id.settings_fragment_separator_notifications_check2, 14);
        viewIds.put(R.id.settings_fragment_label_id_notifications, 15);
        viewIds.put(R.id.settings_fragment_label_id_notifications_value, 16);
        // The Group at slot 17 is the highest index, which is why the public constructor asks for
        // 18 slots.
        viewIds.put(R.id.settings_fragment_id_group, 17);
    }



    /**
     * Inicialmente todos los flags dirty están activos
     */

    private long dirtyFlags;

    {
        // The initializer runs before the constructor body, so hasPendingBindings already reports
        // true before invalidateAll is reached.
        this.dirtyFlags = -1;
    }

    /**
     * Marca que no hay cambios pendientes
     */

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are copied into views here; clearing the flags is the whole binding step
            // for this layout.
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
            // Any non-zero value counts as pending, and 1 is the only bit this layout uses.
            this.dirtyFlags = 1;
        }
        // Runs after the lock is released, so scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    /**
     * Constructor principal.
     */

    public SettingsDetailNotificationsFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View view) {
        // 18 slots: the root at 0 plus the seventeen ids in viewIds.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 18, includes, viewIds));
    }


    /**
     * Constructor que recibe ya los datos bindeados del layout inflado.
     */

    private SettingsDetailNotificationsFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent's order differs from slot order: slot 4 comes first, then guidelines 1 and 2,
        // then the layout at slot 11 before the top layout at slot 3. Each cast must match the
        // view type at that id, or construction fails with ClassCastException.
        super(bindingComponent, view, 0,

                (CustomCastButton) bindings[4],
                (Guideline) bindings[1],
                (Guideline) bindings[2],
                (ConstraintLayout) bindings[11],

                (ConstraintLayout) bindings[3],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[5],
                (Group) bindings[17],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[16],
                (android.view.View) bindings[10],
                (android.view.View) bindings[14],
                (android.widget.TextView) bindings[12]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(view);
        // Called last, so the rebind it requests happens only once every field is assigned.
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
