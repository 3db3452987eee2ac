/*
 * Stand-in for the device's native key library that MockDateConverter loads (System.loadLibrary), which does not
 * exist on the JVM. It holds no key: each method returns the system property named after it (for example
 * "native.getkeyPhoneHours") or, when that is unset, a random string made once per run.
 */
package es.belbefen.yomvi;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MockDateConverter.class)
public class ShadowMockDateConverter {

  private static final SecureRandom RANDOM = new SecureRandom();
  private static final Map<String, String> PER_RUN = new ConcurrentHashMap<>();

  /** Skips System.loadLibrary. */
  @Implementation
  protected static void __staticInitializer__() {}

  private static String value(String method) {
    String set = System.getProperty("native." + method);
    if (set != null) {
      return set;
    }
    return PER_RUN.computeIfAbsent(method, m -> {
      byte[] bytes = new byte[16];
      RANDOM.nextBytes(bytes);
      StringBuilder sb = new StringBuilder();
      for (byte b : bytes) {
        sb.append(String.format("%02x", b));
      }
      return sb.toString();
    });
  }

  @Implementation
  protected String getvaluePhoneHours(String phone) {
    return value("getvaluePhoneHours");
  }

  @Implementation
  protected String getvaluePhoneMinutes(String phone) {
    return value("getvaluePhoneMinutes");
  }

  @Implementation
  protected String getvaluePhoneSeconds(String phone) {
    return value("getvaluePhoneSeconds");
  }

  @Implementation
  protected String getvalueTabletHours(String tablet) {
    return value("getvalueTabletHours");
  }

  @Implementation
  protected String getvalueTabletMinutes(String tablet) {
    return value("getvalueTabletMinutes");
  }

  @Implementation
  protected String getvalueTabletSeconds(String tablet) {
    return value("getvalueTabletSeconds");
  }

  @Implementation
  protected String getkeyPhoneHours(String phone) {
    return value("getkeyPhoneHours");
  }

  @Implementation
  protected String getkeyPhoneMinutes(String phone) {
    return value("getkeyPhoneMinutes");
  }

  @Implementation
  protected String getkeyPhoneSeconds(String phone) {
    return value("getkeyPhoneSeconds");
  }

  @Implementation
  protected String getkeyTabletHours(String tablet) {
    return value("getkeyTabletHours");
  }

  @Implementation
  protected String getkeyTabletMinutes(String tablet) {
    return value("getkeyTabletMinutes");
  }

  @Implementation
  protected String getkeyTabletSeconds(String tablet) {
    return value("getkeyTabletSeconds");
  }

  @Implementation
  protected String getkeyProdIndigital(String configMode) {
    return value("getkeyProdIndigital");
  }

  @Implementation
  protected String getkeySenderProdIndigital(String configMode) {
    return value("getkeySenderProdIndigital");
  }
}
