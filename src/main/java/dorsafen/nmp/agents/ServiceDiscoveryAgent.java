/*
 * Discovers UPnP services on the local network over SSDP and reports them to JavaScript through
 * the bridge as calls of the form callback.handleEvent(json). The first getNetworkServices call
 * opens an SSDPSocket, starts a receive thread, multicasts one M-SEARCH for ssdp:all, and after
 * WAIT_SECS seconds replies with the online services whose type the page asked for. Later calls
 * reply at once from the map. The receive thread turns search replies and alive/byebye
 * notifications into entries of mNetworkServices keyed by USN, with every thread that touches the
 * map locking on it, and fires the registered listener's onserviceavailable or
 * onserviceunavailable. Errors go through a Handler, so the error callback runs on the handler's
 * thread.
 */
package dorsafen.nmp.agents;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import dorsafen.nmp.webview.IJSBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ray.upnp.ssdp.SSDP;
import org.ray.upnp.ssdp.SSDPNotifyMsg;
import org.ray.upnp.ssdp.SSDPRespMsg;
import org.ray.upnp.ssdp.SSDPSearchMsg;
import org.ray.upnp.ssdp.SSDPSocket;

public class ServiceDiscoveryAgent {
    /**
     * Message tokens passed through postMessage; SDHandler compares msg.obj against them to choose
     * the success or error path.
     */
    private final String NETWORK_SERVICES_SUCCESS_CALLBACK = "NetworkServiceSuccessCallback";
    private final String NETWORK_SERVICES_ERROR_CALLBACK = "NetworkServiceErrorCallback";
	/**
	 * Only types starting with this prefix are kept, both from the page's request and from SSDP
	 * ST/NT headers, so a type under any other prefix is ignored.
	 */
	public static final String  SERVICE_TYPE_PREFIX = "urn:schemas-upnp-org:service:";
	public static final String SERVICE_ALL = "ssdp:all";
    /**
     * Header read to get max-age, which becomes the service's lifetime passed to NetworkService.
     */
    public static final String CACHE_CONTROL = "Cache-control";
	
	private IJSBridge mJsBridge;
	
	private SSDPSocket mSSDPSocket;

    private String mJsSuccessCallback;
    private String mJsErrorCallback;
	/**
	 * JavaScript object that receives onserviceavailable()/onserviceunavailable() calls; while it
	 * is null nobody is told of changes.
	 */
	private String mJsServicesEventListener;
    /**
     * Requested types with the "upnp:" prefix removed; rebuilt by each hasValidType call and used
     * by isRequiredType to filter what is reported.
     */
    private Vector<String> mTypes;
	/**
	 * USN-to-service map, written by ServiceAddThread and notifyServiceBye and read by
	 * handleSuccessCallbackEvent, each inside synchronized(mNetworkServices).
	 */
	private Map<String, NetworkService> mNetworkServices = new HashMap<String, NetworkService>();
	/**
	 * Non-null once discovery has started; whether it is set decides if getNetworkServices starts
	 * a search or answers from the map at once.
	 */
	private Thread mRespThread = null;
	/**
	 * Set by close to end the receive loop; the loop checks it only between receives, so close
	 * also closes the socket to break a blocked receive.
	 */
	private boolean stopRequested = false;
    /**
     * Error reported by the next handleErrorCallbackEvent; it is set just before the error token
     * is posted.
     */
    private NetworkServiceErrorCode mError;
	private JSONArray mServicesAsJSON = null;
	/**
	 * Seconds the first request waits for replies before answering; 5 gives a 5000 ms sleep.
	 */
	private static int WAIT_SECS = 5;
	
	/**
	 * Created on the constructing thread, so posted messages are handled on that thread's Looper.
	 */
	private Handler mNetworkServicesHandler = new SDHandler(this);

	static final String TAG = "ServiceDiscoveryAgent";
	/**
	 * The string values are written into the JavaScript error call as they are, without quotes.
	 */
	public enum NetworkServiceErrorCode {
    	PERMISSION_DENIED_ERR("PermissionDeniedError"),
    	UNKNOWN_TYPE_PREFIX_ERROR("UnknownTypePrefixError");
    	
    	private final String value;
    	
    	NetworkServiceErrorCode(String value) {
			this.value = value;
		}
    	
    	public String getValue() {
    		return value;
    	}
    };
    
    
    
	public ServiceDiscoveryAgent(IJSBridge xJsBridge) {
		Log.d(TAG, "Enter");
		this.mJsBridge = xJsBridge;
		mNetworkServices.clear();
		Log.d(TAG, "Leave");
	}
	
