/*
 * Binds a content card from its horizontal editorial data. The title and subtitle come from the
 * two horizontal title lines. The image is the one whose id is "hor-cover" when the list has it,
 * and otherwise whatever the ContentViewHolder image choice returns.
 */
package app.cardholders;

import android.view.View;

import com.callarix.android.models.database.entities.acommon.DatosEditoriales;
import com.callarix.android.models.database.entities.acommon.Imagene;
import com.callarix.android.models.database.entities.catalogModel.Contenido;

import app.ui.modules.ContentViewHolder;

/**
 * Shows a content item with its horizontal titles and horizontal cover image.
 */

public class HorizontalCoverViewHolder extends ContentViewHolder {

    public HorizontalCoverViewHolder(View itemView, int typeView, boolean isHeader, boolean eventProgram) {
        super(itemView, typeView, isHeader, eventProgram);
    }

    @Override
    protected String getTitle(Contenido content) {
        return content.getDatosEditoriales().getTituloHorLinea1();
    }

    @Override
    protected String getSubtitle(Contenido content) {
        return content.getDatosEditoriales().getTituloHorLinea2();
    }

    @Override
    protected String getImageUrl(DatosEditoriales datosEditoriales) {
        // The first image whose id equals "hor-cover" exactly wins, so any later duplicates are
        // ignored. The match is case-sensitive, so "HOR-COVER" would not match and would fall
        // through to the superclass.
        for (Imagene imagene : datosEditoriales.getImagenes()) {
            if (imagene.getId().equals("hor-cover")) {
                return imagene.getUri();
            }
        }

        // This is reached when no image carries the horizontal cover id, including when the image
        // list is empty.
        return super.getImageUrl(datosEditoriales);
    }
}
