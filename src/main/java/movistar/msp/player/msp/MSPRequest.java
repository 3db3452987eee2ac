/*
 * Holds one parsed request: target class name, method name, callback id, string parameters and a
 * payload, filled by MSPNonStaticUtils.splitIntoFields and read by handlers such as
 * MSPSecureStorage. It is Serializable and all its fields are strings or string arrays.
 */
package movistar.msp.player.msp;

import java.io.Serializable;
import java.util.Arrays;

public class MSPRequest implements Serializable {

    private String mCallback;
    private String mClass;
    private String mMethod;
    private String[] mParams;
    private String mPayload;

    public String getCallback() {
        return mCallback;
    }

    public String getClassName() {
        return mClass;
    }

    public String getMethod() {
        return mMethod;
    }

    public String[] getParams() {
        return mParams;
    }

    public String getPayload() {
        return mPayload;
    }

    public void setCallback(String callback) {
        this.mCallback = callback;
    }

    public void setClass(String cname) {
        this.mClass = cname;
    }

    public void setMethod(String method) {
        this.mMethod = method;
    }

    /**
     * Copies the array, removing every double quote and turning \/ into /, so the element "a\/b"
     * with its quotes becomes a/b. A null array or element throws NullPointerException.
     */
    public void setParams(String[] params) {
        int len = params.length;
        String[] result = new String[len];
        for (int i = 0; i < len ; i++)
            result[i] = params[i].replace("\\/", "/").replace("\"", "");
        this.mParams = result;
    }

    public void setPayload(String payload) {
        this.mPayload = payload; }

    @Override
    public String toString() {
        String parstring = "";
        if (mParams != null && mParams.length > 0)
            parstring = Arrays.toString(mParams);
        else
            parstring = "void";
        // Absent or empty parameters print as void.
        return mClass + "::" + mMethod + "(" + parstring + ") Callback: " + mCallback;
    }
}
