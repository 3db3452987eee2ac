/*
 * Decides license expiry and formats expiration dates. Every timestamp is treated as epoch seconds
 * and compared against the current clock converted from milliseconds. In isDateExceededWithCatalog
 * and calculateExpirationDate, tBorrado is added as a seconds offset. A zero
 * contentRightsExpiration disables the content-rights bound in each check that uses it.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import logging.Logger;

public class LicenseDateUtils {

    /**
     * Example: now 1000, license 900 and tBorrado 50 give 950 < 1000, so the result is true. With
     * license 1200, rights 1100 and tBorrado 50, 1200 > 1150 also returns true.
     */
    public static boolean isDateExceededWithCatalog(long licenseExpirationRemaining, long contentRightsExpiration, long tBorrado) {
        Logger.log(" checkForDateExceedLimitWithCatalog || licenseExpirationRemaining : %d contentRightsExpiration: %d t_borrado: %d", licenseExpirationRemaining, contentRightsExpiration, tBorrado);

        if ((licenseExpirationRemaining + tBorrado) < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())) {
            return true;
        } else return contentRightsExpiration > 0 && licenseExpirationRemaining > (contentRightsExpiration + tBorrado);
    }


    /**
     * Seconds are multiplied by 1000 for Date, and the result shows only day and month, for
     * example 05/03.
     */
    public static String formatExpirationDay(long licenseExpirationRemaining) {
        Logger.log(" getLicenseExpiredPattern : %d", licenseExpirationRemaining);

        Locale spanish = new Locale("es", "ES", "POSIX");
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM", spanish);

        Logger.log(" Date -> expiration from date : %s", formatter.format(new Date(licenseExpirationRemaining * 1000)));

        return formatter.format(new Date(licenseExpirationRemaining * 1000));
    }

    /**
     * Returns now plus tBorrado in seconds, clamped to 0 when a negative offset would reach before
     * the epoch; the formatted date is only logged.
     */
    public static long calculateExpirationDate(long tBorrado) {
        long expirationDateSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + tBorrado;

        if (expirationDateSeconds < 0) {
            expirationDateSeconds = 0;
        }

        Locale spanish = new Locale("es", "ES", "POSIX");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", spanish);

        Logger.log(" Date -> expiration_date: %s", formatter.format(new Date(expirationDateSeconds * 1000)));

        return expirationDateSeconds;
    }

    /**
     * toDays truncates, so anything under three full days left, past dates included, returns true:
     * 71 hours gives 2 and true, while 72 hours gives 3 and false.
     */
    public static boolean isExpiringWithinTwoDays(long licenseExpirationRemaining) {
        long diff = licenseExpirationRemaining * 1000 - System.currentTimeMillis();
        long diffDaysRemaining = TimeUnit.MILLISECONDS.toDays(diff);

        return diffDaysRemaining <= 2;
    }

    /**
     * Checks in order: the current time past licenseExpirationRemaining, then
     * licenseExpirationRemaining greater than tBorrado, then the positive content-rights bound.
     * The first match returns true.
     */
    public static boolean isLicenseExpired(long tBorrado, long licenseExpirationRemaining, long contentRightsExpiration) {
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) > licenseExpirationRemaining) {
            return true;
        } else if (licenseExpirationRemaining > tBorrado) {
            return true;
        } else {
            return contentRightsExpiration > 0 && licenseExpirationRemaining > contentRightsExpiration;
        }
    }

    /**
     * Applies the same two bounds without any offset: true when date is in the past or after a
     * non-zero contentRightsExpiration.
     */
    public static boolean isDateExpired(long date, long contentRightsExpiration) {
        if (date < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())) {
            return true;
        } else {
            return contentRightsExpiration != 0 && date > contentRightsExpiration;
        }
    }

}
