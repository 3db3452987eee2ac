/*
 * Throws HZTokenNullException when an endpoint is flagged by getThz() but the user's init data
 * carries no token.
 */
package app.util;

import android.text.TextUtils;

import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.exceptions.HZTokenNullException;

public class EndpointValidator {

    public static void validateHzToken(Endpoint endpoint, UserDataModel userDataModel) {
        // Only the exact string "true" triggers the check. A null userDataModel or null init data
        // never throws, while an empty or null token does.
        if (!TextUtils.isEmpty(endpoint.getThz()) && endpoint.getThz().equals("true") &&
                userDataModel != null && userDataModel.getInitDataModel() != null && TextUtils.isEmpty(userDataModel.getInitDataModel().getToken())) {
            throw new HZTokenNullException();
        }
    }
}
