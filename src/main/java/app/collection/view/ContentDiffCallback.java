/*
 * Tells the list differ that two items are the same entry when their ids match, and unchanged when
 * equals holds, so only changed cards are rebound.
 */
package app.collection.view;

import androidx.recyclerview.widget.DiffUtil;

import com.callarix.android.models.database.entities.catalogModel.Contenido;

public class ContentDiffCallback extends DiffUtil.ItemCallback<Contenido> {

    public ContentDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(Contenido oldItem, Contenido newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(Contenido oldItem, Contenido newItem) {
        return oldItem.equals(newItem);
    }
}
