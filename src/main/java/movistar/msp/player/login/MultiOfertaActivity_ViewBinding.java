/*
 * Attaches MultiOfertaActivity's offer list by id and wires its accept and back buttons to
 * onClick_bt_aceptar and onClick_bt_volver. Both click listeners are debouncing listeners. unbind
 * clears the list field, removes both listeners and then releases the base class bindings. The
 * required lookups throw if an id is missing from activity_suscripcion.
 */
package movistar.msp.player.login;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.belbefen.yomvi.R;

import movistar.msp.player.BaseActivity_ViewBinding;

public class MultiOfertaActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null between the constructor and unbind; null means the bindings are already cleared.
     */
    private MultiOfertaActivity target8;

    private View viewAceptar;
    private View viewVolver;

    public MultiOfertaActivity_ViewBinding(final MultiOfertaActivity target8, View source) {
        super(target8, source);

        this.target8 = target8;

        View view;
        // The list must be bound here before onCreate calls setupRecycler with it, which is why
        // ButterKnife.bind runs first in onCreate.
        target8.rv_suscripciones = Utils.findRequiredViewAsType(source, R.id.rv_suscripciones, "field 'rv_suscripciones'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_aceptar, "method 'onClick_bt_aceptar'");
        viewAceptar = view;
        // The debouncing listener stops a double tap from calling setOferta twice before the first
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target8.onClick_bt_aceptar();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_volver, "method 'onClick_bt_volver'");
        viewVolver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target8.onClick_bt_volver();
            }
        });
    }

    @Override
    public void unbind() {
        MultiOfertaActivity target8 = this.target8;

        // A repeated unbind throws instead of clearing things twice.
        if (target8 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target8 = null;

        target8.rv_suscripciones = null;

        // The views were kept only so their listeners could be removed here.
        viewAceptar.setOnClickListener(null);
        viewAceptar = null;
        viewVolver.setOnClickListener(null);
        viewVolver = null;

        super.unbind();
    }
}
