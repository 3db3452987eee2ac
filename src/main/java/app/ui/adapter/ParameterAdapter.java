/*
 * Lists a fixed set of parameters given at construction and marks the ones found in a separately
 * supplied selection. setParameters replaces only the selection, not the displayed list, and
 * rebinds every row. A tap only forwards the parameter to the listener, so the highlight changes
 * only once the caller passes a new selection.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFilterParameterTextBinding;

import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;

import java.util.List;

public class ParameterAdapter extends RecyclerView.Adapter<ParameterAdapter.ParameterViewHolder> {

    /**
     * Displayed rows. The list is final, so the shown items never change after construction, and a
     * null list shows nothing.
     */
    private final List<Parametro> parameters;
    private final ParameterClickListener listener;
    private List<Parametro> selectedParameters;

    public ParameterAdapter(List<Parametro> parameters,
                            ParameterClickListener listener) {
        this.parameters = parameters;
        this.listener = listener;
    }

    private void onParameterClick(final Parametro parameter, View view) {
        listener.onParameterSelected(parameter);
    }

    @Override
    public void onBindViewHolder(ParameterViewHolder holder, int position) {
        final Parametro parameter = parameters.get(position);
        holder.bind(parameter);
        holder.itemView.setOnClickListener(view -> onParameterClick(parameter, view));
    }

    @Override
    public ParameterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ParameterViewHolder(ItemFilterParameterTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setParameters(List<Parametro> parameters) {
        // Despite the parameter name, this assigns the selection list that bind checks, not the
        // displayed rows.
        this.selectedParameters = parameters;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return parameters != null ? parameters.size() : 0;
    }

    class ParameterViewHolder extends RecyclerView.ViewHolder {

        private final ItemFilterParameterTextBinding binding;

        ParameterViewHolder(ItemFilterParameterTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Parametro parameter) {
            // Selected parameters are matched by name
            if (selectedParameters != null) {
                // The loop stops at the first name match, and getNombre of each selected entry
                // must be non-null. When no selection was ever set, the selected state is not
                // touched, so a recycled view keeps its previous look.
                boolean included = false;
                for (int i = 0; !included && i < selectedParameters.size(); i++) {
                    if (selectedParameters.get(i).getNombre().equals(parameter.getNombre())) {
                        included = true;
                    }
                }

                // The start icon, end icon and title are always set together, so a row looks
                // either fully selected or fully plain.
                if (included) {
                    binding.iconStart.setSelected(true);
                    binding.iconEnd.setSelected(true);
                    binding.titleText.setSelected(true);
                } else {
                    binding.iconStart.setSelected(false);
                    binding.iconEnd.setSelected(false);
                    binding.titleText.setSelected(false);
                }
            }

            binding.titleText.setText(parameter.getNombre());
        }

    }


}
