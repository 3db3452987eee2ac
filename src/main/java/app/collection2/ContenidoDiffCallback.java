/*
 * Lets paging diff item lists: two entries are the same item when their ids match, and unchanged
 * when equals holds.
 */
package app.collection2;

import androidx.recyclerview.widget.DiffUtil;

import com.callarix.android.models.database.entities.catalogModel.Contenido;

public class ContenidoDiffCallback extends DiffUtil.ItemCallback<Contenido> {
    @Override
    public boolean areItemsTheSame(Contenido oldItem, Contenido newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Contenido oldItem, Contenido newItem) {
        return oldItem.equals(newItem);
    }
}
