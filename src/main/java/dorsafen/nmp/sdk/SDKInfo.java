package dorsafen.nmp.sdk;

public class SDKInfo
{
	/**
	 * IS_LIVE and TYPE_LIVE_VOD are both 0, so a bare value cannot tell them apart.
	 */
	public static final int SDK_INFO_IS_LIVE = 0;
	public static final int SDK_INFO_IS_VOD = 1;
	public static final int SDK_INFO_TYPE_LIVE_VOD = 0;
}
