/*
 * Callback receiving SDK information as an info type and a subtype.
 */
package dorsafen.nmp.sdk;

interface OnSDKInfoListener {
	void onSdkInfo(int infoType, int subType);
}
