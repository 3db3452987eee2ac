/*
 * Holds a schema's code plus integer width and height, read from JSON text or a JSONObject with
 * each key optional; missing sizes stay 0. toString writes the three keys back as JSON text, which
 * InAppMessage stores and later passes to this constructor again.
 */
package app.inapp;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppSchema {
	
	private String code;
	private int width;
	private int height;

	public InAppSchema(Object jsonObject) throws JSONException {
        if(jsonObject != null) {
            JSONObject schema;
            if(jsonObject instanceof String) {
                schema = new JSONObject((String) jsonObject);
            }else{
                schema = (JSONObject) jsonObject;
            }
			if (schema.has("code")){
				this.code = schema.getString("code");
            }
			if (schema.has("width")){
				this.width = schema.getInt("width");
            }
			if (schema.has("height")){
				this.height = schema.getInt("height");
            }
        }
    }
	
	@Override
	public String toString(){
		JSONObject json = new JSONObject();
		try {
			json.put("code", this.code);
			json.put("width",this.width);
			json.put("height",this.height);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

}
