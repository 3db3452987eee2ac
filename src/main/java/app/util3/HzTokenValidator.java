/*
 * Throws HZTokenNullException when the endpoint's Thz value is exactly the string "true" and user
 * data with an init model is present but its token is null or empty. A null user data or init
 * model passes without error.
 */
package app.util3;

import android.text.TextUtils;

import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.exceptions.HZTokenNullException;

public class HzTokenValidator {
    public static void validateHzToken(Endpoint endpoint, UserDataModel userDataModel) {
        if (!TextUtils.isEmpty(endpoint.getThz())
                && endpoint.getThz().equals("true")
                && userDataModel != null
                && userDataModel.getInitDataModel() != null
                && TextUtils.isEmpty(userDataModel.getInitDataModel().getToken())) {
            throw new HZTokenNullException();
        }
    }
}
