/*
 * Shows a list of OfferItem rows, and after a tap only the tapped offer stays marked selected. The
 * adapter inflates each row, binds its title, and gives every holder the same wrapping listener. A
 * tap on a row's container reaches the holder's onClick_container, which passes the row position
 * to that wrapper. The wrapper clears the selection flag of every item, marks the tapped offer and
 * then notifies the listener given to the constructor.
 */
package movistar.msp.player.login;

import android.app.Activity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import es.belbefen.yomvi.R;

import java.util.List;

import movistar.msp.player.utils.Logger2;

/**
 * Adaptador para la lista de ofertas a mostrar en la pantalla de MultiOfertaActivity
 */
public class MultiOfertaAdapter extends RecyclerView.Adapter<MultiOfertaAdapter.ViewHolder> {
    private static final String TAG = "TvPlayer " + MultiOfertaAdapter.class.getSimpleName();

    private Activity activity;
    private List<OfferItem> items;
    /**
     * Holds the wrapping listener built in the constructor, not the caller's listener.
     */
    private MultiOfertaActivity.OfferClickListener listener;


    public MultiOfertaAdapter(Activity activity, List<OfferItem> offers, MultiOfertaActivity.OfferClickListener listener) {
        this.activity = activity;
        this.items=offers;
        // Order matters: deselectAll runs before the new flag is set, so tapping offer 2 after
        // offer 0 leaves only offer 2 selected by the time the caller is notified.
        this.listener = new MultiOfertaActivity.OfferClickListener() {
            @Override
            public void onOfferSelected(int i) {
                deselectAll();
                offers.get(i).setSelected(true);
                listener.onOfferSelected(i);
            }
        };
    }

    private void deselectAll() {
        for(int i=0;i<items.size();i++) {
            items.get(i).setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(position, items.get(position));
    }

    @Override
    public MultiOfertaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_subscripcion, parent, false);
        return new MultiOfertaAdapter.ViewHolder(activity, view, this.listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView value;
        ConstraintLayout cl_container_list_item;

        Button bt_selector;

        private View itemView;
        private MultiOfertaActivity.OfferClickListener listener;

        public ViewHolder(Activity activity, View view, MultiOfertaActivity.OfferClickListener listener) {
            super(view);
            itemView = view;
            // ButterKnife.bind fills value, cl_container_list_item and bt_selector and hooks the
            // container click, so those fields are set once the constructor returns.
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }


        public void bindItem(int position, OfferItem item) {
            value.setText(item.getTitle());
            if(item.isSelected()){

            }
        }

        public void onClick_container(View view)
        {
            // getAdapterPosition gives the row's current index in the adapter, which is the index
            // into the same list the wrapper updates.
            Logger2.info(TAG, "Se ha clickeado la row: "+this.getAdapterPosition());
            listener.onOfferSelected(this.getAdapterPosition());
        }
    }
}
