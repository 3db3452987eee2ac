/*
 * Static, stateless helpers for catalog requests. fetchCatalog builds the Retrofit call that
 * CatalogRequest and ContentSearcher enqueue. getSelectedProfileId and getAccountNumber read
 * values out of user data with null fallbacks. buildQuery fills a URL template's placeholders
 * through UrlCreator.
 */
package app.catalog;

import com.callarix.android.models.database.entities.catalogModel.CatalogModel;
import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.util.HashMap;
import java.util.List;

import app.auth.AuthUtils;
import app.network.WebService;
import app.util.UrlCreator;

import retrofit2.Call;

import timber.log.Timber;

public class CatalogUtils {

    /**
     * Returns "0" when the model, its init data or the account number is missing, so the result is
     * never null.
     */
    public static String getAccountNumber(final UserDataModel model) {

        if (model != null && model.getInitDataModel() != null
                && model.getInitDataModel().getAccountNumber() != null) {

            return model.getInitDataModel().getAccountNumber();
        }

        return "0";
    }

    public static Call<CatalogModel> fetchCatalog(
            final Endpoint endPoint,
            final String id,
            final InitDataModel initDataModel,
            final WebService api) {

        // endPoint must be non-null because its token is read on both paths; the authorization
        // header is built only when init data is given, otherwise an empty string is sent, while
        // the token-kind flag is computed either way.
        return api.getCatalog(
            "7000",
            "7000",
            "7000",
            (initDataModel != null) ? AuthUtils.getAuthorizationHeader(endPoint.getToken(), initDataModel) : "",
            AuthUtils.isAccessToken(endPoint.getToken()),
            true,
            id
        );
    }

    /**
     * Returns null when the model or its common values are missing; otherwise the int profile id
     * as decimal text, so 3 becomes "3".
     */
    public static String getSelectedProfileId(final UserDataModel model) {

        return (model != null && model.getCommonValuesModel() != null) ?
            Integer.toString(model.getCommonValuesModel().getSelectedProfileId()) : null;
    }

    public static String buildQuery(
            final String template,
            final List<Parametro> parametros,
            final UserDataModel userDataModel,
            final String term,
            final String searchText
    ) {

        // A null template yields null, and callers must handle that instead of a URL.
        if (template == null) {

            Timber.e("template is null");

            return null;
        }

        // params is passed to buildUrl empty; only the placeholder map carries values from this
        // method.
        final HashMap<String, String> params = new HashMap<>();
        final HashMap<String, String> placeHolders = new HashMap<>();

        // searchText fills the "term" placeholder and term fills "end"; a null argument leaves
        // that placeholder out of the map.
        if (searchText != null) {

            placeHolders.put("term", searchText);
        }

        if (term != null) {

            placeHolders.put("end", term);
        }

        return new UrlCreator(template, userDataModel).buildUrl(params, placeHolders, parametros);
    }
}
