package app.database;

import com.callarix.android.models.database.entities.cdnModel.CdnToken;

/**
 * The CDN access token kept between launches.
 */
public interface CdnDao {

    public void insert(CdnToken token);

    public CdnToken getToken();

    public void deleteAll();

}
