// Stand-in for com.swrve.sdk.SwrveIdentityResponse (Swrve engagement SDK, not served on Maven Central):
// the answer to SwrveSDKBase.identify.
package com.swrve.sdk;

public interface SwrveIdentityResponse {
    void onSuccess(String status, String swrveId);

    void onError(int responseCode, String errorMessage);
}
