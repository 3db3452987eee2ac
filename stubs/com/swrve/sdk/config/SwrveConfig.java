// Stand-in for com.swrve.sdk.config.SwrveConfig (Swrve engagement SDK, not served on Maven Central):
// the settings given to SwrveSDK.createInstance.
package com.swrve.sdk.config;

public class SwrveConfig {
    private SwrveStack selectedStack = SwrveStack.US;
    private boolean autoStartLastUser = true;

    public void setSelectedStack(SwrveStack stack) {
        this.selectedStack = stack;
    }

    /** Whether the SDK starts tracking the last identified user on its own; false waits for identify(). */
    public void setAutoStartLastUser(boolean autoStartLastUser) {
        this.autoStartLastUser = autoStartLastUser;
    }
}
