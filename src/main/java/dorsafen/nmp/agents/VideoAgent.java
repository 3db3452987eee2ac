/*
 * Drives a native video view for a page shown in HomeActivity, mimicking an HTML5 video element:
 * script calls the setters and actions, and the agent reports back by running
 * window.videoAgent._fireEvent with the event name constants. setSrc or resume runs start, which
 * resets state, shows the spinner and the view, and sets the path; the platform listeners then
 * raise the ready state on prepare and on the first nonzero video size, fire the playing and
 * canplay events, and may seek to a resume time. Most view work is posted through runOnUiThread.
 * The static _videoMode decides whether the video covers the web view or sits behind it. A
 * positive _playbackRate decides whether getDuration and getCurrentTime read the player or return
 * cached seconds.
 */
package dorsafen.nmp.agents;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import java.util.ArrayList;
import java.util.HashMap;

import dorsafen.html.HomeActivity;
import dorsafen.nmp.R;
import dorsafen.nmp.sdk.NMPVideoView;
import dorsafen.nmp.utils.NMPMediaController;

public class VideoAgent implements OnErrorListener
{
	/******************************************************************************************
	  	Constants
	 ******************************************************************************************/
	private static final String	TAG						= "VideoAgent";
	/**
	 * Event names sent as the first argument of notifyEvent; the page side gets them as plain
	 * strings.
	 */
	public static final String	PLAY_EVENT				= "play";
	public static final String	PAUSE_EVENT				= "pause";
	public static final String	ENDED_EVENT				= "ended";
	public static final String	ERROR_EVENT				= "error";
	public static final String	SEEKING_EVENT			= "seeking";
	public static final String	SEEKED_EVENT			= "seeked";
	public static final String	VOLUME_EVENT			= "volume";
	public static final String	PLAYING_EVENT			= "playing";
	public static final String	PLAYBACK_RATE_CHANGE	= "ratechange";
	public static final String	VOLUME_CHANGE			= "volumechange";
	public static final String	CAN_PLAY				= "canplay";
	public static final String	CAN_PLAY_THROUGH		= "canplaythrough";

	/**
	 * Ready-state values returned by getReadyState; setReadyState fires canplay and canplaythrough
	 * only for HAVE_ENOUGH_DATA.
	 */
	public static final int		JS_READY_STATE_HAVE_NOTHING			= 0;
	public static final int		JS_READY_STATE_HAVE_METADATA		= 1;
	public static final int		JS_READY_STATE_HAVE_CURRENT_DATA	= 2;
	public static final int		JS_READY_STATE_HAVE_FUTURE_DATA		= 3;
	public static final int		JS_READY_STATE_HAVE_ENOUGH_DATA		= 4;

	/**
	 * Error codes returned by getErrorCode and sent as the error event payload; onError maps
	 * player codes onto them.
	 */
	public static final int		JS_MEDIA_ERR_ABORTED				= 1;
	public static final int		JS_MEDIA_ERR_NETWORK				= 2;
	public static final int		JS_MEDIA_ERR_DECODE					= 3;
	public static final int		JS_MEDIA_ERR_SRC_NOT_SUPPORTED		= 4;
	public static final int		JS_MEDIA_ERR_NMP_SDK				= 5;
	public static final int		JS_MEDIA_ERR_UNKNOWN				= 6;

	/******************************************************************************************
	 Public helper enum
	 ******************************************************************************************/
	public enum VideoMode
	{
		/**
		 * ON_TOP hides the web view once the player is prepared, and hideVideo restores it;
		 * ON_BOTTOM keeps the web view visible and focused.
		 */
		VIDEO_RENDER_ON_TOP,
		VIDEO_RENDER_ON_BOTTOM;
	}

	/******************************************************************************************
	  	Class Variables
	 ******************************************************************************************/
	protected static HashMap<String, ArrayList<String>>	_eventListenerLookup	= new HashMap<String, ArrayList<String>>();
	/**
	 * Used for every volume read and write; only STREAM_MUSIC is ever touched.
	 */
	private AudioManager								_audioMan;

