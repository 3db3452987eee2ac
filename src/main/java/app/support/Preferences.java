/*
 * Persists settings as typed key-value pairs in one private SharedPreferences file. Public getters
 * and setters fix each key and delegate to protected typed helpers, which fetch the file through
 * getPreferences and, for writes, get a fresh Editor from edit. Most writes commit synchronously
 * and report success, while setDeviceId applies asynchronously. Enum settings are stored by name
 * and parsed back with valueOf, and the log level is stored as its int and mapped through
 * Logger.toLogLevel.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import app.push.data.AssignStatus;
import app.push.data.LifecycleEvent;
import app.push.data.LogLevel;
import app.push.data.ThreadMode;

/**
 * Static accessors over the single preferences file "com.oblazo.prefs". With a null context,
 * getters return their default (null, false, 0, 0.0f or 0L) and put* methods return false. The
 * static preferences field is overwritten on every getter call; remove and the put* helpers keep
 * their editor in a local variable.
 */
public class Preferences {

    private static SharedPreferences preferences;
    private static Editor editor;

	public static String getProductName(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.productName");
	}

	public static String getProductVersion(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.productVersion");
	}

	public static String getPublicKey(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.publicKey");
	}

	public static String getSecureSendingAppPublicKey(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.secureSendingAppPublicKey");
	}

	public static boolean isPrivateSecuredData(Context context){
		return getBoolean(context, "com.oblazo.prefs.privateSecuredData");
	}

	public static int getServiceSyncTime(Context mContext) {
		return getInt(mContext, "com.oblazo.prefs.serviceSyncTime");
	}

	public static long getServiceTimeStamp(Context mContext) {
		return getLong(mContext, "com.oblazo.prefs.serviceTimeStamp");
	}

	/**
	 * A missing key gives null. A key holding a non-string value makes SharedPreferences throw
	 * ClassCastException, and the other typed getters behave the same way for their types.
	 */
	protected static String getString(Context mContext, String key) {
		String value = null;
        preferences = getPreferences(mContext);
		if (preferences != null) {
			value = preferences.getString(key, null);
		}
		return value;
	}

	public static int getTimeoutRequests(Context mContext){
		// The key has no "com.oblazo.prefs" prefix. Reads and writes must use this exact
		// string, or stored values are no longer found.
		return getInt(mContext, ".timeoutRequests");
	}

	/**
	 * Uses the same dot-prefixed key as setAvoidCypher. It is false when unset, so
	 * DeviceUtils.computeHmac hashes by default.
	 */
	public static boolean isAvoidCypher(Context mContext){
		return getBoolean(mContext, ".avoidCypher");
	}

	public static boolean isBackgroundRequestsDisabled(Context context){
		return getBoolean(context, "com.oblazo.prefs.backgroundRequestsDisabled");
	}

	/**
	 * Returns NO_ASSIGN when the key is missing. The stored text is the constant name written by
	 * setConfigurationRemoteBackgroundDisabled, and valueOf throws IllegalArgumentException for
	 * any other text.
	 */
	public static AssignStatus getConfigurationRemoteBackgroundDisabled(Context mContext) {
		AssignStatus status = AssignStatus.NO_ASSIGN;
		if (getString(mContext, "com.oblazo.prefs.configurationRemoteBackgroundDisabled") != null) {
			status = AssignStatus.valueOf(getString(mContext, "com.oblazo.prefs.configurationRemoteBackgroundDisabled"));
		}
		return status;
	}

	public static boolean isInAppEnabled(Context mContext){
		return getBoolean(mContext, ".inAppEnabled");
	}

	/**
	 * Dot-prefixed key, like the in-app flag. It reads false when never set.
	 */
	public static boolean isPushDisabled(Context mContext){
		return getBoolean(mContext, ".pushDisabled");
	}

	/**
	 * commit writes synchronously, but its result is dropped here, so callers cannot detect a
	 * failed removal.
	 */
	public static void remove(Context mContext, String key) {
        Editor editor = edit(mContext);
		if (editor != null) {
			editor.remove(key);
			editor.commit();
		}
	}

	/**
	 * Read back by isApiEnabled, which treats only -1 as disabled.
	 */
	public static boolean setApiEnabled(Context mContext, int apiEnabled) {
		return putInt(mContext, "com.oblazo.prefs.apiEnabled", apiEnabled);
	}

	public static boolean setApiURL(Context mContext, String apiURL) {
		return putString(mContext, "com.oblazo.prefs.apiURL", apiURL);
	}

