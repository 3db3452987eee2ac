/*
 * Declares access to set-top-box metadata and related details: key lookups, save and clear
 * operations, single-value reads, and reads offered in blocking, Single and LiveData forms.
 */
package app.database.dao;

import androidx.lifecycle.LiveData;

import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import io.reactivex.Single;

import java.util.List;

public interface StbMetadataDao {

    String getValueByKey(String key);

    void clearStbMetadata();

    void saveDetail(DetailModel detail);

    STBMetadata getStbMetadata();

    Single<STBMetadata> getStbMetadataRx();

    LiveData<STBMetadata> getStbMetadataLive();

    /**
     * The detail lookup is keyed by the int tvg_id and delivered as an RxJava Single.
     */
    Single<DetailModel> getDetailRx(int tvg_id);

    void saveStbMetadata(STBMetadata device);

    int getFlags();

    int getVersionCode();

    int getStatusCode();

    String getStbName();

    void saveChannels(List<com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channel> channels);

    int getCount();

    void setStbName(String aName);

}
