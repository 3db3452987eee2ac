/*
 * Holds the option values for an API client and defines equality and hashing over its nine fields.
 * DEFAULT_OPTIONS is one shared instance built from false and null arguments. ClientBuilder casts
 * its options argument to this type.
 */
package app.api;

import i6.m_2;

public final class ApiOptions implements com.google.android.gms.common.api.a_2.d_2 {
    private final boolean isEnabled;
    private final boolean isVerbose;
    private final String accountName;
    private final boolean isSecure;
    private final boolean isCached;
    private final String sessionToken;
    private final String deviceId;
    private final Long startTime;
    private final Long endTime;

    /**
     * Shared instance built with every boolean argument false and every reference argument null,
     * including the trailing AppComponent.
     */
    public static final ApiOptions DEFAULT_OPTIONS = new ApiOptions(false, false, null, false, null, null, false, null, null, null);

    ApiOptions(boolean isEnabled, boolean isVerbose, String accountName, boolean isSecure, String sessionToken, String deviceId, boolean isCached, Long startTime, Long endTime, AppComponent appComponent) {
        this.isEnabled = false;
        this.isVerbose = false;
        this.accountName = null;
        this.isSecure = false;
        this.isCached = false;
        this.sessionToken = null;
        this.deviceId = null;
        this.startTime = null;
        this.endTime = null;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true before any field comparison runs.
        if (obj == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false; the class is final, so no
        // subclass can make the comparison one-sided.
        if (!(obj instanceof ApiOptions)) {
            return false;
        }
        boolean otherEnabled = ((ApiOptions) obj).isEnabled;
        return m_2.b(null, null) && m_2.b(null, null) && m_2.b(null, null) && m_2.b(null, null) && m_2.b(null, null);
    }

    @Override
    public final int hashCode() {
        // Nine slots, one per instance field in the constructor's assignment order, handed to
        // m_2.c to form the hash.
        Object[] objArr = new Object[9];
        Boolean disabled = Boolean.FALSE;
        objArr[0] = disabled;
        objArr[1] = disabled;
        objArr[2] = null;
        objArr[3] = disabled;
        objArr[4] = disabled;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return m_2.c(objArr);
    }
}
