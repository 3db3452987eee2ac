/*
 * Immutable result holding a status, a w5.b_2 value, two strings and a boolean, each returned
 * unchanged by one of the w5.c_2.a_2 accessor overrides.
 */
package cast;

import com.google.android.gms.common.api.Status;

public final class ApplicationResult implements w5.c_2.a_2 {
    private final Status status;
    private final String statusText;
    private final String joinCallback;
    private final w5.b_2 launchCallback;
    private final boolean leaveCallback;

    /**
     * The argument order differs from the field order: the third argument is stored as
     * joinCallback and returned by p(), and the fourth is stored as statusText and returned by
     * e().
     */
    public ApplicationResult(Status status, w5.b_2 applicationMetadata, String joinCallback, String statusText, boolean leaveCallback) {
        this.status = status;
        this.launchCallback = applicationMetadata;
        this.joinCallback = joinCallback;
        this.statusText = statusText;
        this.leaveCallback = leaveCallback;
    }

    @Override
    public final Status A() {
        return status;
    }

    @Override
    public final w5.b_2 t() {
        return launchCallback;
    }

    @Override
    public final String e() {
        return statusText;
    }

    @Override
    public final String p() {
        return joinCallback;
    }

    @Override
    public final boolean h() {
        return leaveCallback;
    }
}
