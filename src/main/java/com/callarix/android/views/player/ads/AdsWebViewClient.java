package com.callarix.android.views.player.ads;

import movistar.msp.player.msp.MSPRequest;

import android.content.res.AssetManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callarix.android.App;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import logging.Logger;

/**
 * Bridge from the interactive ad page. Requests whose URL contains "advertisement/?" are decoded
 * into a Request and dispatched by reflection to an object in mClassMap. Every other URL loads
 * normally.
 */
public class AdsWebViewClient extends WebViewClient
{
    /*
    * Injection Strategy
    *  Load local ManagerFactory.js + InteractiveAdManager.js into the page once it has finished loading.
    */
    private static final String MANAGER_FACTORY_PATH = "Bridge_Ads/ManagerFactory.js";
    private static final String MANAGER_INTERACTIVE_ADS_PATH = "Bridge_Ads/InteractiveAdManager.js";

    private static final String ADS_PROTOCOL = "advertisement/?";
    /**
     * Returned after a successful dispatch, so the page gets an empty JSON body instead of a
     * network load.
     */
    private static WebResourceResponse mEmptyWebResourceResponse;
    private Hashtable<String, Object> mClassMap;
    static
    {
        mEmptyWebResourceResponse = new WebResourceResponse("application/json;",
                                                            "UTF-8",
                                                            new ByteArrayInputStream("".getBytes(StandardCharsets.UTF_8)));
    }

    public AdsWebViewClient(AdsWebInteractiveManager adsInteractiveManager)
    {
        Logger.info("+");

        mClassMap = setUpMSPAndMapObjects(adsInteractiveManager);

        Logger.info("-");
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        /* in most cases we'll have a JSON inside the URL string.
        Depending on the particular method to get invoked MSP may also expect a user input through the callback.
        Once MSP invokes a method the callback would be invoked by us through a script injection.
        */
        WebResourceResponse resp = null;

        // Matches the marker anywhere in the URL, not only as a path.
        if (this.isVelmenixRequest(url)) {
            //velmenix common scheme
            Logger.info("MSP URL request "+url);
            String scheme = "http://";
            String requestUrl = url;
            if(url.startsWith(scheme)) {
                int httpLen = scheme.length();
                requestUrl = url.substring(httpLen);
            }
            final MSPRequest request = this.processJSON(requestUrl);
            if (request != null){
                resp = this.processRequestAndCreateResponse(request);
                // Returning null lets the WebView load the URL itself.
                if(resp == null){
                    Logger.debug(" WebResourceResponse is null for "+request);
                }
            } else {
                resp = null;
                Logger.warning(" null Request " + url);
            }
        }
        else {//if not, just call super for the rest of the navigation handling.
            resp = super.shouldInterceptRequest(view, url);
        }

        return resp;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        // Runs on every finished page, so each load gets both scripts again. They execute in the
        // order they are injected.
        super.onPageFinished(view, url);

        //inject local ManagerFactory.js
        injectManagerFactoryJS( view );
        injectInteractiveAdsManagerJS(view);

        Logger.info("("+url+")");
    }

