/*
 * Channel row cell that acts as a "more" link: bindLink stops the loading shimmer, resizes the
 * logo and makes clicks report the link to the module listener's onMoreClick.
 */
package app.catalog.adapter.viewholders;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.adapter.ContentModuleAdapter;

import com.callarix.android.models.database.entities.cfgMenuModel.Enlace;

import es.belbefen.yomvi.R;

public class MoreChannelsViewHolder extends app.ui.modules.ChannelViewHolder {
    private final View itemView;
    private final View channelLogo;

    public MoreChannelsViewHolder(View itemView) {
        super(itemView, 0);
        this.itemView = itemView;
        this.channelLogo = itemView.findViewById(R.id.channel_logo_imageView);
    }

    private static void onLinkClick(ContentModuleAdapter.ContentModuleListener listener, Enlace link, View v) {
        listener.onMoreClick(link);
    }

    public void bindLink(Enlace link, ContentModuleAdapter.ContentModuleListener listener, int horizontalSpacing) {
        hideShimmer();
        ViewGroup.LayoutParams lp = channelLogo.getLayoutParams();
        // The logo width is set to the given spacing value in pixels, and the params are written
        // back so the view lays out again with it.
        lp.width = horizontalSpacing;
        channelLogo.setLayoutParams(lp);

        channelLogo.setOnClickListener(v -> onLinkClick(listener, link, v));
    }
}
