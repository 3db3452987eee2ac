/*
 * Runs sign-on as a chain of asynchronous HTTP steps through one shared instance and reports each
 * outcome as a string code through a SignonCallback. signon stores the login, password and
 * optional device name, then starts with signonByUser when DeviceContext.e().a() is empty or with
 * signonByMpDeviceId otherwise, and records that choice in userLogin. Each step hands its
 * arguments to createAsyncPost under its own method name, and httpResult switches on that name to
 * parse the reply and start the next step. The order is token, then initializeDevice unless
 * _initialized is set, then updateMpName, then signonByMpDeviceIdAndUser when userLogin is false,
 * and finally a call to AuthManager.
 */
package movistar.msp.player.msp;

import java.util.LinkedHashMap;
import java.util.Map;

import movistar.msp.player.aura.util.validation.SessionValidator;
import movistar.msp.player.config.EndPoint;
import movistar.msp.player.drm.DeviceContext;
import movistar.msp.player.common.ConfigManager;
import movistar.msp.player.common.Logger2;
import movistar.msp.player.common.LoggerProvider;
import movistar.msp.player.common.SessionSettings;
import movistar.msp.player.common.signon.AuthController;
import movistar.msp.player.common.signon.AuthManager;
import movistar.msp.player.common.base.BaseSignonManager;

import dorsafen.cpak.api.PakCoreDrmAgent;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implements InitDataListener; initDataProcessHandler forwards results to MSPLoginManager rather
 * than to the stored SignonCallback.
 */
public class MSPNativeSignonManager extends BaseSignonManager implements AuthManager.InitDataListener {
	private static final String TAG = "Movistarplus " + MSPNativeSignonManager.class.getSimpleName();
	
	/**
	 * Created lazily by getMSPNativeSignonManager; because the constructor is private, that method
	 * is the only way to obtain an instance.
	 */
	private static MSPNativeSignonManager _signonManager = null;
	/**
	 * Set on each signon call and used by every step to report failures, so renewToken and
	 * httpResult rely on signon having run first.
	 */
	private SignonCallback mSignoCallback = null;

	public static MSPNativeSignonManager getMSPNativeSignonManager() {
		if (_signonManager == null) {
			Logger2.c(TAG, "new MSPNativeSignonManager");
			_signonManager = new MSPNativeSignonManager();
		}
		return (_signonManager);
	}

	private MSPNativeSignonManager() {
		Logger2.d(TAG, " + Enter");
		Logger2.d(TAG, "-");
	}

