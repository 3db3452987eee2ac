/*
 * Shows modifiers in a RecyclerView, where one modifier may be highlighted as selected and any
 * number may be marked as checked through the indicator's activated state. Each of the three
 * setters replaces the list, the selected modifier or the checked list, then rebinds every row.
 * bind reads the adapter's fields and matches rows by getId. A tap reports the modifier to the
 * listener and flips that row's highlight directly; if the row was already highlighted, the tap
 * also clears selectedModifier.
 */
package app.menu.adapter;

import app.databinding.ModifierItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.models.database.entities.cfgMenuModel.DefinicionModificador;

import java.util.List;

public class ModifierAdapter extends RecyclerView.Adapter<ModifierAdapter.ModifierViewHolder> {
    private final ModifierClickListener listener;
    private List<DefinicionModificador> modifiers;
    private List<DefinicionModificador> checkedModifiers;
    private DefinicionModificador selectedModifier;

    public ModifierAdapter(ModifierClickListener listener) {
        this.listener = listener;
    }

    public void setModifiers(List<DefinicionModificador> modifiers) {
        this.modifiers = modifiers;
        notifyDataSetChanged();
    }

    public void setSelectedModifier(DefinicionModificador modifier) {
        this.selectedModifier = modifier;
        notifyDataSetChanged();
    }

    public void setCheckedModifiers(List<DefinicionModificador> modifiers) {
        this.checkedModifiers = modifiers;
        notifyDataSetChanged();
    }

    /**
     * The listener is told first, then only this row's views are toggled. Other rows keep their
     * highlight until a setter call rebinds them.
     */
    private void onModifierClicked(DefinicionModificador modifier, ModifierViewHolder modifierViewHolder, View view) {
        listener.onModifierSelected(modifier);
        modifierViewHolder.toggleSelected();


    }

    @Override
    public ModifierViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ModifierAdapter.ModifierViewHolder(ModifierItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setModifiers is given a non-null list.
        return modifiers != null ? modifiers.size() : 0;
    }

    @Override
    public void onBindViewHolder(ModifierViewHolder modifierViewHolder, int position) {
        // The click handler is replaced on every bind. It then captures the modifier and holder of
        // the current position, not those of an earlier use of the recycled view.
        DefinicionModificador modifier = modifiers.get(position);
        modifierViewHolder.bind(modifier);
        modifierViewHolder.itemView.setOnClickListener((view) -> onModifierClicked(modifier, modifierViewHolder, view));
    }

    class ModifierViewHolder extends RecyclerView.ViewHolder {
        private final ModifierItemBinding binding;

        ModifierViewHolder(ModifierItemBinding modifierItemBinding) {
            super(modifierItemBinding.getRoot());
            binding = modifierItemBinding;
        }

        void bind(DefinicionModificador modifier) {
            boolean selected = false;

            // check select status
            if (selectedModifier != null) {
                // With no selected modifier, the selected states of a reused view are cleared.
                // The selected modifier's getId must be non-null here.
                if (selectedModifier.getId().equals(modifier.getId())) {
                    binding.container.setSelected(true);
                    binding.itemLayout.setSelected(true);
                    binding.indicator.setSelected(true);
                    binding.nameText.setSelected(true);
                } else {
                    binding.container.setSelected(false);
                    binding.itemLayout.setSelected(false);
                    binding.indicator.setSelected(false);
                    binding.nameText.setSelected(false);
                }
            } else {
                binding.container.setSelected(false);
                binding.itemLayout.setSelected(false);
                binding.indicator.setSelected(false);
                binding.nameText.setSelected(false);
            }

            // check activated status
            if (checkedModifiers != null) {
                // This check runs only when checkedModifiers is set; otherwise the indicator keeps
                // the activated state from an earlier bind. The loop stops at the first id match.
                // Example: with checked ids 3 and 7 and a row with id 7, index 0 misses, index 1
                // sets selected and the loop ends, so the indicator is activated.
                for (int i = 0; !selected && i < checkedModifiers.size(); i++) {
                    if (checkedModifiers.get(i).getId().equals(modifier.getId())) {
                        selected = true;
                    }
                }

                binding.indicator.setActivated(selected);
            }

            binding.nameText.setText(modifier.getNombre());
        }

        void toggleSelected() {
            // Reads the container's state, which bind sets from selectedModifier.
            if (binding.container.isSelected()) {
                // Removing the highlight also clears the adapter-wide selection, so later binds
                // show no row as selected. Adding a highlight leaves selectedModifier unchanged.
                selectedModifier = null;
                binding.container.setSelected(false);
                binding.itemLayout.setSelected(false);
                binding.indicator.setSelected(false);
                binding.nameText.setSelected(false);
            } else {
                binding.container.setSelected(true);
                binding.itemLayout.setSelected(true);
                binding.indicator.setSelected(true);
                binding.nameText.setSelected(true);
            }
        }
    }
}
