/*
 * Callback that the adapter calls with the tapped item when a card click is not blocked.
 */
package app.collection.view;

import com.callarix.android.models.database.entities.catalogModel.Contenido;

/**
 * Content item click listener
 */
public interface ContentClickListener {
    void onContentClick(Contenido item);
}