	/******************************************************************************************
	  	Instance Variables
	 ******************************************************************************************/
	private HomeActivity		_homeActivity;
	private String				_src;
	private boolean				_shouldAutoPlay					= true;								// mimic HTML5 attribute
	private int					_seekToSeconds;
	private int					_duration;
	private boolean				_loop;
	private boolean				_ended;
	private boolean				_paused;
	private boolean				_controls						= true;								// mimic HTML5 attribute
	private int					_defaultPlaybackRate			= 1;
	/**
	 * 1 after play or the first frame with autoplay, 0 after pause, stop or a reset; a positive
	 * value lets the time getters query the player.
	 */
	private int					_playbackRate					= 0;
	private int					_currentTime;
	private int					_currentVolume;
	private boolean				_isMuted;
	private int					_maxBitrate						= 0;
	private boolean				_seeking;
	private int					_errorCode;
	/**
	 * Set by resume and cleared by setSrc; when true, the first video frame of VOD content
	 * triggers seekTo(_resumeTime).
	 */
	private boolean				_shouldResumePlayback			= false;
	private String				_resumeTime;
	private boolean				_forceLandscapeVideo			= false;
	private int					_readyState						= JS_READY_STATE_HAVE_NOTHING;
	/**
	 * Makes the first-frame work in the size listener run once per start; resetVideoAttributes
	 * clears it.
	 */
	private boolean 			_isFirstVideoSizeChanged;

	/******************************************************************************************
	  	Class members
	 ******************************************************************************************/
	private LinearLayout		_videoContainer;
	private NMPVideoView		_videoView;
	private ProgressBar			_spinner;
	private	NMPMediaController	_mediaController;
	
	/**
	 * Static, so the render mode outlives any one agent and is shared by every instance.
	 */
	private static VideoMode	_videoMode						= VideoMode.VIDEO_RENDER_ON_TOP;

	/******************************************************************************************
	  	Constructor
	 ******************************************************************************************/
	public VideoAgent(HomeActivity xActivity)
	{
		_homeActivity = xActivity;
		_audioMan = (AudioManager) _homeActivity.getSystemService(Context.AUDIO_SERVICE);
		// Cached level that volumeDownPressed compares against 0 before refreshing it.
		_currentVolume = _audioMan.getStreamVolume( AudioManager.STREAM_MUSIC );
		// The activity layout must already hold the spinner, container and player views, since
		// setup looks them up by id.
		setupVideoView();
	}

	/******************************************************************************************
		Media Control / Setup / Listeners
	 ******************************************************************************************/
	private void setupVideoView()
	{
		resetVideoAttributes();
		_spinner = (ProgressBar) _homeActivity.findViewById(R.id.spinner);
		_videoContainer = (LinearLayout) _homeActivity.findViewById(R.id.videoContainer);
		_videoView = (NMPVideoView) _homeActivity.findViewById(R.id.videoPlayer);
		_mediaController = new NMPMediaController( _homeActivity, false);
		_videoView.setMediaController(_mediaController);
		_videoView.setShouldResizeForAspectRatio(true);

		_videoView.setOnErrorListener(this);
		_videoView.setOnCompletionListener(new OnCompletionListener()
		{ 
			@Override
			public void onCompletion(MediaPlayer xMP)
			{
				// Setting _paused first makes play()'s guard pass, so a looping video restarts
				// instead of ending.
				if ( _loop )
				{
					_paused = true;
					play();
				}
				else
				{
					// ended is fired only when the player no longer reports playing; the view is
					// hidden either way.
					if ( ! isCurrentlyPlaying() )
					{
						_ended = true;
						notifyEvent( ENDED_EVENT, "" );
					}
					hideVideo();
				}
			}
		});
		
		_videoView.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener()
		{
			@Override
			public void onVideoSizeChanged(MediaPlayer xMP, int xWidth, int xHeight)
			{
				boolean isVodContent = true;
				// Only the first size report with both dimensions positive counts; later size
				// changes are ignored.
				if ( (_isFirstVideoSizeChanged == false) && xWidth > 0 && xHeight > 0 )
				{
					_isFirstVideoSizeChanged = true;
					setReadyState( JS_READY_STATE_HAVE_ENOUGH_DATA );
					// With autoplay off, pause() is called, which acts only if the player is
					// already playing; otherwise playing is announced and the seek bar hooks are
					// installed now that the controller can be anchored.
					if ( !_shouldAutoPlay )
					{
						pause();
					}
					else
					{
						notifyEvent( PLAYING_EVENT, "" );
						setPlaybackRate(1);
						setProgressBarListeners();
					}
					
					// Content type 0 or below counts as VOD; any higher type skips the resume seek
					// and just clears the spinner.
					isVodContent = _videoView.getContentType() >= 1 ? false : true ;
					if ( _shouldResumePlayback && isVodContent )
					{
						seekTo( _resumeTime ); // when player loaded successfully, if seekTo fails, it does not hide spinner.
					}
					else
					{
						hidePreloadState();
					}
				}
			}
		});

