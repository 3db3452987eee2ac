/*
 * Content cell used as a "more" link: clicks on the inherited image view report the link through
 * onMoreClick.
 */
package app.catalog.adapter.viewholders;

import android.view.View;

import app.catalog.adapter.ContentModuleAdapter;

import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.cfgMenuModel.Enlace;

public class MoreContentViewHolder extends app.ui.modules.ContentViewHolder {

    public MoreContentViewHolder(View itemView, int mediaRatio) {
        super(itemView, mediaRatio);
    }

    private static void onItemClick(ContentModuleAdapter.ContentModuleListener listener, Enlace link, View v) {
        listener.onMoreClick(link);
    }

    /**
     * Only sets the click handler; the link is captured by the lambda, so rebinding with another
     * link replaces the handler.
     */
    public void bindLink(Enlace link, ContentModuleAdapter.ContentModuleListener listener) {
        imageView.setOnClickListener(v -> onItemClick(listener, link, v));
    }

    /**
     * Empty override, so any call to bindTexts writes no text into this cell.
     */
    @Override
    protected void bindTexts(Contenido content, boolean isCarousel, boolean isChannelModule) {
    }
}
