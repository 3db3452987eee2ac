package dorsafen.nmp.webview;

/**
 * DESCRIPTION: JavaScript interface
 *              Interface for java script called
 *              Method exposed in this interface will be
 *              callable by java script in HTML5 WebView
 */
public interface IJSBridge {

    /*
     * Load the given javascript command on MainThread, the given command will
     * be executed in WebView
     */
    public void loadJSOnUiThread(String xJsCommand);

    /**
     * Check for network connection
     * 
     * @return true if the device is connected to network.
     */
    public boolean isNetworkAvailable();
}
