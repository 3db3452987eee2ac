/*
 * Shows paged search results in collection view holders. Rights from the SearcherViewModel decide
 * each item's play action, access and loading tag. Binding stores the loading tag, binds the item,
 * resets the holder for broadcasts that have not started yet, and attaches the click handler. A
 * click reads the position and the tag, and passes any non-null item at that position to the
 * ContenidoClickListener. Item changes are diffed with ContenidoDiffCallback.
 */
package search;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import app.collection2.CollectionViewHolder;
import app.collection2.ContenidoClickListener;
import app.collection2.ContenidoDiffCallback;

import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.domain.RightsInfo;
import com.callarix.android.views.searcher.SearcherViewModel;

import java.util.Calendar;

import logging.Logger;

import androidx.paging.PagingDataAdapter;

/**
 * Adapter for search results. A ContenidoClickListener receives the clicks on the results.
 */
public class SearchResultAdapter extends PagingDataAdapter<Contenido, CollectionViewHolder> {
    private final SearcherViewModel searcher;
    private final ContenidoClickListener listener;

    public SearchResultAdapter(SearcherViewModel searcher, ContenidoClickListener listener) {
        super(new ContenidoDiffCallback());
        this.searcher = searcher;
        this.listener = listener;
    }

    private void onItemClick(CollectionViewHolder holder, View v) {
        int position = -1;
        try {
            position = holder.getBindingAdapterPosition();
        } catch (Exception ignored) {
        }

        try {
            // A loading tag of true turns the position into -1 so the tap is ignored; a missing
            // tag throws, and the catch keeps the position unchanged.
            boolean showLoadingAction = (Boolean) v.getTag();
            position = (showLoadingAction) ? -1 : position;
        } catch (Exception e) {
        }
        if (position >= 0) {
            // Paged items can be null when they are not loaded, so a null item produces no click.
            Contenido contenido = getItem(position);
            if (contenido != null) {
                listener.onClick(contenido);
            }
        }
    }

    @Override
    public void onBindViewHolder(final CollectionViewHolder holder, int position) {

        // The item is looked up at the holder's binding position rather than the position
        // parameter, and it may be null; the checks below allow for that.
        Contenido contenido = getItem(holder.getBindingAdapterPosition());

        Pair<Boolean, RightsInfo> rights = searcher.getRights(contenido);
        boolean feed;
        feed = (contenido != null && contenido.isFanContent());

        boolean isSoon = rights.second != null && rights.second.getAssetType() != null && rights.second.getAssetType().equals("SOON");
        // Unlike the module adapter there is no player flag here, so only playable, non-"SOON" fan
        // content shows the play action.
        boolean showPlayAction = (feed && !isSoon && rights.first);

        boolean showLoadingAction = feed;
        // Example: fan content that is playable and not "SOON" ends with no loading tag; "SOON"
        // fan content keeps it, so its taps are ignored.
        if (isSoon == false && rights.first) {
            showLoadingAction = false;
        }
        holder.itemView.setTag(showLoadingAction);

        boolean access = rights.first;
        boolean outSideTitle = searcher.isExternalTitle();
        boolean isSearch = true;

        holder.bind(contenido, showPlayAction, access, false, outSideTitle, isSearch);

        if (contenido != null && contenido.getDatosAccesoAnonimo() != null && contenido.getDatosAccesoAnonimo().getHoraInicio() != null) {
            //Se comprueba si la emisión aún no ha empezado
            try {
                // The start time is parsed as epoch milliseconds and compared with the current
                // time. A future start resets the holder, and a non-numeric value is logged while
                // the holder stays as bound.
                long startTime = Long.parseLong(contenido.getDatosAccesoAnonimo().getHoraInicio());
                long now = Calendar.getInstance().getTimeInMillis();
                if (startTime > now) {
                    holder.reset();
                }
            } catch (NumberFormatException e) {
                Logger.error(e.getLocalizedMessage());
            }
        }


        holder.itemView.setOnClickListener((v) -> onItemClick(holder, v));
    }

    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CollectionViewHolder.create(parent, "coleccion_vertical");
    }
}
