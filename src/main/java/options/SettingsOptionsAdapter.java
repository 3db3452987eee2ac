package options;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemSettingsListBinding;

/**
 * The option list of the tablet settings screen: one row per option name, the selected row shown
 * selected. A tap on a row reports its position to the listener.
 */
public class SettingsOptionsAdapter extends RecyclerView.Adapter<SettingsOptionsAdapter.OptionViewHolder> {

    public interface OnOptionSelectedListener {
        void onOptionSelected(int position);
    }

    private List<String> options = new ArrayList<>();
    private OnOptionSelectedListener listener;
    private int selectedPosition = -1;

    public void setOptions(List<String> options) {
        this.options = options != null ? options : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(ItemSettingsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        holder.binding.titleText.setText(options.get(position));
        holder.binding.getRoot().setSelected(position == selectedPosition);
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionSelected(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final ItemSettingsListBinding binding;

        OptionViewHolder(ItemSettingsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
