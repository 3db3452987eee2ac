package app.database;

import com.callarix.android.models.database.entities.autologinModel.AutologinModel;

/**
 * Autologin tokens; the token itself is the key, so each new token is one more row until
 * deleteAll clears them.
 */
public interface AutologinDao {

    public void insert(AutologinModel autologinModel);

    public void deleteAll();

}
