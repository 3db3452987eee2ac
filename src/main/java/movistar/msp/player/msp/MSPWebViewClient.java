package movistar.msp.player.msp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Hashtable;

import movistar.msp.player.MainActivity;
import movistar.msp.player.storage.KeyValueStorage;
import movistar.msp.player.storage.SecureStorageAgent;
import movistar.msp.player.utils.LoggerProvider;
import movistar.msp.player.utils.Logger2;
import movistar.msp.player.utils.signon.BaseSignonManager;

import dorsafen.cpak.api.PakCore;

public class MSPWebViewClient extends WebViewClient {

    private static final String TAG = "PlayerApp " + MSPWebViewClient.class.getSimpleName();

    private Hashtable<String, Object> mClassMap;
    private IMSPAuraManager auraManager;
    private KeyValueStorage secureStorageAgent;

    // There is no return value needed for all of the MSP methods.
    private static WebResourceResponse mEmptyWebResourceResponse = null;
    private static String MSP_PROTOCOL = "msp/?";
    static {
        try {
            mEmptyWebResourceResponse =
                    new WebResourceResponse("application/json;", "UTF-8",
                    new ByteArrayInputStream("".getBytes("UTF-8")));

        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * This method receives a MSPRequest that must be already split into fields
     * using the MSPUtils.splitIntoFields() method.
     */
    WebResourceResponse invokeMethodForRequest(Object obj, MSPRequest request) {
        String methodName = "";
        int indexMethodFound = -1;

        methodName = request.getMethod();
        request.getParams();

        // Let's discover if there is any method name matching.
        Method[] mMethods = obj.getClass().getMethods();

        // NOTE: All the methods have to receive an MSPRequest as the only 
        //       parameter.
        for (int k = 0; k < mMethods.length && indexMethodFound == -1; k++) {
            if (mMethods[k] == null) {
                Logger2.warn(TAG, "null method at index " + k);
                continue;
            }

            // Just compare the name of the method.
            if (mMethods[k].getName().equalsIgnoreCase(methodName)) {
                // Let's verify the parameter types.
                Class<?>[] pTypes = mMethods[k].getParameterTypes();

                // Look for coincidences in the parameters.
                for (int i = 0; i < pTypes.length; i++) {
                    // Verify that a parameter with the right type has been 
                    // used.
                    if (pTypes[i].isInstance(request)) {
                        indexMethodFound = k;
                        break;
                    }
                }
            }
        }

        try {
            if (indexMethodFound != -1) {
                // Finally invoke the method in the MSP.
                mMethods[indexMethodFound].invoke(obj, request);
                return mEmptyWebResourceResponse;
            } else {
                Logger2.debug(TAG, "Unable to locate the method name (" + methodName +
                    ") in the class: " + obj.getClass().getName());
                return null;
            }
        } catch (InvocationTargetException e) {
            Logger2.error(TAG, e.toString());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Logger2.error(TAG, e.toString());
            e.printStackTrace();
        }

        // If an exception was generated a null WebResourceResponse must 
        // be returned.
        return null;
    }

    boolean isMSPRequest(String aUrl) {
        /* Current approach search for the MSP keyword on the url and 
           contain a MSPRequest */
        return (aUrl.indexOf(MSP_PROTOCOL) >= 0);
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger2.info(TAG, 
                "(" + url + ")");
    }
        
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        Logger2.info(TAG, 
                "(" + request + ")");
        super.onReceivedClientCertRequest(view, request);
    }
        
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Logger2.error(TAG, 
                "(" + request + "," + error + ")");
        super.onReceivedError(view, request, error);
    }
        
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        Logger2.info(TAG, 
                "(" + handler + "," + host + ")");
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }
        
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        Logger2.error(TAG, 
                "(" + request + "," + errorResponse + ")");
        super.onReceivedHttpError(view, request, errorResponse);
    }
        
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Logger2.error(TAG, 
                "(" + handler + "," + error + ")");
        super.onReceivedSslError(view, handler, error);
    }
    
    /**
     * This method process the JSON (intercepted) request and returns a 
     * MSPRequest if the request is properly formatted.
     * 
     * Otherwise it returns null.
     */
    public MSPRequest processJSON(String stringifiedData) {
        if ((stringifiedData == null) ||
            (stringifiedData.length() == 0)) {
            Logger2.warn(TAG, " Unexpected arguments");
            return null;
        }

        MSPRequest request = null;

        try {
            String resultado = URLDecoder.decode(stringifiedData, "UTF-8");
            
            // Verify the string is OK. 
            if ((resultado == null) || (resultado.length() <= 0)) {
                Logger2.warn(TAG, "Unable to decode the url");
                return null;
            }

            // Now remove the the scheme.
            int posicion = resultado.indexOf(MSP_PROTOCOL);
            if (posicion < 0) {
                Logger2.warn(TAG, "Unable to locate the URL scheme.");
                return null;
            }
            posicion += MSP_PROTOCOL.length();

            String result = resultado.substring(posicion, resultado.length());

            // Verify the string is OK.
            if ((result == null) || (result.length() <= 0)) {
                Logger2.warn(TAG, "Unable to remove the URL scheme.");
                return null;
            }
            
            request = MSPUtils.splitIntoFields(result, LoggerProvider.getLogger());

            if (request == null) {
                Logger2.error(TAG, "Unable to split the request into fields: " + result);
                return null;
            }

            return request;
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, e.toString());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            Logger2.error(TAG, e.toString());
        }

        // If an exception was generated a null request must be returned.
        return null;
    }

    /**
     * This method tries to execute the request tries to provide a callback 
     * using the MSP class and method name and stored in the MSP request.
     */
    WebResourceResponse processRequestAndCreateResponse(MSPRequest request) {
        Logger2.debug(TAG,
                "+(" + request + ")");
        // Find an instance of an object in mClassMap using the class name 
        // of the request.
        String classname = request.getClassName();
        if ((classname == null) || (classname.length() <= 0)) {
            Logger2.debug(TAG, "Unable to locate the class name in the Request: " + 
                    request);
            return null;
        }

        String methodname = request.getMethod();
        if ((methodname == null) || (methodname.length() <= 0)) {
            Logger2.debug(TAG, "Unable to locate the method of the class " + 
                classname + " name in the Request: " + request);
            return null;
        }

        Object classObj = mClassMap.get(classname);

        if (classObj != null) {
            //Once it has been found we can look for the method call.
            return invokeMethodForRequest(classObj, request);
        } else {
            Logger2.warn(TAG, "Unable to locate the mapped object named " + classname);
            Logger2.debug(TAG, "-(" + request + ") : null");
            return null;
        }
    }
    
    protected Hashtable<String, Object> setUpMSPAndMapObjects(MainActivity activity) {
        mClassMap = new Hashtable<String, Object>(); 
        
        // API Manager Initialization.
        MSPVideoManager mspVideoManager = MSPVideoManager.getMSPVideoManager();
        mspVideoManager.setActivity(activity);

        // Initialize the User manager
        MSPUserManager mspUserManager = MSPUserManager.getMSPUserManager();
        mspUserManager.init(activity);

        // Initialize the Secure Storage
        // Encapsulate and initialize the Android Agent for cPAK
        secureStorageAgent = new SecureStorageAgent(LoggerProvider.getLogger(), PakCore.getInstance());

        // Initialize the Download Manager 
        MSPDownloadManager mspDownloadManager = MSPDownloadManager.getMSPDownloadManager();
        mspDownloadManager.init(activity, secureStorageAgent);

        // Initialize the Signon Managers
        BaseSignonManager mspNativeSignonManager = MSPNativeSignonManager.getMSPNativeSignonManager();
        BaseSignonManager mspSignonManager = MSPSignonManager.getMSPSignonManager();

        //Initialize the MSP InfoManager
        MSPInfoManager infoManager = MSPInfoManager.getInstance();
        
        // Initialize the MSP LoginManager
        MSPLoginManager mspLoginManager = MSPLoginManager.getInstance();
        mspLoginManager.init(activity);

        //Init the mVersionName of the signon managers
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            mspNativeSignonManager.setmVersionName(pInfo.versionName);
            mspSignonManager.setmVersionName(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        
        // Initialize the MSP Network Statistics Manager
        MSPNetworkStatisticsManager mspNetworkStatisticsManager = MSPNetworkStatisticsManager.getMSPNetworkStatisticsManager();
        
        // Initialize the MSP SecureStorageManager
        MSPSecureStorage mspSecureStorage = MSPSecureStorage.getMSPSecureStorage();
        mspSecureStorage.setLogger(LoggerProvider.getLogger());
        mspSecureStorage.setmStorageAgent(secureStorageAgent);
        mspSecureStorage.setWebTarget(MSPWebTarget.getInstance());

        // Initialize the Link Manager
        MSPLinkManager mspLinkManager = MSPLinkManager.getMSPLinkManager();
        mspLinkManager.setLogger(LoggerProvider.getLogger());
        mspLinkManager.setWebTarget(MSPWebTarget.getInstance());

        // Map the objects reachable from the web page by class name.
        mClassMap.put("NetworkStatisticsManager", mspNetworkStatisticsManager);

        mClassMap.put("VideoManager", mspVideoManager);
        mClassMap.put("UserManager", mspUserManager);
        mClassMap.put("SecureStorageManager", mspSecureStorage);
        mClassMap.put("DownloadManager", mspDownloadManager);
        mClassMap.put("NativeSignonManager", mspNativeSignonManager);
        mClassMap.put("SignonManager", mspSignonManager);
        mClassMap.put("AURAManager", auraManager);
        mClassMap.put("LoginManager", mspLoginManager);
        mClassMap.put("InfoManager", infoManager);
        mClassMap.put("LinkManager", mspLinkManager);

        // CastManager
        MSPCastManager mspCastManager  = MSPCastManager.getMSPCastManager();
        mspCastManager.init(activity.getApplicationContext());
        mClassMap.put("CastManager", mspCastManager);
        
        return mClassMap;
    }

    public MSPWebViewClient(MainActivity activity, IMSPAuraManager aManager) {
        super();
        Logger2.verbose(TAG,
                "+");
        this.auraManager = aManager;
        mClassMap = setUpMSPAndMapObjects(activity);
        Logger2.verbose(TAG,
                "-");
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, 
            String aUrl) {
        WebResourceResponse webResourceResponse = null;

        if (isMSPRequest(aUrl)) {
            Logger2.info(TAG, "MSP URL request " + aUrl);           

            MSPRequest request = null;
            String dataToProcess = aUrl;
            if (aUrl.startsWith("http://")) {
                dataToProcess = aUrl.substring(7, aUrl.length());
            }

            request = processJSON(dataToProcess);

            if (request != null) {
                webResourceResponse = processRequestAndCreateResponse(request);
                if (webResourceResponse == null) {
                    Logger2.debug(TAG, " WebResourceResponse is null for " + 
                            request);
                }
            } else {
                Logger2.warn(TAG, " null Request " + aUrl);
            }
        } else {
            webResourceResponse = super.shouldInterceptRequest(view, aUrl);                
        }

        return webResourceResponse;
    }

}
