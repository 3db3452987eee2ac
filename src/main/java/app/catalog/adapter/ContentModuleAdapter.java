/*
 * Lays out a module's contents, deriving play, access and loading flags for each item from its
 * rights, plus a trailing "more" cell. setModules stores the module and an optional header module,
 * decides whether the "more" cell is needed, then refreshes. Rights come from the view model
 * passed in, either a ModulesViewModel or a CatalogViewModel. On bind, the loading flag is stored
 * as the item view's tag, and onItemClick reads it back to decide whether a tap counts. Counted
 * taps go to onItemSelected, or to onContentClick when a header module is present. The listener
 * also supplies the column count.
 */
package app.catalog.adapter;

import android.content.res.Resources;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.adapter.viewholders.MoreContentViewHolder;
import app.factory.ModulesViewModel;
import app.model2.AvailabilityState;
import app.query.RequestTabItemData;
import app.tabs.TabItem;
import app.ui.modules.ContentViewHolder;
import app.util.AppUtils;

import catalog.viewmodel.CatalogViewModel;

import com.callarix.android.App;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.catalogModel.ModuleModel;
import com.callarix.android.models.database.entities.cfgMenuModel.Enlace;
import com.callarix.android.models.domain.RightsInfo;

import es.belbefen.yomvi.R;

public class ContentModuleAdapter extends RecyclerView.Adapter<ContentViewHolder> {
    protected static int TYPE_CONTENT = 1;
    protected static int TYPE_MORE = 2;
    protected final ContentModuleListener listener;
    protected ModuleModel module;
    protected boolean hasMore;
    protected final int columns;
    protected final float ratio;
    private ModuleModel headerModule;
    protected final ViewModel lifecycleOwner;

    public ContentModuleAdapter(ContentModuleListener listener, Resources resources, ViewModel lifecycleOwner) {
        this.listener = listener;
        this.ratio = Float.parseFloat(resources.getString(getTitleRes()));
        this.columns = listener.calculateColumns(ratio) + AppUtils.dpToPxInt(App.appContext.getApplicationContext(), 0);
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Returns true only when the link exists, its min parses as an int and the module's total
     * count exceeds it. Example: total 30 and min "20" gives true; total 20 and min "20", a null
     * min or min "abc" all give false.
     */
    private boolean hasMoreContent() {
        Enlace link = module.getLink();

        if (link == null) {
            return false;
        } else {
            String min = link.getMin();
            if (min == null) {
                return false;
            } else {
                try {
                    int merlinTotal = this.module.getTotalCount();
                    int count = Integer.parseInt(min);
                    return (merlinTotal > count);
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
    }

    private void onItemClick(ContentViewHolder holder, View v) {
        int position = -1;
        try {
            // If the lookup throws, position stays -1; RecyclerView's no-position value is also
            // -1, so both cases are dropped by the check below.
            position = holder.getBindingAdapterPosition();
        } catch (Exception e) {
            //nothing
        }
        //Clicks on items tagged as loading are ignored
        try {
            // The tag is the Boolean set in onBindViewHolder. A missing tag makes the unboxing
            // throw, and the caught exception leaves the position unchanged.
            boolean showLoadingAction = (Boolean) v.getTag();
            position = (showLoadingAction) ? -1 : position;
        } catch (Exception e) {
            //nothing
        }

        if (position >= 0) {
            // Without a header module the module and position go to onItemSelected; with one, both
            // modules go to onContentClick.
            if (this.headerModule == null) {
                listener.onItemSelected(module, position);
            } else {
                listener.onContentClick(module, headerModule, position);
            }
        }
    }

    protected int getTitleRes() {
        return R.string.grid_items;
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {


        int viewType = getItemViewType(position);
        if (viewType == TYPE_CONTENT) {
            Contenido contenido = this.module.getContenidos().get(position);

            Pair<AvailabilityState, RightsInfo> rights;
            // lifecycleOwner must be either a ModulesViewModel or a CatalogViewModel; any other
            // type fails the cast in the else branch.
            if (lifecycleOwner instanceof ModulesViewModel) {
                rights = ((ModulesViewModel) lifecycleOwner).getRightsInfo(contenido);
            } else {
                rights = ((CatalogViewModel) lifecycleOwner).getRights(contenido);
            }
            boolean playable = rights.first.isAvailableState();
            boolean feed;
            feed = contenido.isFanContent();

            // Only an asset type exactly equal to "SOON" marks the content as pre-launch.
            boolean isSoon = rights.second != null && rights.second.getAssetType() != null && rights.second.getAssetType().equals("SOON");
            // Example: a player module with playable, non-"SOON" content shows the play action;
            // the same content marked "SOON" does not.
            boolean showPlayAction = ((module.getHasPlayer() || feed) && !isSoon && playable);

            //También da igual que este disponible el contenido si el módulo no es de derechos.
            boolean isAccess = (!module.getHasDerechos() || (playable || contenido.isExternalContent()));
            boolean isExternalContent = module.isOutSideTitle();

            // Loading starts true for player modules or fan content and is cleared once the
            // content is playable and not "SOON". Example: a player module with "SOON" content
            // keeps true, so taps on it are ignored.
            boolean showLoadingAction = (module.getHasPlayer() || feed);
            //Aqui me da igual que el módulo sea de derechos, me importa que el contenido este pre-lanzado o no disponible.
            if (isSoon == false && playable) {
                showLoadingAction = false;
            }
            // Set before the click listener is attached, because onItemClick reads this tag to
            // drop taps on loading items.
            holder.itemView.setTag(showLoadingAction);
            holder.bind(contenido, showPlayAction, isAccess, isExternalContent);
            // Reattached on every bind so the lambda holds the holder currently showing this item.
            holder.itemView.setOnClickListener(view -> onItemClick(holder,view));

        } else {
            ((MoreContentViewHolder) holder).bindLink(module.getLink(), listener);
            // Accessibility label for the "more" cell: the acc_more text, followed by the module
            // name when one exists.
            String moreText = holder.itemView.getResources().getString(R.string.acc_more);
            if (module != null && module.getName() != null) {
                moreText = moreText + " " + module.getName();
            }
            holder.itemView.findViewById(R.id.content_image).setContentDescription(moreText);
        }
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_content_vertical, parent, false);
            return new ContentViewHolder(itemView, columns);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_module_ver_mas_vertical, parent, false);
            return new MoreContentViewHolder(itemView, columns);
        }
    }

    public void setModules(ModuleModel module, ModuleModel headerModule) {
        this.module = module;
        this.headerModule = headerModule;
        // hasMore is computed before notifyDataSetChanged because the count and view type
        // callbacks depend on it.
        this.hasMore = hasMoreContent();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            // A null module throws here and the swallowed exception yields 0. Example: 12 contents
            // with hasMore gives 13 items.
            count = module.getContenidos().size();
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
            return TYPE_CONTENT;
        } else if (position == module.getContenidos().size()) {
            return TYPE_MORE;
        } else {
            return TYPE_CONTENT;
        }
    }

    public interface ContentModuleListener {

        void onContentClick(ModuleModel moduleCaller, ModuleModel moduleData, int position);

        void onContentAction(RequestTabItemData data);

        void onMoreClick(Enlace link);

        /**
         * Receives the ratio parsed from the adapter's string resource and returns the column
         * count passed to the view holders.
         */
        int calculateColumns(double ratio);

        void onTrack(TabItem tabItem);

        void onItemSelected(ModuleModel module, int position);
    }
}
