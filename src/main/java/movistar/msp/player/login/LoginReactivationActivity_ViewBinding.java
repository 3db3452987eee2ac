/*
 * Attaches LoginReactivationActivity's user and password fields by id. It also stores the back
 * button in btBack and wires the back and accept buttons to onClick_bt_volver and
 * onClick_bt_aceptar. unbind clears those fields, removes both listeners and then releases the
 * base class bindings. A missing id in the layout makes the required lookups throw.
 */
package movistar.msp.player.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity_ViewBinding;

public class LoginReactivationActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null between the constructor and unbind; null means the bindings are already cleared.
     */
    private LoginReactivationActivity target6;

    private View viewVolver;
    private View viewAceptar;

    public LoginReactivationActivity_ViewBinding(final LoginReactivationActivity target6, View source) {
        super(target6, source);

        this.target6 = target6;

        View view;
        target6.ed_login_reactivacion_usuario = Utils.findRequiredViewAsType(source, R.id.ed_login_reactivacion_usuario, "field 'ed_login_reactivacion_usuario'", TextView.class);
        target6.ed_login_reactivacion_password = Utils.findRequiredViewAsType(source, R.id.ed_login_reactivacion_contraseña, "field 'ed_login_reactivacion_password'", TextView.class);
        // One lookup serves two purposes: it fills the btBack field and gets the view that
        // receives the back listener.
        view = Utils.findRequiredView(source, R.id.bt_reactivacion_volver, "field 'btBack' and method 'onClick_bt_volver'");
        target6.btBack = view;
        viewVolver = view;
        // The debouncing listener ignores a second tap that comes before the first has been
        // handled, so one quick double tap cannot start LoginActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target6.onClick_bt_volver();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_reactivacion_aceptar, "method 'onClick_bt_aceptar'");
        viewAceptar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target6.onClick_bt_aceptar();
            }
        });
    }

    @Override
    public void unbind() {
        LoginReactivationActivity target6 = this.target6;

        // Calling unbind twice throws IllegalStateException.
        if (target6 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target6 = null;

        target6.ed_login_reactivacion_usuario = null;
        target6.ed_login_reactivacion_password = null;
        target6.btBack = null;

        // The listeners are removed from the kept view references, because the activity's btBack
        // field has already been cleared above.
        viewVolver.setOnClickListener(null);
        viewVolver = null;
        viewAceptar.setOnClickListener(null);
        viewAceptar = null;

        super.unbind();
    }
}