	/**
	 * Stops discovery: the interrupt and socket close make the blocking receive throw, which ends
	 * the receive thread, and clearing the map cancels each service's expiry task.
	 */
	public void close() {
		Log.d(TAG, "Enter");
		stopRequested = true;
		if(mRespThread != null) {
			mRespThread.interrupt();
			Log.d(TAG, "mSSDPSocket close");
			mSSDPSocket.close();
		}
        clearNetworkServices();
		Log.d(TAG, "Leave");
	}

    /**
     * Register an event listener that will receive NetworkService
     * events.
     * @param listener the javascript metod to call.
     */
	public void registerNetworkServicesEventListener(String listener) {
		mJsServicesEventListener = listener;
	}

    /**
     * Register an event listener that will receive events from the specified service.
     * @param service the service object/instance to which the registration applies.
     * @param listener the javascript metod to call.
     */
	public void registerNetworkServiceEventListener(String service, String listener) {
		// Looks the service up by the "id" field of the JSON string the page passes; a parse
		// failure or an unknown id leaves the listener unregistered, and nothing is reported.
		if (service != null)
		{
			String serviceid = null;
			Log.d(TAG, "service: " + service);
			try {
				JSONObject serviceobject = new JSONObject(service);
				serviceid = serviceobject.get("id").toString();
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			Log.d(TAG, "serviceid: " + serviceid);
			if (serviceid != null)
			{
				NetworkService s = mNetworkServices.get(serviceid);
				if (s != null)
				{
					s.registerNetworkServiceEventListener(mJsBridge, listener);
				}
			}
		}
	}


    /**
     * Gets the current set of services already discovered by the user agent.
     * @param serviceType a JSON array of the requested service types
     * @param successCallback the callback that will receive the result of the 
     * request. Callback parameters are a list of NetworkService objects.
     * @param errorCallback the callback that will receive an error if one occurs.
     * Callback parameter is a NetworkServiceErrorCode value.
     */
	public void getNetworkServices(String serviceType, String successCallback, String errorCallback) {
			Log.d(TAG, "Enter with serviceTypes: " + serviceType);
		    
		    
			// Stored first so that the error path and the delayed success path both use the latest
			// callback pair.
			mJsSuccessCallback = successCallback;
			mJsErrorCallback = errorCallback;

			// An invalid or empty type list fails with UnknownTypePrefixError before any network
			// work.
			if (!hasValidType(serviceType)) {
				mError = NetworkServiceErrorCode.UNKNOWN_TYPE_PREFIX_ERROR;
		   		postMessage(NETWORK_SERVICES_ERROR_CALLBACK);
				Log.e(TAG, "Leave with no one vaild type");
				return ;
			}
	    	if (mRespThread == null) {
	    		// With no network, replies at once with an empty array, as in
	    		// callback.handleEvent([]), and does not start discovery, so the next call tries
	    		// again.
	    		if (!mJsBridge.isNetworkAvailable()) {
                       mServicesAsJSON = new JSONArray();
                       String jscontent = mJsSuccessCallback + ".handleEvent(" + mServicesAsJSON + ")";
                       mJsBridge.loadJSOnUiThread(jscontent);
                        return;
                }
	    		try {
	    			
	    			// Failure to create the socket is reported as PermissionDeniedError.
	    			mSSDPSocket = new SSDPSocket();
	    		} catch (IOException e) {
	    			e.printStackTrace();
					mError = NetworkServiceErrorCode.PERMISSION_DENIED_ERR;
			   		postMessage(NETWORK_SERVICES_ERROR_CALLBACK);
					Log.e(TAG, "Leave with Could not create the SSDPSocket");
					return ;
	    		}
	    		
	    		// Started before the M-SEARCH is sent; it keeps reading replies and NOTIFY
	    		// messages until close.
	    		mRespThread = new SSDPSocketRecvThread();
	    		mRespThread.start();
	    		// Searches for every device and service; filtering by the requested types happens
	    		// only when reporting, so the map also holds services of other types.
	    		String ST = "ST:" + SERVICE_ALL;
	    		Log.i(TAG, "search: " + ST);
	    		SSDPSearchMsg search = new SSDPSearchMsg(ST);
	    		try {
					mSSDPSocket.send(search.toString());
				} catch (IOException e) {
					e.printStackTrace();
					mError = NetworkServiceErrorCode.PERMISSION_DENIED_ERR;
			   		postMessage(NETWORK_SERVICES_ERROR_CALLBACK);
					Log.e(TAG, "Leave with Could not send the SSDPSocket of m-search");
					return ;
				}
	    		// Timer thread: sleeps WAIT_SECS, then builds the reply on this thread itself
	    		// rather than through the Handler; an interrupt only ends the wait early.
	    		new Thread(new Runnable() {  
	                @Override
	                public void run() {  
	                		try {  
	   		        	     Log.e(TAG, "Start timer");
	                             Thread.sleep(WAIT_SECS * 1000);  
	                         } catch (InterruptedException e) {  
	                             e.printStackTrace();  
	                         }
	   		        	     Log.e(TAG, "End timer");
	                         handleSuccessCallbackEvent();
	                          
	                 }  
	          }).start(); 
	    	} else {
	    		// Discovery is already running, so the reply comes at once from whatever has been
	    		// collected so far.
	    		handleSuccessCallbackEvent();
	    	}
    	Log.d(TAG, "Leave");
	}
    
    /**
     * Stops each service's expiry task before dropping the entries, so no timer keeps running for
     * a service that is gone.
     */
    private void clearNetworkServices()
    {
        Map.Entry<String, NetworkService> entry;
        //We need to stop the expiry timer(s) on all the NetworkService objects
        for (Map.Entry<String, NetworkService> nSEntryVal : mNetworkServices.entrySet())
        {
            entry = nSEntryVal;
            NetworkService nS = entry.getValue();
            nS.stopExpiryTask();
        }
        mNetworkServices.clear();
    }

	/**
	 * Parses a JSON array of strings such as ["upnp:urn:schemas-upnp-org:service:AVTransport:1"],
	 * keeps the part after "upnp:" when it starts with SERVICE_TYPE_PREFIX, and returns true if at
	 * least one entry was kept; entries without "upnp:" are skipped silently.
	 */
	private boolean hasValidType(String jsServiceTypes) {
		boolean validTypeFound = false;
        JSONArray types = null;
        if (jsServiceTypes == null) {
        	return false;
        } else {
	        try {
	        	types = new JSONArray(jsServiceTypes);
	        } catch (JSONException e) {
	            e.printStackTrace();
	        	return false;
	        }
	        // Once the array parses, mTypes is replaced even if no entry proves valid, so a
	        // rejected request also empties the earlier filter.
	        mTypes = new Vector<String>();
	        for (int i = 0; i < types.length(); i++) {
                String sType = null;
				try {
					sType = types.getString(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
	        	Log.d(TAG, "jsServiceType : " + sType);
	        	int upnpIndex = sType.indexOf("upnp:");
	        	if (upnpIndex != -1) {
		        	String type = sType.substring(upnpIndex+"upnp:".length());
		        	if (isServiceType(type)) {
			        	Log.d(TAG, "type: " + type);
			        	mTypes.add(type);
			        	validTypeFound = true;
		        	} else {
			        	Log.w(TAG, "type: " + type + "is not service type, ignore.");
		        	}
	        	}
	        }
	        return validTypeFound;
        }
	}

	private boolean isServiceType(String type) {
		return type != null && type.startsWith(SERVICE_TYPE_PREFIX);
	}

	/**
	 * Hands the token to SDHandler, so the JavaScript callback runs on the handler's thread
	 * instead of the caller's.
	 */
	private void postMessage(String message) {
		Message msg = new Message();
		msg.obj = message;
		mNetworkServicesHandler.sendMessage(msg);
	}
	
	/**
	 * Holds the agent weakly so that pending messages do not keep it alive; if it has been
	 * collected, the message is dropped.
	 */
	static class SDHandler extends Handler {
		WeakReference<ServiceDiscoveryAgent> _agent;
		public SDHandler(ServiceDiscoveryAgent xAgent) {
			_agent = new WeakReference<ServiceDiscoveryAgent>(xAgent);
		}
		
		public void handleMessage(Message msg) {
			ServiceDiscoveryAgent sda = _agent.get();
            if(sda != null) {
		        if(msg.obj.toString().equals(sda.NETWORK_SERVICES_SUCCESS_CALLBACK)) {
                    sda.handleSuccessCallbackEvent();
                }
                else if(msg.obj.toString().equals(sda.NETWORK_SERVICES_ERROR_CALLBACK)) {
                    sda.handleErrorCallbackEvent();
                }
            }
		}
	}

	/**
	 * Builds a fresh array of every service that is online and of a requested type, serializes
	 * each with getServiceJsonObject, and calls successCallback.handleEvent(array); nothing is
	 * sent if no success callback is set.
	 */
	private void handleSuccessCallbackEvent() {
		Log.d(TAG, "Enter");
		if (mJsSuccessCallback != null) {
			mServicesAsJSON = new JSONArray();
			// Locks the map so the add and bye paths cannot change it during the iteration.
			synchronized (mNetworkServices) {
			for (Map.Entry<String, NetworkService> entry : mNetworkServices.entrySet()) {
			    String key = entry.getKey();
			    NetworkService value = entry.getValue();
			    Log.d(TAG,"key =" + key + " value = " + value);
			    if(value.isOnline() && isRequiredType(value.getType())){
			    	JSONObject json = value.getServiceJsonObject();
			    	mServicesAsJSON.put(json);
			    }
			}
			}
            String jscontent = mJsSuccessCallback + ".handleEvent(" + mServicesAsJSON + ")";
            Log.d(TAG, "SuccessCallback: " + jscontent);
            mJsBridge.loadJSOnUiThread(jscontent);
		}
		Log.d(TAG, "Leave");
	}
	
	private boolean isRequiredType(String type) {
		if (type != null && mTypes != null) {
			for (int i = 0; i < mTypes.size(); i++) {
				if (type.equals(mTypes.get(i))) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Emits a call such as cb.handleEvent(UnknownTypePrefixError); every post of the error token
	 * in this class sets mError first.
	 */
	private void handleErrorCallbackEvent() {
		if (mJsErrorCallback != null) {
            String jscontent = mJsErrorCallback + ".handleEvent(" + mError.getValue() + ")";
            Log.d(TAG, "ErrorCallback: " + jscontent);
            mJsBridge.loadJSOnUiThread(jscontent);
		}
	}
	
	/**
	 * Reads datagrams until stopRequested is set or receive throws; any IOException, including the
	 * one caused by close, ends the loop.
	 */
	private class SSDPSocketRecvThread extends Thread {
		public void run() {
			Log.d(TAG, "Enter");
			while(!stopRequested) {
				Log.d(TAG, "Theard running...");
				if(mSSDPSocket != null) {
				    try {
					DatagramPacket dp = mSSDPSocket.receive();
					processDatagramPacket(dp);															
				    } catch (IOException e) {
					Log.w(TAG, "mSSDPSocket.receive() failed or interrupted...");
					break;
				    }
				}
			}
			Log.d(TAG, "Leave");
		}
	}

	
	/**
	 * Ignores M-SEARCH requests from other hosts. Search replies carry the type in ST and
	 * notifications carry it in NT, and either is kept only under SERVICE_TYPE_PREFIX. The USN
	 * becomes the service id.
	 */
	private void processDatagramPacket(DatagramPacket dp) {
		String name = SSDP.parseStartLine(dp);
		Log.d(TAG, name);
		if("M-SEARCH * HTTP/1.1".equals(name)) {
	    	Log.d(TAG, "m-search ignore!");
	    } else {
	    	Log.d(TAG, "SSDPSocket: " + new String(dp.getData()));
	    	String usn = SSDP.parseHeaderValue(dp, "USN");
	    	String id = usn;
	    	String location = SSDP.parseHeaderValue(dp, "LOCATION");
	    	String cacheControl = SSDP.parseHeaderValue(dp, CACHE_CONTROL);
	    	Log.i(TAG, "id:usn: " + id);
	    	Log.i(TAG, "Location: " + location);
	    	Log.i(TAG, "Cache-control: " + cacheControl);
			if(SSDPRespMsg.isSSDPRespMsg(dp)) {
		    	String st = SSDP.parseHeaderValue(dp, "ST");
		    	Log.i(TAG, "type:st: " + st);
	    		String type = st;
	    		if (!isServiceType(type)) {
		    		Log.w(TAG, type + "  is not service type, ignore.");
	    		} else {
			    	// This is a SSDPSearch Reply
		    	    notifyServiceAlive(type, id, location, cacheControl);
	    		}
			} else if(SSDPNotifyMsg.isSSDPNotifyMsg(dp)) {
		    	String nt = SSDP.parseHeaderValue(dp, "NT");
		    	Log.i(TAG, "type:nt: " + nt);
		    	String type = nt;
	    		if (!isServiceType(type)) {
		    		Log.w(TAG, type + "  is not service type, ignore.");
	    		} else {
					// ssdp:alive takes the same path as a search reply, isByeByte removes the
					// service, and update notifications change nothing.
					if (SSDPNotifyMsg.isAlive(dp)) {
				    	notifyServiceAlive(type, id, location, cacheControl);
					} else if (SSDPNotifyMsg.isByeByte(dp)) {
				    	notifyServiceBye(type, id);
					} else if (SSDPNotifyMsg.isUpdate(dp)) {
						// update notifications are ignored
					}
	    		}
			}
	    }
	}

	/**
	 * Only an online service is taken offline, removed and announced to the listener; for an
	 * unknown id or an entry that is already offline, the call only logs or does nothing.
	 */
	private void notifyServiceBye(String type, String id) {
		Log.d(TAG, "Enter");
    	synchronized (mNetworkServices) {
    		if(mNetworkServices.containsKey(id)) {
				NetworkService service = mNetworkServices.get(id);
				if (service.isOnline()) {
					service.onServiceOffline();
					//on Bye msg, remove this service from services list.
					mNetworkServices.remove(id);
				    if (mJsServicesEventListener != null) {
		                String jscontent = mJsServicesEventListener + ".onserviceunavailable();";
		                mJsBridge.loadJSOnUiThread(jscontent);
				    }
				}
    		} else {
    			Log.w(TAG, "This service is not in map or has been removed: " + id);
    		}
		}
		Log.d(TAG, "Leave");
	}

	/**
	 * Extracts max-age from a header such as "max-age=1800": the '=' is at index 7, and the
	 * trimmed rest gives 1800. Without '=' the whole header is parsed, which fails for text such
	 * as "no-cache", and the announcement is ignored. A valid value goes to a new
	 * ServiceAddThread, so the receive loop returns at once.
	 */
	private void notifyServiceAlive(String type, String id, String location, String cacheControl) {
		if (cacheControl == null) {
			Log.w(TAG, "No Cache-control header for: " + id + ", ignore.");
			return;
		}
		int index = cacheControl.indexOf('=');
		String maxAge = cacheControl.substring(index+1).trim();
		int maxAgeValue;
		try {
			maxAgeValue = Integer.parseInt(maxAge);
		} catch (NumberFormatException e) {
			Log.w(TAG, "Invalid Cache-control header: " + cacheControl + ", ignore.");
			return;
		}
		new ServiceAddThread(type, id, location, maxAgeValue).start();
	}
	
	/**
	 * Adds or refreshes one service while holding the map lock.
	 */
	private class ServiceAddThread extends Thread {
		String type;
		String id;
		String location;
		int maxAge;
		
		public ServiceAddThread(String type, String id, String location, int maxAge) {
			Log.d(TAG, "Enter & Leave maxAge " + maxAge);
			this.type = type;
			this.id = id;
			this.location = location;
			this.maxAge = maxAge;
		}
		
		public void run() {
			Log.d(TAG, "Enter");
		
				synchronized (mNetworkServices) {
					if (mNetworkServices.containsKey(id)) {
						Log.i(TAG, "id: " + id + "has been added!");
						 // A known service that comes back from offline is announced again, but
						 // only if its type was requested; a service that is still online is just
						 // refreshed.
						 if (mJsServicesEventListener != null && !mNetworkServices.get(id).isOnline() && isRequiredType(type)) {
                                 String jscontent = mJsServicesEventListener + ".onserviceavailable()";
                                 Log.d(TAG, "onserviceavailable: " + jscontent);
                                 mJsBridge.loadJSOnUiThread(jscontent);
						  }
						NetworkService service = mNetworkServices.get(id);
						// onUpdate renews an online service with the new max-age; onServiceOnline
						// revives an offline one.
						if (service.isOnline()) {
							service.onUpdate(maxAge);
						} else {
							service.onServiceOnline(maxAge);
						}
					} else {
						// A new service is stored even when its type was not requested, so a later
						// request for that type can report it.
						NetworkService service = new NetworkService(type, id, location, maxAge);
						if (service != null) {
							Log.i(TAG, "Add " + service + "[" + id + "]");
							mNetworkServices.put(id, service);
							if (isRequiredType(type)) {
								  if (mJsServicesEventListener != null) {
				                                 String jscontent = mJsServicesEventListener + ".onserviceavailable()";
				                                 Log.d(TAG, "onserviceavailable: " + jscontent);
				                                 mJsBridge.loadJSOnUiThread(jscontent);
								  }
							}
						}
					}
				}
				Log.d(TAG, "Leave");
		}
	}
}
