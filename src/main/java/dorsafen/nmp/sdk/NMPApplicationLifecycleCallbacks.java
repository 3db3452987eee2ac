/*
 * Drives the native proxy from the lifecycle of one activity. Once setActivity picks the target,
 * that activity's start, resume, pause and stop start, resume, pause and stop the proxy through
 * NMPSDKManager and NMPJNI. A failed start finishes the activity, and its destruction unregisters
 * these callbacks.
 */
package dorsafen.nmp.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class NMPApplicationLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

	/**
	 * setActivity must set this before any callback arrives, since every handler dereferences it;
	 * activities are matched by hashCode, not by identity.
	 */
	private Activity _target = null;
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if(_target.hashCode() == activity.hashCode())
			activity.getApplication().unregisterActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if(_target.hashCode() == activity.hashCode())
			NMPJNI.pauseProxy();
	}

	@Override
	public void onActivityResumed(Activity activity) {
		if(_target.hashCode() == activity.hashCode())
			NMPJNI.resumeProxy();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		if(_target.hashCode() == activity.hashCode())
			if(!NMPSDKManager.startProxy())
				activity.finish();
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if(_target.hashCode() == activity.hashCode())
			NMPSDKManager.stopProxy();
	}

	public void setActivity(Activity xToListen) {
		_target = xToListen;
	}
}
