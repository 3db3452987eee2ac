/*
 * Serves the ad-playback side of the web bridge: a single shared instance answers position and
 * duration queries by reading AdPlayerController and replying through AdWebTarget callbacks. It
 * also pushes events named durationChanged, positionChanged, error and finish under the
 * "interactiveAdManager" target. startContentPlayback relays a signal to the one listener
 * registered through setListener, the only mutable state besides the singleton itself.
 */
package movistar.msp.player.velmenix;

import android.os.Handler;
import android.os.Looper;

import movistar.msp.player.utils.LoggerProvider;
import movistar.msp.player.utils.Logger2;
import movistar.msp.player.msp.MSPRequest;
import movistar.msp.player.msp.MSPUtils;

import org.json.JSONObject;

public class InteractiveAdManager {

	private static final String TAG = "PlayerApp " + InteractiveAdManager.class.getSimpleName();

	private static final String CURRENT_TIME_PLAYER_EVENT = "positionChanged";
	
	/**
	 * Created on the first getInstance call and reused by every later call.
	 */
	private static InteractiveAdManager _instace;

	
	public interface ContentPlaybackListener {
		
		public void onPlaybackStarted();
	}
	
	/**
	 * Stays null until setListener is called; while null, startContentPlayback does nothing.
	 */
	private ContentPlaybackListener listener;
	
	private InteractiveAdManager() {
		Logger2.verbose(TAG, " + ");
		
		listener = null;
		
		Logger2.verbose(TAG, "-");
	}
	
	public void setListener(ContentPlaybackListener listener){
		this.listener = listener;
	}

	public static InteractiveAdManager getInstance() {
		if (_instace == null) {
			Logger2.info(TAG, "new InteractiveAdManager");
			_instace = new InteractiveAdManager();
		}
		return _instace;
	}

	public void getPosition(MSPRequest aMspRequest) {
		Logger2.verbose(TAG, "+");

		// With no callback name in the request, no reply is built and the request is only logged.
		String callback = aMspRequest.getCallback();
		if (callback != null) {
			// The position is turned into a string, for example 1500 becomes "1500", wrapped by
			// JSONResponse with the flag false, and its JSON text is sent to the named callback.
			JSONObject result = MSPUtils.JSONResponse(String.valueOf(AdPlayerController.getInstance().getPosition()), false, LoggerProvider.getLogger());
			if (result != null) {
				AdWebTarget.getInstance().callCallback(callback, result.toString(), LoggerProvider.getLogger());
			} else {
				Logger2.error(TAG, "Unexpected null JSONObject.");
			}
		}
		Logger2.info(TAG, 
				"(" + aMspRequest + ")");
	}

	public void getDuration(MSPRequest aMspRequest) {
		Logger2.verbose(TAG, "+");

		final String callback = aMspRequest.getCallback();
		if (callback != null) {
			JSONObject result = MSPUtils.JSONResponse(String.valueOf(AdPlayerController.getInstance().getDuration()), false, LoggerProvider.getLogger());
			if (result != null) {
				AdWebTarget.getInstance().callCallback(callback, result.toString(), LoggerProvider.getLogger());
			} else {
				Logger2.error(TAG, "Unexpected null JSONObject.");
			}
		}
		Logger2.info(TAG, 
				"(" + aMspRequest + ")");
	}
	
	public void sendDurationEvent(final int iDuration) {
		
	 	Logger2.verbose(TAG, "+  iDuration: "+iDuration);
	
		// A Handler built without arguments uses the calling thread's Looper, so this must be
		// called from a thread that has one; the event is sent later on that same thread.
		new Handler().post(new Runnable() 
		{
			@Override
			public void run() 
			{
				JSONObject result = MSPUtils.JSONResponse(String.valueOf(iDuration), false, LoggerProvider.getLogger());
				AdWebTarget.getInstance().callEvent("durationChanged", "interactiveAdManager", result.toString(), LoggerProvider.getLogger());
			}
		});
		
		Logger2.verbose(TAG, "-");
	}
	
	/**
	 * Unlike the other event senders, this one sends at once on the calling thread instead of
	 * posting.
	 */
	public void sendPositionEvent(final int iPosition) {
		Logger2.verbose(TAG, "+  iPosition: "+iPosition);
		JSONObject result = MSPUtils.JSONResponse(String.valueOf(iPosition), false, LoggerProvider.getLogger());
		AdWebTarget.getInstance().callEvent(CURRENT_TIME_PLAYER_EVENT, "interactiveAdManager", result.toString(), LoggerProvider.getLogger());
		Logger2.verbose(TAG, "-");
	}

	
	public void sendErrorEvent() {
	 
		Logger2.verbose(TAG, "+");
		new Handler().post(new Runnable() 
		{
			@Override
			public void run()
			{
				// The error event carries no payload, so the page receives only the event name.
				AdWebTarget.getInstance().callEvent("error", "interactiveAdManager", null, LoggerProvider.getLogger());
			}
		});

		Logger2.verbose(TAG, "-");
	}
	
	
	public void sendFinishEventVideoAds() {
		Logger2.verbose(TAG, "+");
		new Handler().post(new Runnable() 
		{
			@Override
			public void run() {
				AdWebTarget.getInstance().callEvent("finish", "interactiveAdManager", null, LoggerProvider.getLogger());
			}
		});
		
		Logger2.verbose(TAG, "-");
	}
	
	

	public void startContentPlayback(MSPRequest aMspRequest) {
		Logger2.info(TAG, "+");
		
		if(listener != null){
			// Posting to the main Looper makes the listener run on the UI thread whatever thread
			// delivered the request; the request's own fields are not used.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
			    public void run() {
			    	listener.onPlaybackStarted();
			    }
			});
			
		}

	}


}
