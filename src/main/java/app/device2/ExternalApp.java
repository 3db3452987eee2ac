/*
 * Builds ExternalApp records from JSON arrays of app descriptions, keeping object entries only
 * when their androidCode names a package the PackageManager can find. filterInstalled and
 * parseApps both walk the array, look up each androidCode and copy the kept records into an array
 * sized to match. parseApps also reads non-object entries with getInt and keeps them as id-only
 * records without any package check. loadApps reads the stored JSON string from DeviceStore,
 * parses it with parseApps, and returns null when nothing is stored.
 */
package app.device2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.Logger;
import push.service.DeviceStore;

public class ExternalApp{
	
	private int appId;
	private String androidCode;
	private String appName;

	public int getAppId() {
		return appId;
	}
	
	/**
	 * Reads id, name and androidCode only when present. The id may be a JSON number or a numeric
	 * string, so 42 and "42" both give appId 42. A null object leaves the defaults: id 0 and null
	 * strings. If a JSONException is thrown, fields read before it are kept.
	 */
	public ExternalApp(JSONObject jsonObject) {
		if(jsonObject!=null){
			try {
				if(jsonObject.has("id")){
					if(jsonObject.get("id") instanceof String){
						this.appId =Integer.valueOf(jsonObject.getString("id"));
					}else{
						this.appId =jsonObject.getInt("id");
					}
				}
				if(jsonObject.has("name")){this.appName =jsonObject.getString("name");}
				if(jsonObject.has("androidCode")){this.androidCode =jsonObject.getString("androidCode");}
			} catch (JSONException e) { e.printStackTrace(); }
		}
	}
	
	
    /**
     * Entries without androidCode are skipped, and entries whose lookup throws
     * NameNotFoundException are logged and dropped. A null array yields an empty array, not null.
     * getJSONObject throws JSONException out of this method if an entry is not an object.
     */
    public static ExternalApp[] filterInstalled(Context context, JSONArray jsonArray) throws JSONException{
        Logger logger = new Logger("[IND]ExternalApps", context);
    	ArrayList<ExternalApp> codes = new ArrayList<>();
    	if(jsonArray!=null){
    		try
    		{
    	    	for(int i = 0;i<jsonArray.length();i++){
    	    		JSONObject jsonObject = jsonArray.getJSONObject(i);
    	    		if(jsonObject.has("androidCode")){
    	            	String code = jsonObject.getString("androidCode");
    	            	PackageInfo packageInfo = null;
    					try {
    						 // Flags 0 asks only whether the package exists; a null result means
    						 // the entry is not kept.
    						 packageInfo = context.getPackageManager().getPackageInfo(code, 0);
    					} catch (PackageManager.NameNotFoundException nnfe) {
    	                    logger.error("Not found: " + code).flush();
    					}
    					if(packageInfo!=null){
    	            		codes.add(new ExternalApp(jsonObject));
    	            	} 
    	    		}
    	    	}
    		}catch(NullPointerException e){e.printStackTrace();}
        	
    	}
    	// With three entries and one installed package, the result has length one.
    	ExternalApp[] filterInstalled = new ExternalApp[codes.size()];
    	for(int i=0;i<codes.size();i++){
    		filterInstalled[i]=codes.get(i);
    	}
    	return filterInstalled;
    }

    /**
     * Unlike filterInstalled, this catches every exception and logs it. It returns what was
     * collected before the failure, and the single try around the loop means entries after a bad
     * one are lost.
     */
    public static ExternalApp[] parseApps(Context context, JSONArray jsonArray){

        Logger logger = new Logger("[IND]ExternalApps", context);
        ArrayList<ExternalApp> codes = new ArrayList<>();
    	if(jsonArray!=null){
    		try
    		{
    	    	for(int i = 0;i<jsonArray.length();i++){
                    if(jsonArray.get(i) instanceof JSONObject){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.has("androidCode")) {
                            String code = jsonObject.getString("androidCode");
                            PackageInfo packageInfo = null;
                            try {
                                packageInfo = context.getPackageManager().
                                        getPackageInfo(code, 0);
                            } catch (PackageManager.NameNotFoundException nnfe) {
                                // not installed: skipped
                            }
                            if (packageInfo != null) {
                                codes.add(new ExternalApp(jsonObject));
                            }
                        }
                    }else{
                        // plain entries carry only the app id
                        ExternalApp externalApp = new ExternalApp(null);
                        // This is set directly because the constructor reads ids only from
                        // objects. getInt also coerces numeric strings; any other value throws and
                        // ends the loop through the catch below.
                        externalApp.appId = jsonArray.getInt(i);
                        codes.add(externalApp);
                    }
    	    	}
    		}catch(NullPointerException e){
                logger.error(e.getLocalizedMessage()).flush();
                e.printStackTrace();
            } catch (Exception e) {
                logger.error(e.getLocalizedMessage()).flush();
                e.printStackTrace();
            }

    	}
    	ExternalApp[] filterInstalled = new ExternalApp[codes.size()];
    	for(int i=0;i<codes.size();i++){
    		filterInstalled[i]=codes.get(i);
    	}
    	return filterInstalled;
    }
    
    /**
     * The store is queried twice: once for the null test and once to read. A stored string that is
     * not a JSON array throws JSONException to the caller.
     */
    public static ExternalApp[] loadApps(Context context) throws JSONException{
    	if(DeviceStore.Companion.getExternalApps(context)!=null){
    		return parseApps(context, new JSONArray(DeviceStore.Companion.getExternalApps(context)));
    	}
    	return null;
    }
	
}
