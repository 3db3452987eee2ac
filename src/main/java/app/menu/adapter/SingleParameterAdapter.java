/*
 * Lists the parameters given at construction and highlights at most the rows whose getValue equals
 * that of selectedParameter. setSelectedParameter replaces the choice and rebinds every row; a tap
 * only reports the parameter to the listener. The indicator is hidden on every row, so the
 * highlight shows only through the row layout and the name text.
 */
package app.menu.adapter;

import app.databinding.ParameterItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;

import java.util.List;

public class SingleParameterAdapter extends RecyclerView.Adapter<SingleParameterAdapter.SingleParameterViewHolder> {
    private final List<Parametro> parameters;
    private final ParameterClickListener listener;
    private Parametro selectedParameter;

    public SingleParameterAdapter(List<Parametro> parameters, ParameterClickListener listener) {
        this.parameters = parameters;
        this.listener = listener;
    }


    /**
     * Passing null leaves every row unhighlighted after the rebind.
     */
    public void setSelectedParameter(Parametro parameter) {
        selectedParameter = parameter;
        notifyDataSetChanged();
    }

    private void onParameterClicked(Parametro parameter, View view) {
        this.listener.onParameterSelected(parameter);
    }

    @Override
    public SingleParameterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SingleParameterViewHolder(ParameterItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return parameters != null ? parameters.size() : 0;
    }

    @Override
    public void onBindViewHolder(SingleParameterViewHolder parameterItemBinding, int position) {
        // The handler is replaced on every bind to capture this position's parameter.
        Parametro item = parameters.get(position);
        parameterItemBinding.bind(item);
        parameterItemBinding.itemView.setOnClickListener((view) -> {
            onParameterClicked(item, view);
        });
    }

    class SingleParameterViewHolder extends RecyclerView.ViewHolder {
        private final ParameterItemBinding binding;

        SingleParameterViewHolder(ParameterItemBinding parameterItemBinding) {
            super(parameterItemBinding.getRoot());
            binding = parameterItemBinding;
        }

        void bind(Parametro parameter) {

            // Any exception during the comparison is treated as no match, so the row is shown
            // unselected. One example is a null getValue on the selected parameter.
            try {
                if (selectedParameter != null && selectedParameter.getValue().equals(parameter.getValue())) {
                    binding.itemLayout.setSelected(true);
                    binding.indicator.setSelected(true);
                    binding.nameText.setSelected(true);
                } else {
                    binding.itemLayout.setSelected(false);
                    binding.indicator.setSelected(false);
                    binding.nameText.setSelected(false);
                }
            } catch (Exception e) {
                binding.itemLayout.setSelected(false);
                binding.indicator.setSelected(false);
                binding.nameText.setSelected(false);
            }
            // This is set after the selected states on every bind. The indicator is therefore
            // never visible here, even though its selected state is kept in step.
            binding.indicator.setVisibility(View.INVISIBLE);
            binding.nameText.setText(parameter.getNombre());
        }
    }

}
