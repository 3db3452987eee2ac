/*
 * Builds two strings from a MockDateConverter. Each is the concatenation of the hours, minutes and
 * seconds parts in that order, with the phone or tablet getters chosen by AppUtils.isTablet().
 * Every part is requested with the application package name, so App.appContext must be set before
 * these methods run.
 */
package app.util;

import com.callarix.android.App;

import es.belbefen.yomvi.MockDateConverter;

public class TimeKeyUtils {

  /**
   * Key and value are assembled the same way, so on one device both come from the same phone or
   * tablet branch.
   */
  public static String getTimeKey(MockDateConverter mockDateConverter) {
    if (!AppUtils.isTablet()) {
      return mockDateConverter
          .getkeyPhoneHours(App.appContext.getPackageName())
          .concat(mockDateConverter.getkeyPhoneMinutes(App.appContext.getPackageName()))
          .concat(mockDateConverter.getkeyPhoneSeconds(App.appContext.getPackageName()));
    } else {
      return mockDateConverter
          .getkeyTabletHours(App.appContext.getPackageName())
          .concat(mockDateConverter.getkeyTabletMinutes(App.appContext.getPackageName()))
          .concat(mockDateConverter.getkeyTabletSeconds(App.appContext.getPackageName()));
    }
  }

  public static String getTimeValue(MockDateConverter mockDateConverter) {
    if (!AppUtils.isTablet()) {
      return mockDateConverter
          .getvaluePhoneHours(App.appContext.getPackageName())
          .concat(mockDateConverter.getvaluePhoneMinutes(App.appContext.getPackageName()))
          .concat(mockDateConverter.getvaluePhoneSeconds(App.appContext.getPackageName()));
    } else {
      return mockDateConverter
          .getvalueTabletHours(App.appContext.getPackageName())
          .concat(mockDateConverter.getvalueTabletMinutes(App.appContext.getPackageName()))
          .concat(mockDateConverter.getvalueTabletSeconds(App.appContext.getPackageName()));
    }
  }

  /**
   * Returns a fixed string; nothing here reads it from the package.
   */
  public static String getVersion() {
    return "1.0";
  }
}
