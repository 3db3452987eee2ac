/*
 * Callback the adapter invokes with the item of a clicked, unblocked card.
 */
package app.collection2;

import com.callarix.android.models.database.entities.catalogModel.Contenido;

public interface ContenidoClickListener {
    void onClick(Contenido item);
}
