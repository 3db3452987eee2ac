package promo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PromoItemBinding;

import com.callarix.android.models.database.entities.promoModel.Promocion;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home promo pager, one item_promo per promotion. Images are loaded by the listener;
 * a tap hands the whole list and the page index to it.
 */
public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {

    private final PromoClickListener listener;
    private final List<Promocion> promos = new ArrayList<>();

    public PromoAdapter(PromoClickListener listener) {
        this.listener = listener;
    }

    public void setPromos(List<Promocion> promocions) {
        promos.clear();
        promos.addAll(promocions);
        notifyDataSetChanged();
    }

    public int getCount() {
        return promos.size();
    }

    /**
     * Back on the first page after the last: the pages are bound again, so their images load anew.
     */
    public void resetCycle() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }

    @NonNull
    @Override
    public PromoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PromoViewHolder(PromoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PromoViewHolder holder, int position) {
        Promocion promo = promos.get(position);
        holder.binding.getRoot().setOnClickListener(v -> listener.onPromoClick(promos, holder.getBindingAdapterPosition()));
        listener.onPromoImageRequested(promo, holder.binding.imageView1, holder.binding.imageView2);
    }

    static class PromoViewHolder extends RecyclerView.ViewHolder {
        final PromoItemBinding binding;

        PromoViewHolder(PromoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
