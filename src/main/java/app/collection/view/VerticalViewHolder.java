/*
 * Vertical card holder: titles come from the editorial vertical title fields. The cover prefers
 * the image with id "ver-cover" and falls back to the base lookup of "default", then the single
 * image field.
 */
package app.collection.view;

import app.databinding.VerticalContentItemBinding;

import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.catalogModel.Contenido;

public class VerticalViewHolder extends ContentViewHolder {
    public VerticalViewHolder(VerticalContentItemBinding parent) {
        super(parent);
    }

    @Override
    protected String getTitleLine2(Contenido item) {
        return item.getDatosEditoriales().getTituloVerLinea2();
    }

    @Override
    protected String getTitleLine1(Contenido item) {
        return item.getDatosEditoriales().getTituloVerLinea1();
    }

    @Override
    protected String getCoverUrl(DatosEditoriales datosEditoriales) {
        for (Imagene imagene : datosEditoriales.getImagenes()) {
            if (imagene.getId().equals("ver-cover")) {
                return imagene.getUri();
            }
        }
        return super.getCoverUrl(datosEditoriales);
    }
}