	public static boolean setAppKey(Context mContext, String appKey) {
		return putString(mContext, "com.oblazo.prefs.appKey", appKey);
	}

	public static boolean setAvoidCypher(Context mContext, boolean enabled){
		return putBoolean(mContext, ".avoidCypher", enabled);
	}

	public static void setBackgroundRequestsDisabled(Context mContext, boolean enabled){
		putBoolean(mContext, "com.oblazo.prefs.backgroundRequestsDisabled", enabled);
	}

	/**
	 * Each put helper takes its own Editor and commits at once. It returns false for a null
	 * context or a failed write.
	 */
	protected static boolean putBoolean(Context mContext, String key, boolean value) {
        Editor editor = edit(mContext);
		if (editor != null) {
			editor.putBoolean(key, value);
			return editor.commit();
		}
		return false;
	}

	/**
	 * Stores status.name(). A null status throws NullPointerException before anything is written.
	 */
	public static void setConfigurationRemoteBackgroundDisabled(Context mContext, AssignStatus status) {
		putString(mContext, "com.oblazo.prefs.configurationRemoteBackgroundDisabled", status.name());
	}

	public static boolean setDefaultActivity(Context mContext, String defaultActivity) {
		return putString(mContext, "com.oblazo.prefs.defaultActivity", defaultActivity);
	}

	public static void setDeviceId(Context mContext, String deviceId) {
		// Values that are null, empty, the text "null" or shorter than 8 characters are ignored.
		// For example, "abc1234" (7 characters) leaves the stored id unchanged.
		if (deviceId == null
				|| deviceId.equals("")
				|| deviceId.equals("null")
				|| deviceId.length() < 8) {
			return;
		}

        Editor editor = edit(mContext);
        if (editor != null) {
			// apply updates the in-memory values at once and writes to disk in the background
			// without reporting a result.
			editor.putString("com.oblazo.prefs.deviceId", deviceId).apply();
		}
        // Copies the accepted id into the in-app and live-activity keys, so all three match after
        // a valid call.
        setInAppDeviceId(mContext, deviceId);
        setLiveActivityDeviceId(mContext, deviceId);
	}

	public static boolean setExternalId(Context mContext, String externalId) {
		// A null id removes the key and reports true without checking whether the removal took
		// place.
		if (externalId == null) {
			remove(mContext, "com.oblazo.prefs.externalId");
			return true;
		}
		return putString(mContext, "com.oblazo.prefs.externalId", externalId);
	}

