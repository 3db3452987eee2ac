/*
 * Offer picker shown when a login returns several offers. The USER_OFFERS string array from the
 * intent becomes a vertical list of unselected OfferItem rows in MultiOfertaAdapter. A click
 * reported by the adapter stores the chosen index in selectedOffer and refreshes the list. Accept
 * sends that index to MSPLoginManager.setOferta, and either callback result closes the screen.
 */
package movistar.msp.player.login;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.List;

import movistar.msp.player.BaseActivity;
import movistar.msp.player.msp.MSPLoginManager;
import movistar.msp.player.utils.Logger;

public class MultiOfertaActivity extends BaseActivity {
    static final String TAG7 = "StreamApp " + MultiOfertaActivity.class.getSimpleName();
    MultiOfertaAdapter adapter;
    /**
     * Index of the chosen offer. It starts at 0, so accepting without tapping a row sends the
     * first offer.
     */
    int selectedOffer;

    public interface OfferClickListener {
        void onOfferSelected(int selectedOffer);
    }

    public interface OfferCallback {
        void onCancelled();
        void onAccepted();
    }

    /**
     * Must be created before setupRecycler, which passes it to the adapter. onCreate builds it
     * first for that reason.
     */
    MultiOfertaActivity.OfferClickListener offerClickListener;

    RecyclerView rv_suscripciones;


    private void setupRecycler(RecyclerView reciclador, List<OfferItem> ofertas) {
        LinearLayoutManager l = new LinearLayoutManager(this);
        // LinearLayout.VERTICAL has the same value as the RecyclerView orientation constant, so
        // the list scrolls vertically.
        l.setOrientation(LinearLayout.VERTICAL);

        adapter = new MultiOfertaAdapter (this, ofertas, offerClickListener);
        reciclador.setLayoutManager(l);
        reciclador.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suscripcion);
        ButterKnife.bind(this);

        // Called by the adapter with the tapped position. The list is refreshed before the index
        // is stored, and both happen on the same call.
        offerClickListener = new OfferClickListener() {
            @Override
            public void onOfferSelected(int selectedOffer) {
                Logger.debug(TAG7, "Recibido el click adapter de suscripciones: " + selectedOffer);
                adapter.notifyDataSetChanged();
                MultiOfertaActivity.this.selectedOffer = selectedOffer;
            }
        };

        // With no extras, no adapter is set and the list stays empty.
        if (getIntent().getExtras() != null) {
            String[] user_offers = getIntent().getExtras().getStringArray("USER_OFFERS");
            ArrayList<OfferItem> ar = new ArrayList<OfferItem>();

            // Every offer starts unselected. If the extras have no USER_OFFERS key, getStringArray
            // returns null and this loop throws.
            for (int i=0; i < user_offers.length; i++) {
                ar.add ((new OfferItem (user_offers[i], false)));
            }
            setupRecycler(rv_suscripciones, ar);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public  void onClick_bt_volver() {
        Logger.debug(TAG7, "Click bt_volver");
        finish();
    }

    public  void onClick_bt_aceptar() {
        Logger.debug(TAG7, "Click bt_aceptar");
        sendAccessibilityState();
    }

    /**
     * Both callback results only close this screen; any difference in outcome is handled inside
     * MSPLoginManager.
     */
    private void sendAccessibilityState() {
        OfferCallback callback = new OfferCallback() {
            @Override
            public void onCancelled() {
                finish();
            }

            @Override
            public void onAccepted() {
                finish();
            }
        };
        MSPLoginManager.getInstance().setOferta(selectedOffer, callback);
    }
}
