package core;

import ad.managed.Trackable;
import ad.managed.TrackerRegistry;

import java.net.URL;

/**
 * A verification script an ad asks to run (VAST Verification), with the viewability events that go to
 * its vendor.
 */
public class AdVerification implements Trackable {
    public String vendor;
    public String apiFramework;
    public boolean browserOptional;
    public URL javaScriptResource;
    public String flashApiFramework;
    public URL flashResource;
    public String verificationParameters;
    public final TrackerRegistry viewability = new TrackerRegistry();

    @Override
    public TrackerRegistry getTrackingState() {
        return viewability;
    }

    public TrackerRegistry getViewability() {
        return viewability;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setBrowserOptional(boolean browserOptional) {
        this.browserOptional = browserOptional;
    }

    public void setJavaScriptApiFramework(String apiFramework) {
        this.apiFramework = apiFramework;
    }

    public void setJavaScriptResources(URL resource) {
        this.javaScriptResource = resource;
    }

    public void setFlashApiFramework(String apiFramework) {
        this.flashApiFramework = apiFramework;
    }

    public void setFlashResources(URL resource) {
        this.flashResource = resource;
    }

    public void setVerificationParameters(String parameters) {
        this.verificationParameters = parameters;
    }
}
