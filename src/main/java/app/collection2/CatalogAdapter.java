/*
 * Adapts paged catalog contents into collection cards and creates vertical or horizontal holders
 * from the layout type. At bind time the view model resolves each item's rights. Those rights
 * decide whether the card shows a play button and whether a click on it reaches the listener. The
 * blocked state is stored on the item view's tag so the click handler can read it later.
 */
package app.collection2;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.domain.RightsInfo;
import com.callarix.android.views.collection.CollectionViewModel;

import androidx.paging.PagingDataAdapter;

public class CatalogAdapter extends PagingDataAdapter<Contenido, CollectionViewHolder> {

    private final ContenidoClickListener clickListener;
    private final String layoutType;
    private final CollectionViewModel rightsResolver;
    private final boolean fanOnly;
    private final boolean showTitles;
    private final boolean showSubtitles;
    private final boolean showProgress;

    public CatalogAdapter(boolean fanOnly, boolean showTitles, boolean showSubtitles, boolean showProgress, String layoutType, CollectionViewModel rightsResolver, ContenidoClickListener clickListener) {
        super(new ContenidoDiffCallback());
        this.fanOnly = fanOnly;
        this.showTitles = showTitles;
        this.showSubtitles = showSubtitles;
        this.showProgress = showProgress;
        this.layoutType = layoutType;
        this.rightsResolver = rightsResolver;
        this.clickListener = clickListener;
    }

    private void onItemClicked(CollectionViewHolder holder, View view) {
        // The position stays -1, which suppresses the click, when it cannot be read.
        // getBindingAdapterPosition also returns -1 (NO_POSITION) for a holder that is no longer
        // bound.
        int pos = -1;
        try {
            pos = holder.getBindingAdapterPosition();
        } catch (Exception ignored) {}

        try {
            // A missing or non-boolean tag throws here and is ignored, which leaves the click
            // allowed.
            if ((boolean) (view.getTag())) {
                pos = -1;
            }
        } catch (Exception ignored) {}

        if (pos >= 0) {
            Contenido contenido = getItem(pos);
            if (contenido != null)
                clickListener.onClick(contenido);
        }
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, final int position) {
        Contenido item = getItem(position);
        Pair<Boolean, RightsInfo> pair = rightsResolver.checkRights(item);

        boolean hasRights = pair.first;
        boolean isFanContent = item != null && item.isFanContent();
        boolean isSoon = (pair.second != null && pair.second.getAssetType() != null && pair.second.getAssetType().equals("SOON"));

        // Only fan-related cards get a play button, and only when rights exist and the asset is
        // not SOON. For example, a fanOnly list with rights on a VOD item shows it, while a
        // non-fan item in a normal list never does.
        boolean showButton = hasRights && !isSoon && (fanOnly || isFanContent);
        // Clicks are blocked only on fan-related cards that are still SOON or lack rights; other
        // cards stay clickable even without rights.
        boolean clickBlocked = (fanOnly || isFanContent) && (isSoon || !hasRights);

        // a tag of true makes the item ignore clicks
        holder.itemView.setTag(clickBlocked);

        holder.bind(item, showButton, hasRights, showTitles, showSubtitles, showProgress);

        holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(
            ViewGroup parent,
            final int viewType
    ) {
        return CollectionViewHolder.create(parent, layoutType);
    }
}
