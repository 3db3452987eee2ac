/*
 * Holds the inputs of a catalog or search request. The endpoint, parameter list and category are
 * fixed at construction, while the user data, max, query string and initial query are set
 * afterwards through setters. CatalogRequest and ContentSearcher read the endpoint and user data
 * from it. The user data has to be set before those classes run fetch if the call should carry
 * init data and a profile id.
 */
package app.catalog;

import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.util.List;

public class GenericRequest {

    private final Endpoint endpoint;
    private final List<Parametro> parameters;
    private final String category;
    private int indexModulo;
    /**
     * Left null, this makes CatalogRequest and ContentSearcher fetch without authorization and
     * without a profile id.
     */
    private UserDataModel userDataModel;
    private String max;
    private String queryString;
    private String initialQuery;

    public GenericRequest(
        final Endpoint endpoint,
        final List<Parametro> params,
        final String category
    ) {

        this.endpoint = endpoint;
        this.parameters = params;
        this.category = category;
    }

    public String getCategory() {

        return category;
    }

    public Endpoint getEndpoint() {

        return endpoint;
    }

    public String getInitialQuery() {

        return initialQuery;
    }

    public String getMax() {

        return max;
    }

    public List<Parametro> getParameters() {

        return parameters;
    }

    public String getQueryString() {

        return queryString;
    }

    public UserDataModel getUserDataModel() {

        return userDataModel;
    }

    public void setInitialQuery(final String initialQuery) {

        this.initialQuery = initialQuery;
    }

    public void setMax(final String max) {

        this.max = max;
    }

    public void setQueryString(final String queryString) {

        this.queryString = queryString;
    }

    public void setUserDataModel(final UserDataModel userDataModel) {

        this.userDataModel = userDataModel;
    }

    @Override
    public String toString() {

        // Prints every field, including the nested endpoint, parameter list and user data through
        // their own toString.
        return "GenericRequestModel{" +
                "endpoint=" + endpoint +
                ", parametros=" + parameters +
                ", category='" + category + '\'' +
                ", indexModulo=" + indexModulo +
                ", userDataModel=" + userDataModel +
                ", max='" + max + '\'' +
                ", queryString='" + queryString + '\'' +
                ", initialQuery='" + initialQuery + '\'' +
                '}';
    }
}
