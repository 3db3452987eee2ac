// Stand-in for the device root-check library RootChecker wraps (not served): looks on the device for
// su/magisk binaries in the system's binary folders, system folders mounted read-write, a build signed
// with test keys, and installed root-management apps. The library's native check has no native part
// here and answers false.
package rootdetection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class RootDetector {

    private static final String[] BINARY_DIRS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
            "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
            "/system/xbin/", "/cache/", "/data/", "/dev/"};

    private static final String[] SYSTEM_PATHS = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    private static final String[] MANAGEMENT_APPS = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk", "me.weishu.kernelsu"};

    private static final String[] DANGEROUS_APPS = {
            "com.koushikdutta.rommanager", "com.dimonvideo.luckypatcher", "com.chelpus.lackypatch",
            "com.ramdroid.appquarantine", "com.android.vending.billing.InAppBillingService.COIN"};

    private final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    public boolean hasBinary(String name) {
        for (String dir : BINARY_DIRS) {
            if (new File(dir, name).exists()) {
                return true;
            }
        }
        return false;
    }

    /** A system folder listed as mounted read-write in /proc/mounts. */
    public boolean hasRWPaths() {
        try (BufferedReader in = new BufferedReader(new FileReader("/proc/mounts"))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] parts = line.split(" ");
                if (parts.length < 4) {
                    continue;
                }
                for (String path : SYSTEM_PATHS) {
                    if (parts[1].equals(path) && ("," + parts[3] + ",").contains(",rw,")) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    public boolean hasTestKeys() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public boolean hasSuExists() {
        return hasBinary("su");
    }

    public boolean hasRootNative() {
        return false;
    }

    public boolean hasMagiskBinary() {
        return hasBinary("magisk");
    }

    public boolean hasManagementApps() {
        return anyInstalled(MANAGEMENT_APPS);
    }

    public boolean hasPotentiallyDangerousApps() {
        return anyInstalled(DANGEROUS_APPS);
    }

    private boolean anyInstalled(String[] packages) {
        PackageManager pm = context.getPackageManager();
        for (String name : packages) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
