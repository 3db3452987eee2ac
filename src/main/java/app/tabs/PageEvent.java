/*
 * Holds the page-view fields of one event on top of the shared event fields, mapped by Gson
 * annotations to short JSON keys. Unlike in AdEvent and PlaybackEvent, action is a String here.
 * PageReporter fills it from the state's mapping of the action code.
 */
package app.tabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is the subclass implementation for a page event
 */
public class PageEvent extends Event {

    @SerializedName("act")
    @Expose
    private String action;

    @SerializedName("mne")
    @Expose
    private String menuEntry;

    @SerializedName("pg")
    @Expose
    private String page;

    /**
     * An Integer, so unlike the int in AdEvent it can stay null.
     */
    @SerializedName("suprof")
    @Expose
    private Integer subscriptionProfile;

    @SerializedName("sec")
    @Expose
    private String section;

    @SerializedName("ucID")
    @Expose
    private String userContentId;

    /**
     * PageReporter parses this from a String and leaves it null when no status was given.
     */
    @SerializedName("ost")
    @Expose
    private Integer objectStatus;

    @SerializedName("productID")
    @Expose
    private String productId;

    @SerializedName("tab")
    @Expose
    private String tab;

    public void setAction(String action) {
        this.action = action;
    }

    public void setMenuEntry(String menuEntry) {
        this.menuEntry = menuEntry;
    }

    public void setObjectStatus(Integer objectStatus) {
        this.objectStatus = objectStatus;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSubscriptionProfile(Integer subscriptionProfile) {
        this.subscriptionProfile = subscriptionProfile;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setUserContentId(String userContentId) {
        this.userContentId = userContentId;
    }

}
