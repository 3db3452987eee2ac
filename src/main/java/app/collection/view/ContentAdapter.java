/*
 * Binds catalogue items (Contenido) into card view holders for a list. For each item it works out
 * whether the item is fan content, whether its rights make it available, and whether its asset
 * type is "SOON". The adapter builds a holder for the layout chosen by layoutType and asks the
 * rights provider about each item on bind. It passes the derived flags to bindContent and stores a
 * click-blocking flag in the item view's tag, which clicks read back before forwarding the item to
 * the click listener.
 */
package app.collection.view;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.domain.RightsInfo;
import com.callarix.android.views.collection.CollectionViewModel;

import u1.I_2;

public class ContentAdapter extends I_2<Contenido, ContentViewHolder> {
    private final ContentClickListener clickListener;
    private final CollectionViewModel rightsProvider;
    private final boolean fanMode;
    private final boolean compressLayout;
    private final boolean showAlternativeTitle;
    private final boolean showEpisodeIcons;
    private final String layoutType;

    public ContentAdapter(boolean fanMode, boolean compressLayout, boolean showAlternativeTitle, boolean showEpisodeIcons, String layoutType, CollectionViewModel rightsProvider, ContentClickListener clickListener) {
        // Item identity and change checks for list updates come from ContentDiffCallback, by id
        // and by equals.
        super(new ContentDiffCallback());
        this.fanMode = fanMode;
        this.compressLayout = compressLayout;
        this.showAlternativeTitle = showAlternativeTitle;
        this.showEpisodeIcons = showEpisodeIcons;
        this.layoutType = layoutType;
        this.rightsProvider = rightsProvider;
        this.clickListener = clickListener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return ContentViewHolder.createViewHolder(viewGroup, layoutType);
    }

    /**
     * The item is resolved when the click happens, not captured at bind, so the position comes
     * from holder.l() at that moment; any exception there leaves NO_POSITION and the click is
     * dropped.
     */
    private void onCoverClicked(ContentViewHolder holder, View view) {
        int position = RecyclerView.NO_POSITION;

        try {
            position = holder.l();
        } catch (Exception ignored) {
        }
        // A true tag, set in onBindViewHolder for fan items that are coming or unavailable, forces
        // NO_POSITION; a null tag (unboxing) or non-boolean tag throws and is ignored, keeping the
        // position.
        try {
            position = (boolean) view.getTag() ? RecyclerView.NO_POSITION : position;
        } catch (Exception ignored) {
        }
        if (position >= 0) {
            Contenido item = L(position);
            if (item != null) {
                this.clickListener.onContentClick(item);
            }
        }
    }

    @Override
    public void onBindViewHolder(ContentViewHolder viewHolder, int position) {
        Contenido item = L(position);
        // The pair carries availability first and rights details second; the second may be null,
        // which counts as not coming.
        Pair<Boolean, RightsInfo> itemRights = this.rightsProvider.checkContentAvailability(item);
        boolean itemIsAvailable = itemRights.first;
        boolean isFanContent = item != null && item.isFanContent();
        boolean isComming = itemRights.second != null && itemRights.second.getAssetType() != null
                && itemRights.second.getAssetType().equals("SOON");
        // Example: fanMode on, item available, asset type not "SOON" gives lightsupContent true
        // and lendcontent false, so clicks go through; the same item with "SOON" gives false and
        // true. With fanMode off and a non-fan item both are false.
        boolean lightsupContent = (fanMode || isFanContent) && !isComming && itemIsAvailable;
        boolean lendcontent = ((fanMode || isFanContent) && (isComming || !itemIsAvailable));
        // Read back by onCoverClicked; true blocks the click.
        viewHolder.itemView.setTag(lendcontent);
        viewHolder.bindContent(item, lightsupContent, itemIsAvailable, compressLayout, showAlternativeTitle, showEpisodeIcons);
        // The listener is replaced on every bind and captures the holder, not the position.
        viewHolder.itemView.setOnClickListener(view -> onCoverClicked(viewHolder, view));
    }
}
