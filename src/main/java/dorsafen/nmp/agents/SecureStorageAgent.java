/*
 * Gives JS key/value storage. getItem, setItem, removeItem and clear tidy their inputs, then pass
 * them to the secure storage extension found among PakCore's extensions. That extension is cached
 * after the first successful lookup. getItem answers asynchronously by running callback.item(key,
 * value) through the bridge. Without PakCore or the extension, calls do nothing beyond logging.
 */
package dorsafen.nmp.agents;

import java.util.List;

import dorsafen.cpak.api.PakCore;
import dorsafen.cpak.api.PakCoreExtension;
import dorsafen.cpak.api.securestorage.PakCoreSecureStorageAgent;
import dorsafen.nmp.utils.NMPCLogger;
import dorsafen.nmp.webview.IJSBridge;

public class SecureStorageAgent {

  private PakCoreSecureStorageAgent mPakSSA = null;
  private IJSBridge mBridge;

  public SecureStorageAgent(IJSBridge xBridge) {
    mBridge = xBridge;
  }
  /**
   * A bad key or callback means the callback never fires. Example: key "  a " becomes "a"; a null
   * stored value becomes "", so JS runs item("a","").
   */
  public void getItem(String xKey, String xJsCallback) {
    String                  key = validKey(xKey);
    String              jsCallback = trim(xJsCallback);

    if (key == null || jsCallback == null) {
      NMPCLogger.NMPC_CRITICAL("error: getItem Not enough param");
      return;
    }
    PakCoreSecureStorageAgent  pakSSA = getPakSSA();
    if (pakSSA != null) {
      String            value = pakSSA.getItem(key);
      value = trim(value);
      if (value == null) {
        value = "";
      }
      // Both strings go inside double-quoted literals; an unescaped quote in the value would end
      // the string early.
      String url = jsCallback + ".item(\"" + escapeJs(key) + "\",\"" + escapeJs(value) + "\")";
      mBridge.loadJSOnUiThread(url);
    }
  }
  /**
   * Values are trimmed and blank values rejected, so leading or trailing spaces are lost and an
   * empty string cannot be stored.
   */
  public void setItem(String xKey, String xValue) {
    String                key = validKey(xKey);
    String              value = trim(xValue);

    if (key == null || value == null) {
      NMPCLogger.NMPC_CRITICAL("error: setItem Not enough param");
    } else {
      PakCoreSecureStorageAgent  pakSSA = getPakSSA();
      if (pakSSA != null) {
        pakSSA.setItem(key, value);
      }
    }
  }
  /**
   * An invalid key is ignored without logging, unlike getItem and setItem.
   */
  public void removeItem(String xKey) {
    String                key = validKey(xKey);

    if (key != null) {
      PakCoreSecureStorageAgent  pakSSA = getPakSSA();
      if (pakSSA != null) {
        pakSSA.removeItem(key);
      }
    }
  }
  public void clear() {
    PakCoreSecureStorageAgent  pakSSA = getPakSSA();
    if (pakSSA != null) {
      pakSSA.clear();
    }
  }
  /**
   * Only a found extension is cached; a miss is not, so the search repeats on every call until one
   * appears.
   */
  protected PakCoreSecureStorageAgent getPakSSA() {
    PakCoreSecureStorageAgent   pakSSA = null;
    if (mPakSSA != null) {
      pakSSA = mPakSSA;
    } else {
      PakCore                   pakCore = PakCore.getInstance();
      if (pakCore != null) {
        List<? extends PakCoreExtension>
                                extensions = pakCore.getExtensions();
        for (int i = 0; i < extensions.size(); i++) {
          PakCoreExtension extension = extensions.get(i);
          if (extension instanceof PakCoreSecureStorageAgent) {
            mPakSSA = (PakCoreSecureStorageAgent)extension;
            pakSSA = mPakSSA;
            break;
          }
        }
      } else {
        NMPCLogger.NMPC_CRITICAL("error: PAK is invalid");
      }
    }
    return pakSSA;
  }
  /**
   * Length is checked on the raw string before trimming: 101 characters with padding are rejected
   * even if shorter once trimmed; whitespace-only keys become null.
   */
  private String validKey(String xKey) {
    String  validKey = null;
    if (xKey != null && xKey.length() != 0) {
      if (xKey.length() <= 100) {
        validKey = trim(xKey);
      }
    }
    return validKey;
  }
  /**
   * Returns null for null, empty or whitespace-only input, otherwise the trimmed string.
   */
  private String trim(String xString) {
    String  string = null;
    if (xString != null && xString.trim().length() != 0) {
      string = xString.trim();
    }
    return string;
  }
  // escapes a string for use inside a double-quoted JS string literal
  private String escapeJs(String xString) {
    // Backslashes are doubled first so the backslashes added by the later replacements are not
    // doubled again.
    return xString.replace("\\", "\\\\").replace("\"", "\\\"")
        .replace("\n", "\\n").replace("\r", "\\r");
  }
}
