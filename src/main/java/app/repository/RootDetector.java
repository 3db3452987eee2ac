/*
 * Collects root indicators from RootCheckHelper into a readable reason string. buildRootReasons
 * runs eight checks in a fixed order and joins the name of each check that fires with " || ".
 * getRootReasons wraps that work in a Single. isRooted does not consult the checks at all and
 * reports the value of isRootedFallback, which is false.
 */
package app.repository;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import rootcheck.RootCheckHelper;

public class RootDetector implements RootChecker {

    private final RootCheckHelper rootChecks;

    public RootDetector(RootCheckHelper rootChecks) {
        this.rootChecks = rootChecks;
    }

    /**
     * Checks run in a fixed order, so the text is stable. For example, if only the su binary and
     * test-keys checks fire, the result is "Rooted in check for binary || Rooted in check for
     * TestKeys". An empty string means no check fired.
     */
    private String buildRootReasons() {
        String reasons = "";
        if (this.rootChecks.checkForBinary("su")) {
            reasons = "Rooted in check for binary";
        }
        if (this.rootChecks.checkForRWPaths()) {
            // Testing for an empty string keeps the separator from appearing before the first
            // reason.
            if (TextUtils.isEmpty(reasons)) {
                reasons = "Rooted in check for RWPaths";
            } else {
                reasons = reasons + " || Rooted in check for RWPaths";
            }
        }
        if (this.rootChecks.detectTestKeys()) {
            if (TextUtils.isEmpty(reasons)) {
                reasons =  "Rooted in check for TestKeys";
            } else {
                reasons = reasons + " || Rooted in check for TestKeys";
            }
        }
        if (this.rootChecks.checkSuExists()) {
            if (TextUtils.isEmpty(reasons)) {
                reasons = "Rooted in check for SU exists";
            } else {
                reasons = reasons + " || Rooted in check for SU exists";
            }
        }
        if (this.rootChecks.checkForRootNative()) {
            if (TextUtils.isEmpty(reasons)) {
                reasons = "Rooted in check for Root Native";
            } else {
                reasons = reasons + " || Rooted in check for Root Native";
            }
        }
        if (this.rootChecks.checkForMagiskBinary()) {
            if (TextUtils.isEmpty(reasons)) {
                reasons = "Rooted in check for Magisk Binary";
            } else {
                reasons = reasons + " || Rooted in check for Magisk Binary";
            }
        }
        if (this.rootChecks.detectRootManagementApps()) {
            if (TextUtils.isEmpty(reasons)) {
                reasons = "Rooted in check for Management Apps";
            } else {
                reasons = reasons + " || Rooted in check for Management Apps";
            }
        }
        if (this.rootChecks.detectPotentiallyDangerousApps()) {
            if (TextUtils.isEmpty(reasons)) {
                reasons = "Rooted in check for Potentially Dangerous Apps";
            } else {
                reasons = reasons + " || Rooted in check for Potentially Dangerous Apps";
            }
        }
        return reasons;
    }

    /**
     * This is the value isRooted emits; it is constant and ignores rootChecks.
     */
    private boolean isRootedFallback() {
        return false;
    }

    @Override
    public Single<String> getRootReasons() {
        // Single.fromCallable defers the checks until subscription, so they run on the io
        // scheduler, and an exception they raise gives the empty fallback.
        return Single.fromCallable(this::buildRootReasons)
                .r("")
                .t(Schedulers.io())
                .n(AndroidSchedulers.a());
    }

    /**
     * isRootedFallback is evaluated when this method is called, not on subscription.
     */
    public Single<Boolean> isRooted() {
        return Single.l(isRootedFallback())
                .r(false)
                .t(Schedulers.io())
                .n(AndroidSchedulers.a());
    }
}
