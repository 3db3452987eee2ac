package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cardholders.HorizontalCoverViewHolder;

import com.callarix.android.models.database.entities.catalogModel.Contenido;

import es.belbefen.yomvi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal cover cards of the contents similar to a detail. A click reports the whole list, the
 * clicked content's id and its position in the list.
 */
public class SimilarAdapter extends RecyclerView.Adapter<HorizontalCoverViewHolder> {

    public interface SimilarItemListener {
        void onItemClick(List<Contenido> contentList, Integer itemId, int position);
    }

    private final List<Contenido> items = new ArrayList<>();
    private final SimilarItemListener listener;

    public SimilarAdapter(SimilarItemListener listener) {
        this.listener = listener;
    }

    /**
     * The items are copied, so later changes to the caller's list do not reach the adapter.
     */
    public void setItems(List<Contenido> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HorizontalCoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_content_horizontal, parent, false);
        // As many cards as grid_items tells fit across the list, for example 2.5.
        float ratio = Float.parseFloat(parent.getResources().getString(R.string.grid_items));
        int width = (int) (parent.getWidth() / ratio);
        return new HorizontalCoverViewHolder(itemView, width, false, true);
    }

    @Override
    public void onBindViewHolder(HorizontalCoverViewHolder holder, int position) {
        Contenido item = items.get(position);
        holder.bind(item, false, true, false);
        // The position is read when the click happens, so a recycled holder reports its current row.
        holder.itemView.setOnClickListener(view -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            Contenido content = items.get(clicked);
            // An id of 0 falls back to the editorial id, as the detail does.
            int id = content.getId();
            if (id == 0 && content.getDatosEditoriales() != null && content.getDatosEditoriales().getId() != null) {
                id = content.getDatosEditoriales().getId();
            }
            listener.onItemClick(items, id, clicked);
        });
    }
}
