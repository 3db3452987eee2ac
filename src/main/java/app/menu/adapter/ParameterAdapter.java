/*
 * Lists the parameters given at construction and highlights each one whose getNombre matches an
 * entry in the selected list. The highlight changes only through setSelectedParameters, which
 * rebinds every row. A tap only reports the parameter to the listener and changes nothing on
 * screen by itself.
 */
package app.menu.adapter;

import app.databinding.ParameterItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;

import java.util.List;

public class ParameterAdapter extends RecyclerView.Adapter<ParameterAdapter.ParameterViewHolder> {
    private final List<Parametro> parameters;
    private final ParameterClickListener listener;
    private List<Parametro> selectedParameters;


    public ParameterAdapter(List<Parametro> parameters, ParameterClickListener listener) {
        this.parameters = parameters;
        this.listener = listener;
    }


    /**
     * Keeps the caller's list reference as given and rebinds every row.
     */
    public void setSelectedParameters(List<Parametro> parameters) {
        selectedParameters = parameters;
        notifyDataSetChanged();
    }

    private void onParameterClicked(Parametro parameter, View view) {
        this.listener.onParameterSelected(parameter);
    }

    @Override
    public ParameterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ParameterViewHolder(ParameterItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor yields no rows.
        return parameters != null ? parameters.size() : 0;
    }

    @Override
    public void onBindViewHolder(ParameterViewHolder parameterItemBinding, int position) {
        Parametro item = parameters.get(position);
        parameterItemBinding.bind(item);
        // The handler is replaced on every bind, so it reports the parameter now at this position.
        parameterItemBinding.itemView.setOnClickListener((view) -> {
            onParameterClicked(item, view);
        });

    }

    class ParameterViewHolder extends RecyclerView.ViewHolder {
        private final ParameterItemBinding binding;

        ParameterViewHolder(ParameterItemBinding parameterItemBinding) {
            super(parameterItemBinding.getRoot());
            binding = parameterItemBinding;
        }

        void bind(Parametro parameter) {
            boolean selected = false;
            // With a null selected list, the three selected states stay as the view's previous
            // bind left them; only the name text is updated.
            if (selectedParameters != null) {
                // marked state based on whether the item is in the selected list
                for (int i = 0; !selected && i < selectedParameters.size(); i++) {
                    // Matching is by name only. Example: with selected names A and C, rows named A
                    // and C are highlighted, and for each row the loop stops at its first hit.
                    if (selectedParameters.get(i).getNombre().equals(parameter.getNombre())) {
                        selected = true;
                    }
                }

                if (selected) {
                    binding.itemLayout.setSelected(true);
                    binding.indicator.setSelected(true);
                    binding.nameText.setSelected(true);
                } else {
                    binding.itemLayout.setSelected(false);
                    binding.indicator.setSelected(false);
                    binding.nameText.setSelected(false);
                }
            }

            binding.nameText.setText(parameter.getNombre());
        }
    }

}