		_videoView.setOnPreparedListener(new OnPreparedListener()
		{
			@Override
			public void onPrepared(MediaPlayer xMP)
			{
				// In ON_TOP the web view is hidden and the video takes focus; in ON_BOTTOM the
				// video gives up focus so keys keep going to the web view.
				if ( _videoMode == VideoMode.VIDEO_RENDER_ON_TOP )
				{
					_homeActivity.toggleWebView( View.GONE );
					_videoView.requestFocus();
				}
				else
				{
					_videoView.clearFocus();
					_videoView.setFocusable(false);
					_homeActivity.focusOnWebView();
				}
				setReadyState( JS_READY_STATE_HAVE_METADATA );
				// Buffering progress is only logged, not forwarded to the page.
				xMP.setOnBufferingUpdateListener( new OnBufferingUpdateListener()
				{
					@Override
					public void onBufferingUpdate( MediaPlayer xMP, int xPercent )
					{
						Log.d( TAG, "on buffering update: " + xPercent );
					}
				});
			}
		});
		
		_videoView.setOnSeekCompleteListener(new OnSeekCompleteListener()
		{
			@Override
			public void onSeekComplete(MediaPlayer xMP)
			{
				// After a resume seek, this is where the spinner gets cleared instead of in the
				// size listener.
				_seeking = false;
				notifyEvent( SEEKED_EVENT, "" );
				hidePreloadState();
			}
		});
		