    protected static boolean putFloat(Context mContext, String key, float value) {
        Editor editor =  edit(mContext);
        if (editor != null) {
            editor.putFloat(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * getInt defaults to 0, so an unset key reads as enabled. Only a stored -1, as written by
     * setApiEnabled(context, -1), returns false.
     */
    public static boolean isApiEnabled(Context mContext) {
		return getInt(mContext, "com.oblazo.prefs.apiEnabled") != -1;
	}

	public static boolean setHarmonyEnabled(Context mContext, boolean harmonyEnabled) {
		return putBoolean(mContext, "com.oblazo.prefs.harmonyEnabled", harmonyEnabled);
	}

	public static String getApiURL(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.apiURL");
	}

	public static boolean setInAppEnabled(Context mContext, boolean inAppEnabled){
		return putBoolean(mContext, ".inAppEnabled", inAppEnabled);
	}

	public static String getAppKey(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.appKey");
	}

	/**
	 * The key runs the prefix straight into the name with no dot. getInAppDeviceId reads this
	 * exact string, so the two must change together, and the live-activity key follows the same
	 * pattern.
	 */
	public static void setInAppDeviceId(Context mContext, String deviceId) {
		putString(mContext, "com.oblazo.prefsinAppDeviceId", deviceId);
	}

	protected static boolean getBoolean(Context mContext, String key) {
		boolean value = false;
        preferences = getPreferences(mContext);
		if (preferences != null) {
			value = preferences.getBoolean(key, false);
		}
		return value;
	}

	/**
	 * The key is used exactly as spelled, so any reader must use the identical string.
	 */
	public static boolean setInboxApiURL(Context mContext, String apiURL) {
		return putString(mContext, "com.oblazo.prefs.InboxAPpiURL", apiURL);
	}

	public static String getDefaultActivity(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.defaultActivity");
	}

	public static boolean setInboxAuthMode(Context mContext, String authMode) {
		return putString(mContext, "com.oblazo.prefs.inboxAuthMode", authMode);
	}

	public static String getDeviceId(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.deviceId");
	}

    protected static boolean putInt(Context mContext, String key, int value) {
        Editor editor = edit(mContext);
        if (editor != null) {
            editor.putInt(key, value);
            return editor.commit();
        }
        return false;
    }

    /**
     * Returns a new Editor on each call, or null for a null context. Its changes stay invisible to
     * readers until commit or apply.
     */
    protected static Editor edit(Context mContext) {
        preferences = getPreferences(mContext);
        if (preferences != null) {
            return preferences.edit();
        }
        return null;
    }

    public static void setLiveActivityDeviceId(Context mContext, String deviceId) {
		putString(mContext, "com.oblazo.prefsliveActivityDeviceId", deviceId);
	}

    public static ThreadMode getExecutorType(Context mContext){
		ThreadMode executorThread;
		// An unset key reads 0, and like any value outside 1 to 5 it selects EXECUTOR_THREAD.
		int execType = getInt(mContext,"com.oblazo.prefs.executorType");

        executorThread = switch (execType) {
            case 1 -> ThreadMode.THREAD;
            case 2 -> ThreadMode.ASYNC_RUNNABLE;
            case 3 -> ThreadMode.ASYNC_BACKGROUND;
            case 4 -> ThreadMode.ASYNC_EXECUTOR;
            case 5 -> ThreadMode.EXECUTOR_RUNNABLE;
            default -> ThreadMode.EXECUTOR_THREAD;
        };

        return executorThread;
    }

    public static boolean setLocationAccuracy(Context mContext, int locationAccuracy) {
        return putInt(mContext, "com.oblazo.prefs.locationAccuracy", locationAccuracy);
    }

    public static String getExternalId(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.externalId");
	}

	public static boolean setLocationDistance(Context mContext, int locationDistance) {
		return putInt(mContext, "com.oblazo.prefs.locationDistance", locationDistance);
    }


	protected static float getFloat(Context mContext, String key) {
		float value = 0.0f;
        preferences = getPreferences(mContext);
		if (preferences != null) {
			value = preferences.getFloat(key, 0.0f);
		}
		return value;
	}

	public static boolean setLocationEnabled(Context mContext, boolean locationEnabled) {
		return putBoolean(mContext, "com.oblazo.prefs.locationEnabled", locationEnabled);
    }

	public static boolean isHarmonyEnabled(Context mContext) {
		return getBoolean(mContext, "com.oblazo.prefs.harmonyEnabled");
    }

	/**
	 * Coordinates are kept as float, so at a magnitude like 40 only about five decimal places
	 * survive the round trip.
	 */
	public static boolean setLocationLatitude(Context mContext, float locationEnabled) {
		return putFloat(mContext, "com.oblazo.prefs.locationLatitude", locationEnabled);
    }

	public static String getInAppDeviceId(Context mContext) {
		return getString(mContext, "com.oblazo.prefsinAppDeviceId");
	}

	public static boolean setLocationLongitude(Context mContext, float locationEnabled) {
		return putFloat(mContext, "com.oblazo.prefs.locationLongitude", locationEnabled);
    }

	protected static int getInt(Context mContext, String key) {
		int value = 0;
        preferences = getPreferences(mContext);
		if (preferences != null) {
			value = preferences.getInt(key, 0);
		}
		return value;
	}

	public static boolean setLocationUpdateMinutes(Context mContext, int locationEnabled) {
		return putInt(mContext, "com.oblazo.prefs.locationUpdateMinutes", locationEnabled);
    }

	/**
	 * Unlike getInt, a missing key yields -1, which lets a caller tell an unset key apart from a
	 * stored 0.
	 */
	protected static int getIntOrMinusOne(Context mContext, String key) {
		int value = -1;
        preferences = getPreferences(mContext);
		if (preferences != null) {
			value = preferences.getInt(key, -1);
		}
		return value;
	}

	public static boolean setLogLevel(Context mContext, LogLevel logLevel) {
		return putInt(mContext, "com.oblazo.prefs.logLevel", logLevel.getLevel());
    }

	public static int getLocationDistance(Context mContext) {
		return getInt(mContext, "com.oblazo.prefs.locationDistance");
    }

	protected static boolean putLong(Context mContext, String key, long value) {
        Editor editor = edit(mContext);
        if (editor != null) {
            editor.putLong(key, value);
			return editor.commit();
        }
		return false;
	}

	public static boolean isLocationEnabled(Context mContext) {
		return getBoolean(mContext, "com.oblazo.prefs.locationEnabled");
    }

	public static boolean setMaintenanceEnd(Context mContext, String maintenanceEnd) {
		return putString(mContext, "com.oblazo.prefs.maintenanceEnd", maintenanceEnd);
    }

	/**
	 * Returns 0.0f when unset, which is indistinguishable from a stored coordinate of zero.
	 */
	public static float getLocationLatitude(Context mContext) {
		return getFloat(mContext, "com.oblazo.prefs.locationLatitude");
    }

	public static boolean setMaintenanceStart(Context mContext, String maintenanceStart) {
		return putString(mContext, "com.oblazo.prefs.maintenanceStart", maintenanceStart);
    }

	public static float getLocationLongitude(Context mContext) {
		return getFloat(mContext, "com.oblazo.prefs.locationLongitude");
    }

    /**
     * Stores name() for getObserverState to parse. A null event throws NullPointerException before
     * any write.
     */
    public static boolean setObserverState(Context mContext, LifecycleEvent observerEvent) {
        return putString(mContext, "com.oblazo.prefs.observerState", observerEvent.name());
    }

	public static int getLocationUpdateMinutes(Context mContext) {
		return getInt(mContext, "com.oblazo.prefs.locationUpdateMinutes");
    }

	public static boolean setProductName(Context mContext, String productName) {
		return putString(mContext, "com.oblazo.prefs.productName", productName);
	}

	/**
	 * An unset key reads 0, which Logger.toLogLevel turns into DEBUG.
	 */
	public static LogLevel getLogLevel(Context mContext){
		return Logger.toLogLevel(getInt(mContext,"com.oblazo.prefs.logLevel"));
	}

	public static boolean setProductVersion(Context mContext, String productVersion) {
		return putString(mContext, "com.oblazo.prefs.productVersion", productVersion);
    }

	/**
	 * Returns 0L when unset, so a never-stored timestamp looks the same as a stored 0.
	 */
	protected static long getLong(Context mContext, String key) {
		long value = 0;
        preferences = getPreferences(mContext);
		if (preferences != null) {
			value = preferences.getLong(key, 0);
		}
		return value;
	}

	public static boolean setSecureSendingAppPublicKey(Context mContext, String publicKey) {
		return putString(mContext, "com.oblazo.prefs.secureSendingAppPublicKey", publicKey);
	}

	public static String getMaintenanceEnd(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.maintenanceEnd");
    }

	public static boolean setPrivateSecuredData(Context context, boolean privateSecuredData){
		return putBoolean(context, "com.oblazo.prefs.privateSecuredData", privateSecuredData);
	}

	public static String getMaintenanceStart(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.maintenanceStart");
    }

	public static boolean setServiceSyncTime(Context mContext, int serviceSyncTime) {
		return putInt(mContext, "com.oblazo.prefs.serviceSyncTime", serviceSyncTime);
    }


	/**
	 * Returns NONE when unset. valueOf throws IllegalArgumentException if the stored text is not a
	 * LifecycleEvent constant name.
	 */
	public static LifecycleEvent getObserverState(Context mContext) {
        LifecycleEvent observerEvent = LifecycleEvent.NONE;
		if (getString(mContext, "com.oblazo.prefs.observerState") != null) {
			observerEvent = LifecycleEvent.valueOf(getString(mContext, "com.oblazo.prefs.observerState"));
		}
		return observerEvent;
    }

	public static boolean setServiceTimeStamp(Context mContext, long serviceTimeStamp) {
		return putLong(mContext, "com.oblazo.prefs.serviceTimeStamp", serviceTimeStamp);
    }

	/**
	 * MODE_PRIVATE limits the file to this app. The platform returns the same instance for the
	 * same name within a process, so fetching it on every access does not reload the file.
	 */
	private static SharedPreferences getPreferences(Context mContext) {
		if (mContext != null) {
			return mContext.getSharedPreferences("com.oblazo.prefs", Context.MODE_PRIVATE);
		}
		return null;
	}

	/**
	 * SharedPreferences treats a null value as removal of the key, so a setter that passes null
	 * clears the setting.
	 */
	protected static boolean putString(Context mContext, String key, String value) {
		Editor editor = edit(mContext);
		if (editor != null) {
			editor.putString(key, value);
			return editor.commit();
		}
		return false;
	}

	public static String getPrivateKey(Context mContext) {
		return getString(mContext, "com.oblazo.prefs.privateKey");
	}

	/**
	 * Writes the dot-prefixed key that getTimeoutRequests reads. The commit result is dropped.
	 */
	public static void setTimeoutRequests(Context mContext, int timeout){
		putInt(mContext, ".timeoutRequests", timeout);
	}
}