    private void injectManagerFactoryJS(WebView view)
    {
        try
        {
            //load from assets folder
            AssetManager assetManager = App.appContext.getAssets();
            InputStream ims = assetManager.open(MANAGER_FACTORY_PATH);

            //store readin file into byte[]
            int size = ims.available();
            byte[] buffer = new byte[size];
            ims.read(buffer);
            ims.close();

            //convert byte[] to Base64 String
            String encoded = android.util.Base64.encodeToString(buffer, android.util.Base64.NO_WRAP);

            //wrap the script to inject it
            view.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    // Tell the browser to BASE64-decode the string into your script !!!
                    "script.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(script)" +
                    "})()");
        }
        catch(Exception e){
            Logger.exception(e);
        }
    }

    private void injectInteractiveAdsManagerJS(WebView view)
    {
        try
        {
            //load from assets folder
            AssetManager assetManager = App.appContext.getAssets();
            InputStream ims = assetManager.open(MANAGER_INTERACTIVE_ADS_PATH);

            //store readin file into byte[]
            int size = ims.available();
            byte[] buffer = new byte[size];
            ims.read(buffer);
            ims.close();

            //convert byte[] to Base64 String
            String encoded = android.util.Base64.encodeToString(buffer, android.util.Base64.NO_WRAP);

            //wrap the script to inject it
            view.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    // Tell the browser to BASE64-decode the string into your script !!!
                    "script.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(script)" +
                    "})()");
        }
        catch(Exception e){
            Logger.exception(e);
        }
    }

    protected Hashtable<String, Object> setUpMSPAndMapObjects(AdsWebInteractiveManager adsWebInteractiveManager)
    {
        mClassMap = new Hashtable<>();
        // The key must match the class name the page sends in its request.
        mClassMap.put("InteractiveAdManager", adsWebInteractiveManager);
        return mClassMap;
    }


    WebResourceResponse processRequestAndCreateResponse(MSPRequest request)
    {
        Logger.debug("+("+request+")");

        String className = request.getClassName();

        if (className != null && className.length() > 0)
        {
            final String methodName = request.getMethod();

            if (methodName != null && methodName.length() > 0)
            {
                // get the class to invoke the method.
                final Object targetClass = mClassMap.get(className);
                if(targetClass != null)
                {
                    return this.invokeMethodForRequest( targetClass, request );
                }
                else
                {
                    Logger.warning("Unable to locate the mapped object named "+className);
                    Logger.debug("-("+request+") : null");
                }
            }
            else{
                Logger.debug( "Unable to locate the method of the class "+className+" name in the Request: "+request );
            }
        }
        else{
            Logger.debug( "Unable to locate the class name in the Request: "+request );
        }
        return null;
    }

    /*
    *  Helper function that processes given request
    * (checks for the method incoming, associates it with the corresponding object in the MSP).
    * Mapping is defined in the c'tor.
    * */
    WebResourceResponse invokeMethodForRequest(Object targetClass, MSPRequest request)
    {
        final String cba = request.getMethod();
        request.getParams();

        //to key the method for an invoke call. We need to find a matching type in the set of methods.
        int key = -1;

        final Method[] allMethods = targetClass.getClass().getMethods();
        // Picks the first public method, inherited ones included, whose name matches ignoring case
        // and that has a parameter accepting the Request. getMethods order is not specified, so
        // matching names should not be overloaded.
        for(int i = 0; i < allMethods.length && key == -1; ++i)
        {
            final Method method = allMethods[i];

            if(method == null)
            {
                Logger.warning("null method at index "+i );
            }
            else if(method.getName().equalsIgnoreCase(cba))
            {
                //method seems to match in name match
                Class<?>[] paramTypes = allMethods[i].getParameterTypes();

                for(int j = 0; j < paramTypes.length; ++j)
                {
                    if(paramTypes[j].isInstance(request))
                    {
                        key = i;
                        break;
                    }
                }
            }
        }

        try
        {
            if(key != -1)
            {
                // Invoked with the Request as its only argument, so a matched method with more
                // parameters throws IllegalArgumentException, which is not caught here.
                final Method targetMethod = allMethods[key];

                //whatever object has such method, we invoke it with this request
                targetMethod.invoke(targetClass, request);

                return mEmptyWebResourceResponse;
            }
            else
            {
                Logger.error("Unable to locate the method name ("+cba+") in the class: "+targetClass.getClass().getName());
            }
        }
        catch (java.lang.reflect.InvocationTargetException ite)
        {
            Logger.error(ite.toString());
        }
        catch (java.lang.IllegalAccessException iae)
        {
            Logger.error(iae.toString());
        }
        return null;
    }

    /*
    * @param _url a string representing a URL as harvested in shouldInterceptRequest() function
    * Note: currently we only handle requests that contain ADS_PROTOCOL
    * */
    boolean isVelmenixRequest(String _url)
    {
        return ( _url.indexOf(ADS_PROTOCOL) >= 0 );
    }

    /*
    * @param encoded a String that contains the URL Encoded version of a JSON object
    * @return a Request object that can be used by other utilities in the MSP layer.
    * */
    public MSPRequest processJSON(String encoded)
    {
        MSPRequest request = null;

        if(encoded == null || encoded.length() == 0){
            Logger.warning(" Unexpected arguments");
            return null;
        }
        try
        {
            //decode the string
            String sub = URLDecoder.decode(encoded, "UTF-8");
            if( sub != null && sub.length() > 0){
                // Keeps only what follows "advertisement/?"; callers pass only URLs that contain
                // it.
                int start = sub.indexOf(ADS_PROTOCOL) + ADS_PROTOCOL.length();

                if(start > 0)
                {
                    sub = sub.substring(start);

                    if(sub != null && sub.length() > 0){
                        // A null result means the text could not be split into fields, and
                        // processJSON then returns null.
                        request = AdsInteractiveUtils.splitIntoFields(sub);
                        if(request == null){
                            Logger.error("Unable to split the request into fields: "+sub);
                        }
                    } else
                        Logger.warning("Unable to remove the URL scheme.");
                }
                else
                    Logger.warning("Unable to locate the URL scheme.");
            } else
                Logger.warning("Unable to decode the url");
        }
        catch ( UnsupportedEncodingException | IllegalArgumentException unsupp )
        {
            Logger.error(unsupp.toString());
        }

        return request;
    }
}
