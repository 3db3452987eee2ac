/*
 * Shows a list of modifier definitions as selectable rows and reports taps to a
 * ModifierClickListener. The caller supplies three pieces of shared state through setters, and
 * each setter rebinds every row: the list to show, one highlighted modifier, and a list of applied
 * modifiers that drives each row's check mark. Rows compare modifiers by getId. A tap notifies the
 * listener and then flips the row's selected look in place.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFilterTextBinding;

import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador;

import java.util.List;

public class ModifierAdapter extends RecyclerView.Adapter<ModifierAdapter.ModifierViewHolder> {

    private final ModifierClickListener listener;
    /**
     * Applied modifiers. While this is null, bind leaves each row's activated check state as the
     * view already had it.
     */
    private List<DefinicionModificador> selectedModifiers;
    private List<DefinicionModificador> modifiers;
    /**
     * Modifier highlighted on bind. It is set to null when a highlighted row is tapped again.
     */
    private DefinicionModificador selectedModifier;

    public ModifierAdapter(ModifierClickListener listener) {
        this.listener = listener;
    }

    private void onModifierClick(final DefinicionModificador modifier, ModifierViewHolder modifierViewHolder,
                                 View view) {
        // The listener runs before the row toggles, so at that moment selectedModifier still holds
        // its previous value.
        listener.onModifierSelected(modifier);
        modifierViewHolder.toggleSelection();
    }

    @Override
    public void onBindViewHolder(ModifierViewHolder holder, int position) {
        // modifiers is non-null here because getItemCount returns 0 while it is null, so no row
        // gets bound.
        final DefinicionModificador modifier = modifiers.get(position);
        holder.bind(modifier);
        // The click listener is reassigned on every bind because a recycled view still carries the
        // previous row's lambda.
        holder.itemView.setOnClickListener(view -> onModifierClick(modifier, holder, view));
    }

    @Override
    public ModifierViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ModifierViewHolder(ItemFilterTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setSelectedModifiers(List<DefinicionModificador> items) {
        this.selectedModifiers = items;
        notifyDataSetChanged();
    }

    public void setModifiers(List<DefinicionModificador> modifiers) {
        this.modifiers = modifiers;
        notifyDataSetChanged();
    }

    public void setSelectedModifier(DefinicionModificador definicionModificador) {
        this.selectedModifier = definicionModificador;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modifiers != null ? modifiers.size() : 0;
    }

    class ModifierViewHolder extends RecyclerView.ViewHolder {

        private final ItemFilterTextBinding binding;

        ModifierViewHolder(ItemFilterTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(DefinicionModificador item) {
            if (selectedModifier != null) {
                // The highlighted modifier's getId must be non-null because equals is called on
                // it. A matching id selects all four views together.
                if (selectedModifier.getId().equals(item.getId())) {
                    binding.rootLayout.setSelected(true);
                    binding.iconImage.setSelected(true);
                    binding.checkImage.setSelected(true);
                    binding.titleText.setSelected(true);
                } else {
                    binding.rootLayout.setSelected(false);
                    binding.iconImage.setSelected(false);
                    binding.checkImage.setSelected(false);
                    binding.titleText.setSelected(false);
                }
            } else {
                binding.rootLayout.setSelected(false);
                binding.iconImage.setSelected(false);
                binding.checkImage.setSelected(false);
                binding.titleText.setSelected(false);
            }

            // The check mark is activated when the item is in the list of applied modifiers
            if (selectedModifiers != null) {
                boolean included = false;
                // The loop stops at the first id match. An empty list leaves included false and
                // clears the check.
                for (int i = 0; !included && i < selectedModifiers.size(); i++) {
                    if (selectedModifiers.get(i).getId().equals(item.getId())) {
                        included = true;
                    }
                }
                binding.checkImage.setActivated(included);
            }

            binding.titleText.setText(item.getNombre());
        }

        // Deselecting also clears the adapter's selected modifier
        void toggleSelection() {
            if (binding.rootLayout.isSelected()) {
                // Selecting a row never sets selectedModifier. Any later setter call rebinds all
                // rows, and the highlight is then redrawn from the last value given to
                // setSelectedModifier.
                selectedModifier = null;
                binding.rootLayout.setSelected(false);
                binding.iconImage.setSelected(false);
                binding.checkImage.setSelected(false);
                binding.titleText.setSelected(false);
            } else {
                binding.rootLayout.setSelected(true);
                binding.iconImage.setSelected(true);
                binding.checkImage.setSelected(true);
                binding.titleText.setSelected(true);
            }
        }
    }


}
