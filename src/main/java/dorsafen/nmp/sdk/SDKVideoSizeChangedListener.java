package dorsafen.nmp.sdk;

public interface SDKVideoSizeChangedListener
{
	/**
	 * Called with the new width and height whenever the video size changes.
	 */
	void onSDKVideoSizeChanged(int width, int height);
}
