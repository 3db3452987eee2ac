/*
 * Declares the access contract for STBMetadata records, DetailModel entries and Channel logos. It
 * offers blocking single-value reads, reactive reads through Single and LiveData, and save, set
 * and clear operations that implementations carry out against the database.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.Channel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import io.reactivex.Single;

import java.util.List;

public interface StbMetadataDao {
    void clearStbMetadata();

    Single<DetailModel> getDetailSingle(int id);

    LiveData<STBMetadata> getStbMetadataLive();

    int getStbCount();

    STBMetadata getStbMetadata();

    Single<STBMetadata> getStbMetadataSingle();

    int getStbState();

    int getStbStatus();

    String getStbToken();

    int getStbVersion();

    String getStbValue(String key);

    void saveChannelLogos(List<Channel> channels);

    void saveDetail(DetailModel detailModel);

    void saveStbMetadata(STBMetadata metadata);

    void setStbToken(String token);
}
