/*
 * Callback receiving an SDK error as a source code and an error code.
 */
package dorsafen.nmp.sdk;

interface OnSDKErrorListener {
		void onSDKError(int xSourceError, int error);
	}
