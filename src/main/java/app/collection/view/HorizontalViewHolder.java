/*
 * Horizontal card holder: titles come from the editorial horizontal title fields. The cover
 * prefers the image with id "hor-cover" and falls back to the base lookup of "default", then the
 * single image field.
 */
package app.collection.view;

import app.databinding.HorizontalContentItemBinding;

import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.catalogModel.Contenido;

public class HorizontalViewHolder extends ContentViewHolder {
    public HorizontalViewHolder(HorizontalContentItemBinding parent) {
        super(parent);
    }

    @Override
    protected String getTitleLine2(Contenido item) {
        return item.getDatosEditoriales().getTituloHorLinea2();
    }

    @Override
    protected String getTitleLine1(Contenido item) {
        return item.getDatosEditoriales().getTituloHorLinea1();
    }

    @Override
    protected String getCoverUrl(DatosEditoriales datosEditoriales) {
        for (Imagene imagene : datosEditoriales.getImagenes()) {
            if (imagene.getId().equals("hor-cover")) {
                return imagene.getUri();
            }
        }
        return super.getCoverUrl(datosEditoriales);
    }

}
