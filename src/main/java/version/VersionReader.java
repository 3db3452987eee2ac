package version;

import runtime.RuntimeVersion;

/**
 * Only NoClassDefFoundError is caught; other failures propagate.
 */
public final class VersionReader {
  // Returns null when the runtime version class is not on the classpath.
  public static String read() {
    try {
      return RuntimeVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