		setControls( _controls );
	}
	
	private void setProgressBarListeners()
	{
		// the platform seek bar inside the media controller is looked up by its resource id.
		if ( _controls && _mediaController.anchored() )
		{
			int id = _homeActivity.getResources().getIdentifier("mediacontroller_progress","id","android");
			SeekBar sb = (SeekBar) _mediaController.findViewById(id);
			// If the platform seek bar is not found, the controller's own dragging behavior stays
			// in place.
			if ( sb != null )
			{
				sb.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
				{ 
					// Last user-dragged position on the bar's 0..1000 scale, used when the drag
					// ends.
					private int _seekingProgress = 0;
		
					public void onStartTrackingTouch(SeekBar bar)
					{
						_videoView.pause();
						// A one-hour timeout keeps the controller on screen for the whole drag.
						_mediaController.show(3600000);
						_mediaController.setDragging(true);
					}
			
					public void onProgressChanged(SeekBar bar, int progress, boolean fromuser)
					{
						if (fromuser)
						{
							_seekingProgress = progress;
							long duration = _videoView.getDuration();
							// Bar progress is thousandths of the duration, so 120000 ms at
							// progress 250 gives 30000 ms; the long math keeps the product from
							// overflowing int.
							long newposition = (duration * progress) / 1000L;
							_mediaController.setTime((int)newposition);
						}
					}
			
					public void onStopTrackingTouch(SeekBar bar)
					{
						_mediaController.show(3000);
						_mediaController.setDragging(false);
						long duration = _videoView.getDuration();
						long newposition = (duration * _seekingProgress) / 1000L;
						_videoView.seekTo( (int) newposition);
						_mediaController.setTime((int) newposition);
						// Playback restarts after the drag even if the video was paused before it.
						_videoView.start();
					}
				});
			}
		}
	}

	/*****************************************************************************************
	 Video Control / Setup / Listeners
	 ******************************************************************************************/
	private void resetVideoAttributes()
	{
		// Loop is cleared on every start, so a setLoop call made before the posted start runs is
		// lost.
		_loop = false;
		_ended = false;
		_isFirstVideoSizeChanged = false;
		_paused = true;
		_seeking = false;
		_errorCode = 0;
		_currentTime = 0;
		_playbackRate = 0;
		// Going through the setter keeps _readyState in step; HAVE_NOTHING fires no event.
		setReadyState( JS_READY_STATE_HAVE_NOTHING );
	}

	/*****************************************************************************************
	 *	Video Mode changes
 	 *****************************************************************************************/
	public void hideVideo()
	{
		// In ON_BOTTOM nothing changes here: the video stays behind the web view.
		if ( _videoMode == VideoMode.VIDEO_RENDER_ON_TOP )
		{
			setSpinnerVisibility( View.GONE );
			if ( _forceLandscapeVideo )
			{
				 // Restores the configured default orientation; with none set, the current
				 // rotation is requested and then released to unspecified.
				 if ( _homeActivity.getDefaultOrientantionSetting() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED )
				 {
					 _homeActivity.setRequestedOrientation( _homeActivity.getDefaultOrientantionSetting() );
				 } 
				 else
				 {
					_homeActivity.setRequestedOrientation( _homeActivity.getCurrentRotation() );
					_homeActivity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED );
				 }
			}

			// INVISIBLE rather than GONE keeps the container's layout space.
			_videoContainer.setVisibility( View.INVISIBLE );
			_videoView.setVisibility( View.INVISIBLE );
			_homeActivity.toggleWebView( View.VISIBLE );
		}
	}

	public void showPreloadState()
	{
		setSpinnerVisibility( View.VISIBLE );
		// The gradient backs the spinner until hidePreloadState sets the background resource to 0,
		// which clears it.
		updatedBackgroundResources( _videoView, R.drawable.background_gradient );
	}

	public void hidePreloadState()
	{
		// The spinner is hidden only if shown, but the background is cleared on every call.
		if ( _spinner != null && _spinner.getVisibility() == View.VISIBLE )
		{
			setSpinnerVisibility( View.GONE );
		}
		updatedBackgroundResources( _videoView, 0 );
	}

	private void setSpinnerVisibility( final int visibility )
	{
		if ( _spinner != null )
		{
			// Posted to the UI thread so this helper can be called from the player callbacks and
			// the script bridge alike.
			_homeActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					_spinner.setVisibility( visibility );
				}
			});
		}
	}

	private void updatedBackgroundResources( final View xView, final int xResId )
	{
		_homeActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				xView.setBackgroundResource( xResId );
				xView.invalidate();
			}
		});
	}

	/**
	 * VISIBLE after start, INVISIBLE after hideVideo in ON_TOP mode.
	 */
	public int getVideoVisibility()
	{
		return _videoContainer.getVisibility();
	}

	/*****************************************************************************************
	 	Video Actions
	 ******************************************************************************************/
	public boolean isCurrentlyPlaying()
	{
		return (_videoView != null) ? _videoView.isPlaying() : false;
	}
	
	public void startPlayback()
	{
		// Does nothing until a non-empty source has been set.
		if ( _videoView != null && _src != null && !_src.isEmpty() ) 
		{
			_videoView.start();
		}
	}

	/******************************************************************************************
	  	Error Handlers
	 ******************************************************************************************/
	@Override
	public boolean onError(MediaPlayer xMediaPlayer, int xWhat, int xExtra)
	{
		// The result is false for any code other than 2000 and 2001, which lets VideoView go on to
		// call the completion listener.
		boolean handled = true;
		
		// Other platform codes leave _errorCode as it was, which after a reset is 0, so no error
		// event is sent for them.
		switch( xWhat )
		{
			case MediaPlayer.MEDIA_ERROR_UNKNOWN :
				_errorCode = JS_MEDIA_ERR_UNKNOWN;
				break;
			case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK :
				_errorCode = JS_MEDIA_ERR_SRC_NOT_SUPPORTED;
				break;
		}

		// The error event comes first, then ended if the player still reports playing.
		if ( _errorCode != 0 )
		{
			notifyEvent( ERROR_EVENT, String.valueOf( _errorCode ) );
			if ( isCurrentlyPlaying() )
			{
				notifyEvent( ENDED_EVENT, "" );
			}
		}
		
		// For 2000, extra 0 sets the network code and extra 4 the SDK code; any other extra keeps
		// the earlier code, possibly 0, and the error event is sent anyway.
		if ( 2000 == xWhat )
		{
			if ( xExtra == 0 )
				_errorCode = JS_MEDIA_ERR_NETWORK;
			if ( 4 == xExtra )
				_errorCode = JS_MEDIA_ERR_NMP_SDK;
			
			notifyEvent( ERROR_EVENT, String.valueOf( _errorCode ) );
		} 
		else if ( 2001 == xWhat )
		{
			// For 2001 in ON_TOP mode with the spinner showing, the preload state is cleared the
			// same way hidePreloadState does it.
			if ( VideoMode.VIDEO_RENDER_ON_TOP == _videoMode && _spinner.getVisibility() == View.VISIBLE ) 
			{
				setSpinnerVisibility( View.GONE );
				updatedBackgroundResources( _videoView, 0 );
			}
		}
		else
		{
			handled = false;
		}

		return handled;
	}

	/******************************************************************************************
	  	JS Setter / Getters for public vars
	 ******************************************************************************************/
	public void setSrc(final String xSrcPath)
	{
		// Cleared at once on the calling thread, while the source is only assigned and started
		// later on the UI thread.
		_shouldResumePlayback = false;
		_homeActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				_src = xSrcPath;
				if ( _src != null && !_src.equals( "" ) )
				{
					start();
				}
			}
		});
	}

	public String getSrc()
	{
		return _src;
	}

	/**
	 * Returns whole seconds: 95500 ms gives 95. While the rate is 0 it returns the last cached
	 * value, which stop also sets; it returns -1 with no view or if the player throws.
	 */
	public int getDuration()
	{
		if ( _videoView != null )
		{
			try
			{
				if ( _playbackRate > 0 )
				{
					_duration = _videoView.getDuration() / 1000  ;
				}
				return _duration;
			}
			catch( Exception e ) 
			{
				return -1;
			}
		}
		return -1;
	}

	public boolean getPaused()
	{
		return _paused;
	}

	public boolean getEnded()
	{
		return _ended;
	}

	public void setLoop(boolean xLoop)
	{
		_loop = xLoop;
	}

	public boolean getLoop()
	{
		return _loop;
	}

	/**
	 * Also run once during setup; enabling reattaches the shared controller and retries the seek
	 * bar hooks, which need an anchored controller.
	 */
	public void setControls(boolean xControls)
	{
		_controls = xControls;
		if ( _controls )
		{
			_videoView.setMediaController( _mediaController );
			setProgressBarListeners();
		}
		else
		{
			_videoView.setMediaController( null );
		}
	}

	public boolean getControls()
	{
		return _controls;
	}

	/**
	 * Returns the raw stream index from 0 to the stream maximum, not a 0..1 fraction.
	 */
	public float getVolume()
	{
		// the video agent only uses one stream volume, so only one is set.
		_currentVolume = _audioMan.getStreamVolume( AudioManager.STREAM_MUSIC );
		return _audioMan.getStreamVolume( AudioManager.STREAM_MUSIC );
	}

	/**
	 * Out-of-range values are ignored without notice; flag 0 asks for no system volume UI.
	 */
	public void setVolume(int xVolume)
	{
		// the video agent only uses one stream volume, so only one is set.
		if ( xVolume <= _audioMan.getStreamMaxVolume( AudioManager.STREAM_MUSIC )
			&& xVolume >= 0 )
		{
			_audioMan.setStreamVolume( AudioManager.STREAM_MUSIC, xVolume, 0 );
			_currentVolume = _audioMan.getStreamVolume( AudioManager.STREAM_MUSIC );
		}
	}

	public boolean getSeeking()
	{
		return _seeking;
	}

	/**
	 * Whole seconds from the player while the rate is positive, so 7900 ms gives 7; otherwise the
	 * cached value.
	 */
	public int getCurrentTime()
	{
		if ( _playbackRate > 0 )
		{
			_currentTime = _videoView.getCurrentPosition() / 1000;
		}
		return _currentTime;
	}
	
	/*****************************************************************************************
	 	JS Public Methods
	 ******************************************************************************************/
	// we use the start method to set the src and trigger playback
	// and to mimic <video src="blah.mp4"></video>
	private void start()
	{
		// Reset comes first so the ready state, pause flag and first-frame guard are fresh before
		// the new path loads; callers reach this only from UI-thread runnables.
		resetVideoAttributes();
		showPreloadState();
		_videoContainer.setVisibility( View.VISIBLE );
		_videoView.setVisibility( View.VISIBLE );
		if ( _forceLandscapeVideo )
		{
			_homeActivity.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
		}

		if ( _src != null && !_src.isEmpty() ) 
		{ 
			_videoView.setVideoPath( _src );
		}
		// start is requested right after setting the path; the prepare and size listeners fire
		// later as the player loads.
		startPlayback();
	}

	public void play()
	{
		_homeActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Acts only when flagged paused and not playing; since resetVideoAttributes sets
				// _paused, play works right after a start.
				if ( _paused && ! _videoView.isPlaying() )
				{
					_paused = false;
					startPlayback();
					setPlaybackRate(1);
					notifyEvent( PLAY_EVENT, "" );
					notifyEvent( PLAYING_EVENT, "" );
				}
			}
		});
	}

	/**
	 * The time string is stored and used later, on the first video frame, once the player can
	 * seek.
	 */
	public void resume( final String xResumeToTime )
	{
		_shouldResumePlayback = true;
		_resumeTime = xResumeToTime;
		_homeActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				start();
			}
		});
	}

	public void pause()
	{
		_homeActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Does nothing unless the player is playing, so _paused is set only by a real
				// pause.
				if ( _videoView != null && _videoView.isPlaying() )
				{
					_paused = true;
					_videoView.pause();
					setPlaybackRate(0);
					notifyEvent( PAUSE_EVENT, "" );
				}
			}
		});
	}

	public void stop()
	{
		_homeActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Position and duration are cached in seconds before stopping, because the time
				// getters return the cache once the rate is 0.
				if ( _videoView != null && isCurrentlyPlaying() )
				{
					_currentTime = _videoView.getCurrentPosition() / 1000;
					_duration = _videoView.getDuration() / 1000 ;
					
					_videoView.stopPlayback();
					setPlaybackRate(0);
					notifyEvent( ENDED_EVENT, "" );
				}
			}
		});
	}

	public void seekTo(String xSeconds)
	{
		// Parsed on the calling thread, so a non-numeric string throws here. Negatives clamp to 0
		// and targets past a known duration clamp to it: "90" with duration 60000 ms gives 60000.
		// No seek is issued when the target equals the current position or that direction can't be
		// sought, and _seekToSeconds becomes -1.
		_seekToSeconds = Integer.valueOf(xSeconds);

		_seekToSeconds = _seekToSeconds > 0 ? _seekToSeconds : 0;
        int duration = _videoView.getDuration();
        int targetMsec = (_seekToSeconds * 1000 > duration && duration > 0) ? duration : _seekToSeconds * 1000;
        int currentTime = _videoView.getCurrentPosition();
        if ( ( _videoView.canSeekBackward() && targetMsec < currentTime ) ||
    		 ( _videoView.canSeekForward() && targetMsec > currentTime ) )
        {
        	final int i = targetMsec;
        	_homeActivity.runOnUiThread(new Runnable()
    		{
    			public void run()
    			{
    				_videoView.seekTo( i );
    				_seeking = true;
    				notifyEvent( SEEKING_EVENT, "" );
    			}
    		});
        }
		else
		{
			_seekToSeconds = -1;
		}
	}

	/******************************************************************************************
	  	Event Helpers
	 ******************************************************************************************/
	public void notifyEvent( String xEventName, String xPayload )
	{
		// Name and payload are spliced into single-quoted script text; the payloads sent from this
		// code are empty or numeric.
		_homeActivity.loadJSOnUiThread( "window.videoAgent._fireEvent('" +  xEventName + "', '" + xPayload + "')" );
	}

	/******************************************************************************************
	  	External / Motion / Volume
	 ******************************************************************************************/
	public void bringVideoToFront()
	{
		_homeActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// Reorders within the shared parent so the spinner stays above the video; the new
				// mode takes effect at the next prepare and hideVideo.
				_videoContainer.getParent().bringChildToFront( _videoContainer );
				_spinner.getParent().bringChildToFront( _spinner );
				((RelativeLayout) _videoContainer.getParent()).invalidate();
				_videoMode = VideoMode.VIDEO_RENDER_ON_TOP;
			}
		});
	}

	public void sendVideoToBack()
	{
		_homeActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				// The web view is raised above the video, but the spinner is still put on top of
				// both.
				_homeActivity.bringWebViewToFront();
				_spinner.getParent().bringChildToFront(_spinner);
				((RelativeLayout) _videoContainer.getParent()).invalidate();
				_videoMode =  VideoMode.VIDEO_RENDER_ON_BOTTOM;				
			}
		});
	}
	
	public VideoMode getCurrentVideoMode()
	{
		return _videoMode;
	}

	public void volumeUpPressed()
	{
		// Any volume-up press clears the muted flag.
		_isMuted = false;
		_currentVolume = _audioMan.getStreamVolume( AudioManager.STREAM_MUSIC );
		notifyEvent( VOLUME_CHANGE, "" );
	}

	public void volumeDownPressed()
	{
		// Muted is set only when the level cached before this press was already 0; the cache is
		// refreshed afterwards.
		if ( _currentVolume == 0 )
		{
			_isMuted = true;
		}
		_currentVolume = _audioMan.getStreamVolume( AudioManager.STREAM_MUSIC );
		notifyEvent( VOLUME_CHANGE, "" );
	}
	
	public void volumeMuted()
	{
		_isMuted = true;
	}

	/******************************************************************************************
	 	Other
	 ******************************************************************************************/
	public int getErrorCode()
	{
		return _errorCode;
	}

	public boolean getMuted()
	{
		return _isMuted;
	}

	public int getDefaultPlaybackRate()
	{
		return _defaultPlaybackRate;
	}

	/**
	 * Every call fires ratechange, even when the rate is unchanged.
	 */
	private void setPlaybackRate(int xPlaybackRate)
	{
		_playbackRate = xPlaybackRate;
		notifyEvent( PLAYBACK_RATE_CHANGE, "" );
	}
	
	public int getPlaybackRate()
	{
		return _playbackRate;
	}

	public int getReadyState()
	{
		return _readyState;
	}

	private void setReadyState( int xState )
	{
		switch( xState )
		{
			// Falls through to default, which does nothing extra.
			case JS_READY_STATE_HAVE_ENOUGH_DATA :
				notifyEvent( CAN_PLAY, "" );
				notifyEvent( CAN_PLAY_THROUGH, "" );
			default :
				break;
		}
		_readyState = xState;
	}

	public void setMaximumBitrate( int xMaxBitRate )
	{
		_maxBitrate = xMaxBitRate;
		// Forwarded to the activity; the stored copy only backs getMaximumBitrate.
		_homeActivity.setMaximumBitrate( _maxBitrate );
	}
	public int getMaximumBitrate()
	{
		return _maxBitrate;
	}

	public void setForceLandscapeVideo( boolean force )
	{
		// Read by start, which locks landscape, and by hideVideo, which restores orientation.
		_forceLandscapeVideo = force;
	}
}
