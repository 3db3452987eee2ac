package app.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.callarix.android.models.database.entities.cfgMenuModel.Modulo;
import com.callarix.android.models.database.entities.cfgMenuModel.Submenu;
import com.callarix.android.App;
import com.callarix.android.models.domain.WebViewParam;
import com.callarix.android.views.login.views.loginAfterUnlinked.LoginAfterUnlinkedFragment;
import com.callarix.android.views.splash.SplashFragment;

import java.util.List;

/**
 * Small device, network, screen and keyboard helpers shared by the whole app.
 */
public final class AppUtils {

    // Network types returned by getNetworkType / getConnectionType (two sets of names for them).
    public static final String noneType = "none";
    public static final String wifiType = "wifi";
    public static final String ethernetType = "ethernet";
    public static final String type2G = "2g";
    public static final String type3G = "3g";
    public static final String type4G = "4g";
    public static final String type5G = "5g";
    public static final String unknownType = "unknown";
    public static final String NETWORK_NONE = noneType;
    public static final String NETWORK_WIFI = wifiType;
    public static final String NETWORK_ETHERNET = ethernetType;
    public static final String NETWORK_2G = type2G;
    public static final String NETWORK_3G = type3G;
    public static final String NETWORK_4G = type4G;
    public static final String NETWORK_5G = type5G;
    public static final String CONNECTION_NONE = noneType;

    /** Image requests that keep both the source and the resized images in the disk cache. */
    public static final RequestOptions TVG_OPTIONS = createStorage();

    private static final int TABLET_MIN_WIDTH_DP = 600;

    private AppUtils() {
    }

    /** A tablet is a screen whose smallest width is 600dp or more (the sw600dp layouts). */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
    }

    /** The device type the services are told: "ANT_OTT" on tablets, "ANS_OTT" otherwise. */
    public static String getDeviceValue() {
        return isTablet() ? "ANT_OTT" : "ANS_OTT";
    }

    /**
     * The active network: none, wifi, ethernet, a mobile generation (2g to 5g) or unknown.
     * Never null.
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return noneType;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return wifiType;
            case ConnectivityManager.TYPE_ETHERNET:
                return ethernetType;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                return unknownType;
        }
    }

    public static String getConnectionType(Context context) {
        return getNetworkType(context);
    }

    private static String mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return type2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return type3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return type4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return type5G;
            default:
                return unknownType;
        }
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPxInt(Context context, int dp) {
        return Math.round(dpToPx(dp, context));
    }

    public static float pxToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int pxToDpInt(Context context, int px) {
        return Math.round(pxToDp(px, context));
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @SuppressWarnings("deprecation")
    public static void toggleKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /** android.resource URI of a resource of the app, e.g. a route icon. */
    public static Uri getResourceUri(Context context, int resId) {
        Resources res = context.getResources();
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(res.getResourcePackageName(resId))
                .appendPath(res.getResourceTypeName(resId))
                .appendPath(res.getResourceEntryName(resId))
                .build();
    }

    /** The number in value, or 0 when there is none. */
    public static int parseIntSafe(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An error code sent as text (e.g. "500"), or 0 when it is not a number. */
    public static int toInt(String value) {
        return parseIntSafe(value);
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getDeviceModelName() {
        return Build.MODEL;
    }

    public static String getManufacturerModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The innermost cause of t. */
    public static Throwable getRootCause(Throwable t) {
        Throwable root = t;
        while (root != null && root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root;
    }

    /** A menu entry opens a collection when it holds exactly one module of a collection type. */
    public static boolean isCollectionMenu(Submenu submenu) {
        if (submenu == null || submenu.getModulo() == null || submenu.getModulo().size() != 1) {
            return false;
        }
        Modulo modulo = submenu.getModulo().get(0);
        return modulo.getTipo() != null
                && (modulo.getTipo().equals("coleccion_vertical") || modulo.getTipo().equals("coleccion_horizontal"));
    }

    @SuppressWarnings("deprecation")
    public static void keepImmersiveMode(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @SuppressWarnings("deprecation")
    public static void setStatusAndNavBarColors(Window window, int statusBarColor, int navigationBarColor) {
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
    }

    /** Pads view by the height of the status bar. */
    public static void addStatusBarPadding(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    /** Pads view at the bottom by the system bars. */
    public static void applyBottomInsetsListener(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bars.bottom);
            return insets;
        });
    }

    /** Pads view at the top and bottom by the system bars. */
    public static void applyTopAndBottomInsetsListener(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), bars.bottom);
            return insets;
        });
    }

    /** New image request options that keep both the source and the resized images on disk. */
    public static RequestOptions createStorage() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static RequestOptions getStorage() {
        return TVG_OPTIONS;
    }

    public static RequestOptions getImageRequestOptions() {
        return TVG_OPTIONS;
    }

    /** Opens the url in the secure web view, with no params. */
    public static void openSecureWebView(Context context, String url) {
        openSecureWebViewWithParams(context, url, null);
    }

    /** Opens the url with each param as a query value (no params: the url as it is). */
    public static void openSecureWebViewWithParams(Context context, String url, List<WebViewParam> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (WebViewParam param : params) {
                builder.appendQueryParameter(param.getParamName(), param.getParamValue());
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** TalkBack (or another screen reader) is on when the system has touch exploration enabled. */
    public static boolean isTalkBackEnabled() {
        AccessibilityManager am = (AccessibilityManager) App.appContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return am != null && am.isTouchExplorationEnabled();
    }

    /** The splash when it is the destination shown in the nav host, else null. */
    public static SplashFragment findSplashFragment(Fragment navHostFragment) {
        Fragment current = currentDestination(navHostFragment);
        return current instanceof SplashFragment ? (SplashFragment) current : null;
    }

    /** The unlinked-login screen when it is the destination shown in the nav host, else null. */
    public static LoginAfterUnlinkedFragment findLoginAfterUnlinkedFragment(Fragment navHostFragment) {
        Fragment current = currentDestination(navHostFragment);
        return current instanceof LoginAfterUnlinkedFragment ? (LoginAfterUnlinkedFragment) current : null;
    }

    private static Fragment currentDestination(Fragment navHostFragment) {
        return navHostFragment == null ? null : navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** This install's database key: made once at random and kept in the app's preferences. */
    public static String getSerialKey(Context context, AppPreferences preferences) {
        String key = preferences.getSerialKey();
        if (key == null) {
            key = java.util.UUID.randomUUID().toString();
            preferences.setSerialKey(key);
        }
        return key;
    }

    /** A random string of the given length made of ASCII letters and digits (ids of the bot's activities). */
    public static String randomAlphanumeric(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
