package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.models.database.entities.cfgMenuModel.Item;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Rows of the side menu's main list ("MENU-PRINCIPAL"): one item a row, shown by its name; a tap
 * hands the item to the listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemViewHolder> {

    public interface Listener {
        void onMainMenuItemClick(Item menuItem);
    }

    private final List<Item> items = new ArrayList<>();
    private Listener listener;

    @Inject
    public MenuAdapter() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** A null list empties the menu. */
    public void updateItems(List<Item> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Item item = items.get(position);
        holder.name.setText(item.getNombre());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMainMenuItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ItemViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
        }
    }
}
