/*
 * Declares two abstract hooks: parseJson takes a JSONObject, dispatchResult a b_2.
 */
package app.json;

import ka.b_2;

import org.json.JSONObject;

public abstract class JsonParser {
    public abstract void dispatchResult(b_2 error);

    public abstract void parseJson(JSONObject responseJson);
}
