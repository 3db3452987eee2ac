/*
 * Attaches LoginWrongActivity's description and title text views by id and keeps its back button
 * in btBack. The back button is wired to onClick_bt_volver through a debouncing listener. unbind
 * clears the three fields and the listener, then releases the base class bindings. A missing id
 * throws from the required lookups.
 */
package movistar.msp.player.login;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity_ViewBinding;

public class LoginWrongActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    private LoginWrongActivity target7;

    private View viewVolver;

    public LoginWrongActivity_ViewBinding(final LoginWrongActivity target7, View source) {
        super(target7, source);

        this.target7 = target7;

        View view;
        // The description field is bound to the view with id tv_login_debes.
        target7.tvErrorDescription = Utils.findRequiredViewAsType(source, R.id.tv_login_debes, "field 'tvErrorDescription'", TextView.class);
        target7.tvTitleError = Utils.findRequiredViewAsType(source, R.id.tv_title_error, "field 'tvTitleError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_volver, "field 'btBack' and method 'onClick_bt_volver'");
        target7.btBack = view;
        viewVolver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target7.onClick_bt_volver();
            }
        });
    }

    @Override
    public void unbind() {
        LoginWrongActivity target7 = this.target7;

        // Calling unbind a second time throws IllegalStateException.
        if (target7 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target7 = null;

        target7.tvErrorDescription = null;
        target7.tvTitleError = null;
        target7.btBack = null;

        // The listener is removed through viewVolver, because btBack was already set to null.
        viewVolver.setOnClickListener(null);
        viewVolver = null;

        super.unbind();
    }
}
