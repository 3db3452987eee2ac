/*
 * Overrides the text and poster lookups of ContentViewHolder. The two title lines come from the
 * TituloVerLinea fields of the content's DatosEditoriales, and the poster is the image whose id is
 * ver-cover. The constructor arguments pass straight to the parent.
 */
package viewholders;

import android.view.View;

import app.modules.holders.ContentViewHolder;

import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.catalogModel.Contenido;

public class VerticalContentViewHolder extends ContentViewHolder {

    public VerticalContentViewHolder(View view, int tag, boolean showSecondTitle, boolean swipe) {
        super(view, tag, showSecondTitle, swipe);
    }

    @Override
    protected String getPrimaryText(Contenido content) {
        return content.getDatosEditoriales().getTituloVerLinea2();
    }

    @Override
    protected String getSecondaryText(Contenido content) {
        return content.getDatosEditoriales().getTituloVerLinea1();
    }

    @Override
    protected String getPosterUrl(DatosEditoriales datosEditoriales) {
        for (Imagene image : datosEditoriales.getImagenes()) {
            // The first image whose id equals ver-cover wins. If none matches or the list is
            // empty, the parent's lookup decides. A null id throws NullPointerException here.
            if (image.getId().equals("ver-cover")) return image.getUri();
        }
        return super.getPosterUrl(datosEditoriales);
    }
}
