/*
 * Holds the inputs of one catalog request. The constructor fixes the endpoint, the parameter list
 * and the category. User data, max, query string and initial query are set later through setters
 * and stay null until then. CatalogSearcher reads the endpoint and the user data from this object.
 */
package app.catalog;

import com.callarix.android.models.database.entities.cfgMenuModel.Parametro;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import java.util.List;

public class GenericRequestModel {

    private final Endpoint endpoint;
    private final List<Parametro> parametros;
    private final String category;
    private int indexModulo;
    private UserDataModel userDataModel;
    private String max;
    private String queryString;
    private String initialQuery;

    /**
     * No argument is checked here; a null endpoint is rejected only later, by CatalogSearcher with
     * error code 1.
     */
    public GenericRequestModel(final Endpoint endpoint, final List<Parametro> parametros, final String category) {

        this.endpoint = endpoint;
        this.parametros = parametros;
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

        return parametros;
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

    /**
     * CatalogSearcher looks here for init data and the selected profile; if this is null, bookmark
     * reconciliation with the local database is skipped.
     */
    public void setUserDataModel(final UserDataModel userDataModel) {

        this.userDataModel = userDataModel;
    }

    /**
     * Prints every field through string concatenation, so unset fields appear as "null".
     */
    @Override
    public String toString() {

        return "GenericRequestModel{" +
                "endpoint=" + endpoint +
                ", parametros=" + parametros +
                ", category='" + category + '\'' +
                ", indexModulo=" + indexModulo +
                ", userDataModel=" + userDataModel +
                ", max='" + max + '\'' +
                ", queryString='" + queryString + '\'' +
                ", initialQuery='" + initialQuery + '\'' +
                '}';
    }
}
