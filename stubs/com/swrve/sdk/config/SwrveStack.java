// Stand-in for com.swrve.sdk.config.SwrveStack (Swrve engagement SDK, not served on Maven Central):
// the data centre a Swrve app is on.
package com.swrve.sdk.config;

public enum SwrveStack {
    US, EU
}