	private int getJsonKeyNew(String responseJson, String key) {
		Logger2.d(TAG, "+");
		int retVal = -1;
		String resultKey = null;
		JSONObject jsonBodyObj;
		Logger2.c(TAG, "Complete JSON : " + responseJson);
		try {
			jsonBodyObj = new JSONObject(new JSONTokener(responseJson));
			if (jsonBodyObj.has("resultCode") && jsonBodyObj.getString("resultCode").compareTo("0") == 0) {

				if (key.compareTo("token") == 0) {
					if (jsonBodyObj.has(key) && !jsonBodyObj.isNull(key)) {
						setToken(jsonBodyObj.getString(key));
						Logger2.c(TAG, " token : " + jsonBodyObj.getString(key));
					}
				} else if (key.compareTo("resultCode:signonByMpDeviceIdAndUser") == 0) {
					resultKey = key.substring(0, key.indexOf(':'));

					if (jsonBodyObj.has(resultKey)) {
						if (jsonBodyObj.getString(resultKey).compareTo("0") == 0) {
							if (jsonBodyObj.has("token") && !jsonBodyObj.isNull("token")) {
								setToken(jsonBodyObj.getString("token"));
								Logger2.c(TAG, " token : " + jsonBodyObj.getString("token"));
							}
						}
					}
				} else if (key.compareTo("response:initializeDevice") == 0) {
					if (!jsonBodyObj.isNull("result")) {
						JSONObject resultObj = jsonBodyObj.getJSONObject("result");
						if (resultObj.has("status")) {
							Logger2.c(TAG, " status : " + resultObj.getString("status"));
							String status = resultObj.getString("status");
							String resultKeyStr = key.substring(0, key.indexOf(':'));
						}
					}
				} else if (key.compareTo("result:updateMpName") == 0) {
					resultKey = key.substring(0, key.indexOf(':'));
					if (jsonBodyObj.has(resultKey)) {
						Integer.parseInt(String.valueOf(jsonBodyObj.getString(resultKey)));
					}
				}

			} else {
				resultKey = jsonBodyObj.getString("resultCode");
				Logger2.b(TAG, " result field : " + jsonBodyObj.getString("result"));

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger2.d(TAG, "-");
		return (retVal);
	}

	/**
	 * Runs after a successful token reply while _initialized is false, and its reply is handled as
	 * case 2 in httpResult. A missing agent, an empty payload or a missing endpoint ends the chain
	 * with INITIALIZE_DEVICE.
	 */
	private void initializeDevice() {
		Logger2.d(TAG, "+");
		Map<String, Object> map;
		PakCoreDrmAgent drmAgent = DeviceContext.e().b();

		String payload = null;
		if (drmAgent == null) {
			Logger2.c(TAG, "Unexpected invalid drmAgent.");
			mSignoCallback.completionHandlerSignonProcess("INITIALIZE_DEVICE", null);
			return;
		}
		String initializationPayload = drmAgent.getInitializationPayloadForServer();
		if (initializationPayload == null || initializationPayload.isEmpty()) {
			Logger2.b(TAG, "InitializationPayload is invalid, initialize failed");
			mSignoCallback.completionHandlerSignonProcess("INITIALIZE_DEVICE", null);
			return;
		}
		payload = changeCharactersToProperPayload(initializationPayload);

		// LinkedHashMap keeps insertion order, so the arguments go out as arg0, arg1, arg2 and
		// then token.
		map = new LinkedHashMap<String, Object>();
		map.put("arg0", mVersionName);
		map.put("arg1", "Android");
		map.put("arg2", payload);
		map.put("token", SessionSettings.h().e());

		EndPoint endPoint;
		endPoint = ConfigManager.b().a("prisa\\/prisatv\\/vod\\/quative3", "initializeDevice");
		if (endPoint != null) {
			createAsyncPost(map, endPoint.a(), "initializeDevice", -1);
		} else {
			// With no configured endpoint the chain ends with INITIALIZE_DEVICE.
			Logger2.b(TAG, " endPoint doesn't exist !");
			mSignoCallback.completionHandlerSignonProcess("INITIALIZE_DEVICE", null);
		}
		Logger2.d(TAG, "-");

	}

	private void senjjjdResponseCode(int retCode) {
		// Builds a response from the result code and passes it to the web callback
		Logger2.c(TAG, "responseCode : " + retCode);
		JSONObject result = MSPUtils.JSONResponse(retCode, LoggerProvider.a());
		MSPWebTarget.getInstance().callCallback(mCallback, result.toString(), LoggerProvider.a());
	}

	/**
	 * First step when DeviceContext.e().a() is non-empty at signon, and also used by renewToken
	 * when userLogin is true; its reply shares the token branch of httpResult with signonByUser.
	 */
	private void signonByMpDeviceId() {
		Logger2.d(TAG, " +");

		// An empty value fails before any request is built and is reported as INVALID_DEVICE_ID.
		if (DeviceContext.e().a().isEmpty()) {
			Logger2.c(TAG, " Unexpected invalid deviceId.");
			mSignoCallback.completionHandlerSignonProcess("INVALID_DEVICE_ID", null);
			return;
		}

		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("arg0", DeviceContext.e().a());
		EndPoint endPoint;
		endPoint = ConfigManager.b().a("prisa\\/prisatv\\/vod\\/quative3", "signonByMpDeviceId");
		if (endPoint != null) {
			createAsyncPost(map, endPoint.a(), "signonByMpDeviceId", 20000);
		} else {
			Logger2.b(TAG, " endPoint doesn't exist !");
		}

		Logger2.d(TAG, " -");
	}

	/**
	 * Reached only after updateMpName succeeds while userLogin is false, which means signon
	 * started with signonByUser; its reply is handled as case 4.
	 */
	private void signonByMpDeviceIdAndUser() {
		Logger2.d(TAG, " + ");

		if (DeviceContext.e().a().isEmpty()) {
			Logger2.c(TAG, " Unexpected invalid deviceId.");
			mSignoCallback.completionHandlerSignonProcess("INVALID_DEVICE_ID", null);
			return;
		}
		// A null user name or password fails with SIGNON_BY_USER before anything is sent; an empty
		// string is not rejected here.
		if (mUserName == null) {
			Logger2.c(TAG, " Invalid userName.");
			mSignoCallback.completionHandlerSignonProcess("SIGNON_BY_USER", null);
			return;
		}
		if (mPassword == null) {
			Logger2.c(TAG, " Invalid password.");
			mSignoCallback.completionHandlerSignonProcess("SIGNON_BY_USER", null);
			return;
		}

		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("arg0", DeviceContext.e().a());
		map.put("arg1", mUserName);
		map.put("arg2", mPassword);
		EndPoint endPoint;
		endPoint = ConfigManager.b().a("prisa\\/prisatv\\/vod\\/quative3", "signonByMpDeviceIdAndUser");
		if (endPoint != null) {
			createAsyncPost(map, endPoint.a(), "signonByMpDeviceIdAndUser", -1);
		} else {
			Logger2.b(TAG, " endPoint doesn't exist !");
		}
		Logger2.d(TAG, " - ");
	}

	/**
	 * Reached after a token reply when _initialized is already true, or once the DRM agent is
	 * READY. It needs a non-empty DeviceContext value, a device name accepted by signon and a
	 * non-null session token, and fails with INVALID_DEVICE_ID, SET_DEVICE_NAME or
	 * ERROR_SIGNON_FAILED respectively.
	 */
	private void updateMpName() {
		Logger2.d(TAG, " + ");
		if (DeviceContext.e().a().isEmpty()) {
			Logger2.c(TAG, " Unexpected invalid deviceId.");
			mSignoCallback.completionHandlerSignonProcess("INVALID_DEVICE_ID", null);
			return;
		}
		if (mDeviceName == null) {
			Logger2.c(TAG, " Unexpected invalid deviceName.");
			mSignoCallback.completionHandlerSignonProcess("SET_DEVICE_NAME", null);
			return;
		}
		if (SessionSettings.h().e() == null) {
			Logger2.c(TAG, " Unexpected invalid token.");
			mSignoCallback.completionHandlerSignonProcess("ERROR_SIGNON_FAILED", null);
			return;
		}

		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("arg0", DeviceContext.e().a());
		map.put("arg1", mDeviceName);
		map.put("token", SessionSettings.h().e());

		EndPoint endPoint;
		endPoint = ConfigManager.b().a("prisa\\/prisatv\\/vod\\/quative3", "updateMpName");
		if (endPoint != null) {
			createAsyncPost(map, endPoint.a(), "updateMpName", -1);
		} else {
			Logger2.b(TAG, " endPoint doesn't exist !");
		}
		Logger2.d(TAG, " -");
	}

	/**
	 * Receives each asynchronous reply as a map holding response, method and responseCode, and
	 * routes it by the method name that was given to createAsyncPost. A null response, any status
	 * other than 200, or a method name outside the five known ones ends the chain with
	 * ERROR_SIGNON_FAILED.
	 */
	public void httpResult(Map urlmap) {
		Logger2.d(TAG, "+");
		StringBuilder response = (StringBuilder) urlmap.get("response");
		String method = (String) urlmap.get("method");
		Integer responseCode = (Integer) urlmap.get("responseCode");
		int ret = 0;

		if (response != null) {
			if (responseCode == 200) {
				int m = -1;
				switch (method) {
					case "signonByUser":
						m = 0;
						break;
					case "signonByMpDeviceId":
						m = 1;
						break;
					case "initializeDevice":
						m = 2;
						break;
					case "updateMpName":
						m = 3;
						break;
					case "signonByMpDeviceIdAndUser":
						m = 4;
						break;
				}
				// Steps 0 and 1 share one branch because both replies are checked for the token.
				switch (m) {
					case 0:
					case 1:

						ret = getJsonKey(response.toString(), "token");
						// A getJsonKey result of 0 continues the chain. A result of 4 becomes
						// MEDIA_PLAYER_NOT_FOUND, and any other value is passed on as data, so a
						// result of 7 reports ("ERROR_SIGNON_FAILED", 7).
						if (ret != 0) {
							if (ret == 4) {
								// MPD not found
								Logger2.c(TAG, " result : " + ret);
								mSignoCallback.completionHandlerSignonProcess("MEDIA_PLAYER_NOT_FOUND", null);
							} else {
								Logger2.c(TAG, " result : " + ret);
								mSignoCallback.completionHandlerSignonProcess("ERROR_SIGNON_FAILED", ret);
							}
						} else {
							// _initialized decides whether the DRM initialization round trip is
							// needed; once it is true, later sign-ons and renewals go straight to
							// updateMpName.
							if (!_initialized)
								initializeDevice();
							else
								updateMpName();
						}
						break;
					case 2:
						ret = getJsonKey(response.toString(), "response:initializeDevice");

						// A non-zero result hands over to AuthController.i().b() instead of
						// reporting through mSignoCallback.
						if (ret != 0) {
							Logger2.c(TAG, " result : " + ret);
							AuthController.i().b();

						} else {
							// A null secrets value ends the chain with INITIALIZE_DEVICE before
							// the agent is touched.
							if (secrets == null) {
								Logger2.b(TAG, " Unexpected Error with Secrets");
								mSignoCallback.completionHandlerSignonProcess("INITIALIZE_DEVICE", null);
								break;

							}

							Logger2.c(TAG, " Initializing the PakCore with Secrets");
							PakCoreDrmAgent drmAgent = DeviceContext.e().b();
							drmAgent.initialize(secrets);
							if (drmAgent.getState() != PakCoreDrmAgent.EPakState.READY) {
								new DeviceContext.InitializeListener() {
									@Override
									public void onInitializeComplete(boolean successful) {
										Logger2.b(TAG, " EPakState is : " + DeviceContext.e().b().getState());
										if (DeviceContext.e().b().getState() == PakCoreDrmAgent.EPakState.READY) {
											_initialized = true;
											updateMpName();
										}
									}
								};
							} else {
								// In Some cases the Initialization works fine so no callback is needed
								_initialized = true;
								updateMpName();
							}
						}
						break;

					case 3:
						ret = getJsonKey(response.toString(), "result:updateMpName");

						// After a successful name update, userLogin selects the ending. False
						// sends the stored user name and password through
						// signonByMpDeviceIdAndUser, and true calls AuthManager directly.
						if (ret != 0) {
							Logger2.c(TAG, " result : " + ret);
							mSignoCallback.completionHandlerSignonProcess("SET_DEVICE_NAME", null);
						} else {
							// success
							if (!userLogin)
								signonByMpDeviceIdAndUser();
							else {
								Logger2.c(TAG, " result : " + ret);
								AuthManager.b().a(this, appContext);
							}
						}
						break;
					case 4:
						ret = getJsonKey(response.toString(), "resultCode:signonByMpDeviceIdAndUser");

						if (ret != 0) {
							Logger2.c(TAG, " result : " + ret);
							mSignoCallback.completionHandlerSignonProcess("SIGNON_BY_USER_DEVICE_ID", null);
						} else {
							Logger2.c(TAG, " Final result : " + ret);
							AuthManager.b().a(this, appContext);
						}
						break;

					default:
						Logger2.b(TAG, " result : " + "ERROR_SIGNON_FAILED");
						mSignoCallback.completionHandlerSignonProcess("ERROR_SIGNON_FAILED", null);
						break;

				}

			} else {
				// responseCode != 200
				mSignoCallback.completionHandlerSignonProcess("ERROR_SIGNON_FAILED", null);
			}
		} else {
			// response is null
			mSignoCallback.completionHandlerSignonProcess("ERROR_SIGNON_FAILED", null);
			return;
		}

		Logger2.d(TAG, "-");
	}

	/**
	 * Maps the state to a result for MSPLoginManager. State 0 passes initData on with
	 * INITDATA_SUCCESS, 404 becomes MEDIA_PLAYER_NOT_FOUND with no data, and any other value, such
	 * as 500, becomes INITDATA_ERROR.
	 */
	@Override
	public void initDataProcessHandler(int state, Object initData) {
		Logger2.d(TAG, " +");

		switch (state) {
			case 0:
				MSPLoginManager.getInstance().completionHandlerSignonProcess("INITDATA_SUCCESS", initData);
				break;
			case 404:
				MSPLoginManager.getInstance().completionHandlerSignonProcess("MEDIA_PLAYER_NOT_FOUND", null);
				break;
			default:
				MSPLoginManager.getInstance().completionHandlerSignonProcess("INITDATA_ERROR", null);
		}

	}

	/**
	 * Repeats the first sign-on step, using the userLogin choice made by the last signon call,
	 * after storing the request's callback in mCallback. The chain then continues through
	 * httpResult as on a first sign-on, but skips initializeDevice once _initialized is true.
	 */
	public void renewToken(MSPRequest request) {
		Logger2.d(TAG, "+" + "(" + request + ")");
		if (request.getCallback() != null) {
			mCallback = request.getCallback();
		} else {
			mSignoCallback.completionHandlerSignonProcess("ERROR_SIGNON_FAILED", null);
			return;
		}
		if (userLogin)
			signonByMpDeviceId();
		else
			signonByUser();
	}

	/**
	 * Receives every outcome of the chain as a result string plus optional data, such as a
	 * non-zero getJsonKey code.
	 */
	public interface SignonCallback {
		public void completionHandlerSignonProcess(String result, Object data);
	}

	/**
	 * Sets usingNativeSignon, keeps the credentials for later steps and replaces any earlier
	 * callback before the first request goes out.
	 */
	public void signon(String login, String pass, String deviceName, final SignonCallback signonCallback) {
		Logger2.d(TAG, "+");
		BaseSignonManager.usingNativeSignon = true;
		mSignoCallback = signonCallback;
		
		mUserName = login;
		mPassword = pass;
		
		// A device name that SessionValidator.b rejects leaves mDeviceName unchanged, so if it is
		// still null, updateMpName later fails with SET_DEVICE_NAME.
		if (SessionValidator.b(deviceName)) {
			mDeviceName = deviceName;
		}
		Logger2.a(TAG, " login : " + mUserName);
		// The password is masked in the log, which shows only whether it is null.
		Logger2.a(TAG, " pass : " + (mPassword == null ? "null" : "****"));
		Logger2.a(TAG, " deviceName : " + mDeviceName);
		
		// An empty value starts with signonByUser and sets userLogin to false, so the
		// user-and-device step runs after updateMpName. Otherwise signonByMpDeviceId runs, and
		// userLogin set to true skips that step.
		if (DeviceContext.e().a().isEmpty()) {
			userLogin = false;
			signonByUser();
		} else {
			userLogin = true;
			signonByMpDeviceId();
		}
		Logger2.d(TAG, " - Exit");

	}

}
