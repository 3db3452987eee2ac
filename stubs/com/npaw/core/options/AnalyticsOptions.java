// Stand-in for com.npaw.core.options.AnalyticsOptions (NPAW video analytics SDK, not served): the
// account-wide analytics settings, kept as they are set.
package com.npaw.core.options;

public class AnalyticsOptions {
    private String[] errorsToIgnore;
    private String[] nonFatalErrors;
    private boolean live;
    private String appName;
    private String appReleaseVersion;
    private String username;
    private String userType;

    public String[] getErrorsToIgnore() {
        return errorsToIgnore;
    }

    public void setErrorsToIgnore(String[] errorsToIgnore) {
        this.errorsToIgnore = errorsToIgnore;
    }

    public String[] getNonFatalErrors() {
        return nonFatalErrors;
    }

    public void setNonFatalErrors(String[] nonFatalErrors) {
        this.nonFatalErrors = nonFatalErrors;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppReleaseVersion() {
        return appReleaseVersion;
    }

    public void setAppReleaseVersion(String appReleaseVersion) {
        this.appReleaseVersion = appReleaseVersion;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
