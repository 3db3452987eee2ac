/*
 * Horizontal card holder. Titles come from the horizontal title lines of the editorial data and
 * are null when that data is missing. The cover prefers the image with id hor-cover, then falls
 * back to the base lookup of default and the single image.
 */
package app.collection2;

import app.databinding.CollectionHorizontalItemBinding;

import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.catalogModel.Contenido;

public class HorizontalViewHolder extends CollectionViewHolder {

    public HorizontalViewHolder(CollectionHorizontalItemBinding binding) {
        super(binding);
    }

    @Override
    protected String getSubtitle(final Contenido item) {
        return item.getDatosEditoriales() != null ? item.getDatosEditoriales().getTituloHorLinea2() : null;
    }

    @Override
    protected String getTitle(final Contenido item) {
        return item.getDatosEditoriales() != null ? item.getDatosEditoriales().getTituloHorLinea1() : null;
    }

    @Override
    protected String getImageUrl(DatosEditoriales datosEditoriales) {
        for (Imagene imagen : datosEditoriales.getImagenes()) {
            // Putting the constant first in equals tolerates images with a null id.
            if ("hor-cover".equals(imagen.getId())) {
                return imagen.getUri();
            }
        }
        return super.getImageUrl(datosEditoriales);
    }
}
