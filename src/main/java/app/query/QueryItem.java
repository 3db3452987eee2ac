/*
 * Holds one query entry for display: a title, its Consulta, a position index and a code fixed at
 * construction. It also holds an Endpoint and an enabled flag, which stay null until their setters
 * are called.
 */
package app.query;

import com.callarix.android.models.database.entities.cfgMenuModel.Consulta;
import com.callarix.android.models.database.entities.sDModel.Endpoint;

public class QueryItem {
    private String title;
    private Consulta consulta;
    private Endpoint endpoint;
    /**
     * Boxed, so null means not yet set rather than false.
     */
    private Boolean enabled;
    private final String code;
    private int index;

    public QueryItem(Consulta consulta, String title, int index, String code) {
        this.consulta = consulta;
        this.index = index;
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public Consulta getConsulta() {
        return consulta;
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }

    public int getIndex() {
        return index;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEndpoint(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
