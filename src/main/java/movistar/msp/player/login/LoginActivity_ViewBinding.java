/*
 * Attaches LoginActivity's three text views by id and wires the accept, subscribe and anonymous
 * buttons to its click methods. unbind undoes both steps. The required-view lookups throw if an id
 * is missing from the inflated layout. The click listeners are ButterKnife debouncing listeners,
 * which ignore a second click that comes before the first has been handled.
 */
package movistar.msp.player.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from the constructor until unbind; null marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * The button views are kept here so that unbind can remove their listeners later.
     */
    private View viewAcceder;
    private View viewSuscribir;
    private View viewSinUsuario;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tv_login_recuerdas = Utils.findRequiredViewAsType(source, R.id.tv_login_recuerdas, "field 'tv_login_recuerdas'", TextView.class);
        target.ed_login_usuario = Utils.findRequiredViewAsType(source, R.id.ed_login_usuario, "field 'ed_login_usuario'", TextView.class);
        // The field name has no ñ, but the layout id it binds to does.
        target.ed_login_contrasena = Utils.findRequiredViewAsType(source, R.id.ed_login_contraseña, "field 'ed_login_contrasena'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_acceder, "method 'onClick_bt_acceder'");
        viewAcceder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_bt_acceder();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_suscribir, "method 'onClick_bt_suscribir'");
        viewSuscribir = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_bt_suscribir();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_sin_usuario, "method 'onClick_bt_sin_usuario'");
        viewSinUsuario = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_bt_sin_usuario();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;

        // A second unbind throws instead of failing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target reference is cleared before the fields, so any later unbind call hits the
        // check above.
        this.target = null;
        target.tv_login_recuerdas = null;
        target.ed_login_usuario = null;
        target.ed_login_contrasena = null;

        viewAcceder.setOnClickListener(null);
        viewAcceder = null;
        viewSuscribir.setOnClickListener(null);
        viewSuscribir = null;
        viewSinUsuario.setOnClickListener(null);
        viewSinUsuario = null;

        // The base class bindings are released last, after this class's own bindings.
        super.unbind();
    }
}
