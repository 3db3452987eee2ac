/*
 * Records the app's current push and location permission state as type/status pairs. createAll
 * asks NotificationManagerCompat whether notifications are enabled and ContextCompat whether fine
 * location is granted, then maps each boolean to granted or denied. toString renders a pair as
 * text.
 */
package app.device2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class PermissionState {

	private PermissionType permissionType;
	private PermissionStatus permissionStatus;
	

	private PermissionState(PermissionType type, PermissionStatus status) {
		this.permissionType = type;
		this.permissionStatus = status;
	}
	
	private static boolean hasLocationPermission(Context context) {
		// Only ACCESS_FINE_LOCATION is checked, so a coarse-only grant reports denied.
		int state = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
		if (state == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else
			return false;
	}

	private static boolean hasPushPermission(Context context) {
		if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
			return true;
		} else
			return false;
	}
	
	public static PermissionState[] createAll(Context context){
		// The array is sized by PermissionType's count but filled at fixed indexes 0 and 1. This
		// needs push and location to remain the only two constants, in that order.
		PermissionState[] permissionStates = new PermissionState[PermissionType.values().length];
		permissionStates[0] = new PermissionState(PermissionType.push, pushStatus(context));
		permissionStates[1] = new PermissionState(PermissionType.location, locationStatus(context));
		return permissionStates;
	}
	
	
	private static PermissionStatus pushStatus(Context context) {
		return hasPushPermission(context)?PermissionStatus.granted:PermissionStatus.denied;
	}
	

	private static PermissionStatus locationStatus(Context context) {
		return hasLocationPermission(context)?PermissionStatus.granted:PermissionStatus.denied;
	}
	
	@Override
	public String toString() {
		// Null parts are skipped; push with granted renders as "push permission: granted".
		String line = "";
		if (permissionType!=null) {
			line+=permissionType.name()+" permission: ";
		}
		if (permissionStatus!=null) {
			line+=permissionStatus.name();
		}
		return line;
	}

}
