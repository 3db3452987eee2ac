/*
 * Declares a content-list repository. Its methods turn a ContentItem, a String key, a TheDetail, a
 * Contenido or a ChannelModel into lists of MediaEntry, test and store such lists by key, and
 * offer refresh, load, reset, release and clear operations. It also exposes a LiveData label and a
 * bookmark save that takes a CastSession.
 */
package app.repository;

import app.util.SingleEventLiveData;

import androidx.lifecycle.LiveData;

import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.domain.TheDetail;

import java.util.List;

import app.content2.ContentItem;
import app.cast3.MediaEntry;
import com.google.android.gms.cast.framework.CastSession;

public interface ContentListRepository {

    /**
     * The returned live data carries no value, only the event itself.
     */
    SingleEventLiveData<Void> refreshAll();

    void load();

    void setLoading(boolean loading);

    List<MediaEntry> buildItemsFromSource(ContentItem source, boolean showAsset);

    List<MediaEntry> buildItemsByKey(String listKey, boolean showAsset);

    List<MediaEntry> buildDetailItems(TheDetail detail,  boolean showAsset);

    List<MediaEntry> buildContentItems(Contenido catalog);

    List<MediaEntry> buildChannelItems(ChannelModel channels);

    boolean containsItems(List<MediaEntry> items);

    /**
     * Stores a list under a String key, the same kind of key buildItemsByKey takes.
     */
    void putItems(String key, List<MediaEntry> items);

    void reset();

    void release();

    void clearAll();

    LiveData<String> getLabelLiveData();

    void saveBookmark(CastSession session);
}
