/*
 * Shows a fixed list of parameters as single-choice rows and highlights the one whose value
 * matches the parameter passed to setSelectedParameter. The list comes from the constructor and
 * never changes. Only the highlighted parameter is updated, and each update rebinds all rows.
 * Tapping a row just forwards its parameter to the listener, so the highlight moves only after the
 * caller sets the new selection.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFilterParameterTextBinding;

import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;

import java.util.List;

public class SingleParameterAdapter extends RecyclerView.Adapter<SingleParameterAdapter.SingleParameterViewHolder> {

    private final List<Parametro> parameters;
    private final ParameterClickListener listener;
    /**
     * Null means no row is highlighted.
     */
    private Parametro selectedParameter;

    public SingleParameterAdapter(List<Parametro> parameters,
                                  ParameterClickListener listener) {
        this.parameters = parameters;
        this.listener = listener;
    }

    private void onParameterClick(final Parametro parameter, View view) {
        // No view changes happen here; the caller must call setSelectedParameter for the highlight
        // to move.
        listener.onParameterSelected(parameter);
    }

    @Override
    public void onBindViewHolder(SingleParameterViewHolder holder, int position) {
        final Parametro parameter = parameters.get(position);
        holder.bind(parameter);
        holder.itemView.setOnClickListener(view -> onParameterClick(parameter, view));
    }

    @Override
    public SingleParameterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SingleParameterViewHolder(ItemFilterParameterTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setSelectedParameter(Parametro selectedParameter) {
        this.selectedParameter = selectedParameter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return parameters != null ? parameters.size() : 0;
    }

    class SingleParameterViewHolder extends RecyclerView.ViewHolder {

        private final ItemFilterParameterTextBinding binding;

        SingleParameterViewHolder(ItemFilterParameterTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Parametro parameter) {
            // Any failure while comparing values leaves the item unselected
            try {
                // Rows are matched by getValue, not by name, so two entries with equal values both
                // highlight. A null value on the selected parameter makes equals throw, and that
                // case lands in the catch below.
                if (selectedParameter != null && selectedParameter.getValue().equals(parameter.getValue())) {
                    binding.iconStart.setSelected(true);
                    binding.iconEnd.setSelected(true);
                    binding.titleText.setSelected(true);
                } else {
                    binding.iconStart.setSelected(false);
                    binding.iconEnd.setSelected(false);
                    binding.titleText.setSelected(false);
                }
            } catch (Exception e) {
                binding.iconStart.setSelected(false);
                binding.iconEnd.setSelected(false);
                binding.titleText.setSelected(false);
            }
            // The end icon is hidden on every row. INVISIBLE still reserves its space in the
            // layout, whereas GONE would not.
            binding.iconEnd.setVisibility(View.INVISIBLE);
            binding.titleText.setText(parameter.getNombre());
        }
    }


}
