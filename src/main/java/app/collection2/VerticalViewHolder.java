/*
 * Vertical card holder. Titles come from the vertical title lines of the editorial data and are
 * null when that data is missing. The cover prefers the image with id ver-cover, then falls back
 * to the base lookup of default and the single image.
 */
package app.collection2;

import app.databinding.CollectionVerticalItemBinding;

import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.catalogModel.Contenido;

public class VerticalViewHolder extends CollectionViewHolder{

    public VerticalViewHolder(CollectionVerticalItemBinding binding) {
        super(binding);
    }

    @Override
    protected String getSubtitle(final Contenido item) {
        return item.getDatosEditoriales() != null ? item.getDatosEditoriales().getTituloVerLinea2() : null;
    }

    @Override
    protected String getTitle(final Contenido item) {
        return item.getDatosEditoriales() != null ? item.getDatosEditoriales().getTituloVerLinea1() : null;
    }

    @Override
    protected String getImageUrl(DatosEditoriales datosEditoriales) {
        for (Imagene imagen : datosEditoriales.getImagenes()) {
            // Putting the constant first in equals tolerates images with a null id.
            if ("ver-cover".equals(imagen.getId())) {
                return imagen.getUri();
            }
        }
        return super.getImageUrl(datosEditoriales);
    }
}
