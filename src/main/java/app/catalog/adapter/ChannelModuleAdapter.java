/*
 * Lists a module's channels in a RecyclerView, with one extra "more" cell at the end when the
 * module has a link. setModule stores the module, recomputes hasMore and redraws the list.
 * getItemCount and getItemViewType both read hasMore and the channel list size, so the extra cell
 * always sits at the index equal to the channel count. The column count is fixed once in the
 * constructor: the listener computes it from a ratio read from a string resource. Channel taps
 * reach the listener's onItemSelected with the module and the tapped position.
 */
package app.catalog.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.adapter.viewholders.MoreChannelsViewHolder;
import app.ui.modules.ChannelViewHolder;

import com.callarix.android.models.database.entities.catalogModel.ModuleModel;

import es.belbefen.yomvi.R;

public class ChannelModuleAdapter extends RecyclerView.Adapter<ChannelViewHolder> {
    protected static int TYPE_CHANNEL = 1;
    protected static int TYPE_MORE = 2;
    private ModuleModel module;
    protected boolean hasMore;
    private final float ratio;
    private final int columns;
    private final ContentModuleAdapter.ContentModuleListener listener;


    public ChannelModuleAdapter(ContentModuleAdapter.ContentModuleListener listener, Resources resources) {
        this.listener = listener;
        // getTitleRes is overridable and is called from the constructor, so an override runs
        // before any subclass fields are initialised. A resource that is not a number makes
        // parseFloat throw here.
        this.ratio = Float.parseFloat(resources.getString(getTitleRes()));
        this.columns = listener.calculateColumns(ratio);
    }

    private boolean hasLink() {
        return module.getLink() != null;
    }


    private void notifySelected(int position) {
        listener.onItemSelected(module, position);
    }

    public void setModule(ModuleModel module) {
        this.module = module;
        // hasMore must be updated before notifyDataSetChanged, because the count and view type
        // callbacks triggered by the refresh read it.
        this.hasMore = hasLink();
        notifyDataSetChanged();
    }

    protected int getTitleRes() {
        return R.string.grid_items_vertical;
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_CHANNEL) {
            holder.bind(this.module.getChannels().get(position), (int selectedPosition) -> this.notifySelected(selectedPosition), position, module.getHasPlayer());
        } else {
            ((MoreChannelsViewHolder) holder).bindLink(module.getLink(), listener, columns);
        }
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_CHANNEL) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_channel, parent, false);
            return new ChannelViewHolder(itemView, columns);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_ver_mas_channels, parent, false);
            return new MoreChannelsViewHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Before setModule the module is null; the swallowed exception leaves the count at 0.
        // Example: 5 channels plus a link gives 6 items.
        int count = 0;
        try {
            count = module.getChannels().size();
            if (hasMore) {
                count = count + 1;
            }
        } catch (Exception exception) {
            //nothing
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (!hasMore) {
            return TYPE_CHANNEL;
        } else if (position == module.getChannels().size()) {
            return TYPE_MORE;
        } else {
            return TYPE_CHANNEL;
        }
    }

    public interface ChannelClickListener {
        void onChannelSelected(int position);
    }
}
