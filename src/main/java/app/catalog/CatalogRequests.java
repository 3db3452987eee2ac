/*
 * Static, stateless helpers for catalog requests. They read account and profile ids out of user
 * data with fallbacks. They choose between the authenticated and unauthenticated catalog call.
 * They also assemble a request URL from a template through UrlCreator.
 */
package app.catalog;

import app.api2.ChannelApi;
import app.auth.AuthUtils;
import logging.Logger;
import retrofit2.Call;
import app.util.UrlCreator;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.util.HashMap;
import java.util.List;

public class CatalogRequests {
    public static String accountNumberOf(UserDataModel userData) {
        // Falls back to the string "0" when user data, its init data or the account number is
        // null.
        String accountNumber = "0";
        if (userData != null && userData.getInitDataModel() != null && userData.getInitDataModel().getAccountNumber() != null) {
            accountNumber = userData.getInitDataModel().getAccountNumber();
        }

        return accountNumber;
    }

    /**
     * An auth header is requested only when init data is present, and an empty result selects the
     * no-auth variant. The access-token flag is derived from the endpoint token in both cases.
     */
    public static Call<CatalogModel> createCatalogCall(Endpoint endPoint, String id, InitDataModel initData, ChannelApi apiClient) {
        String authToken = "";
        if (initData != null) {
            authToken = AuthUtils.getAuthorizationHeader(endPoint.getToken(), initData);
        }

        boolean mustAddAccessTokenHeader = AuthUtils.isAccessTokenKey(endPoint.getToken());

        Call<CatalogModel> call;

        if (authToken.isEmpty()) {
            call = apiClient.getCatalogNoAuth("7000",
                    "7000",
                    "7000",
                    mustAddAccessTokenHeader, id);
        } else {
            call = apiClient.getCatalogWithAuth("7000",
                    "7000",
                    "7000",
                    authToken,
                    mustAddAccessTokenHeader,
                    id);

        }
        return call;
    }

    public static String selectedProfileIdOf(UserDataModel userDataModel) {
        if (userDataModel != null && userDataModel.getCommonValuesModel() != null) {
            // Returns null, not a default, when common values are missing. CatalogCallback treats
            // a null profile id as a reason to skip the bookmark lookup.
            return Integer.toString(userDataModel.getCommonValuesModel().getSelectedProfileId());
        } else

            return null;
    }

    /**
     * Logs and returns null for a null template. Only term and end become post-parameters, each
     * only when non-null. The plain parameter map is passed empty.
     */
    public static String buildUrl(String source, List<Parametro> params, UserDataModel userData,
                                  String end, String term) {
        if (source == null) {
            Logger.error("template is null");
            return null;
        }
        HashMap<String, String> parameters = new HashMap<>();
        HashMap<String, String> postParameters = new HashMap<>();

        if (term != null) {
            postParameters.put("term", term);
        }
        if (end != null) {
            postParameters.put("end", end);
        }
        UrlCreator urlCreator = new UrlCreator(source, userData);
        return urlCreator.buildUrl(parameters, postParameters, params);
    }
}
