package app.tabs;

import app.json.Exposed;
import app.json.JsonName;

/**
 * This is the subclass implementation for a page event
 */
public class PageEvent extends Event {

    /**
     * This is a String, unlike the Integer 'act' of the playback and ad events. PageReporter fills
     * it from state.lookupMapping(actionCode).
     */
    @JsonName("act")
    @Exposed
    private String action;

    @JsonName("mne")
    @Exposed
    private String menuEntry;

    @JsonName("pg")
    @Exposed
    private String page;

    /**
     * Integer here, so a null session type is accepted, whereas the int 'suprof' of the other
     * events cannot take null.
     */
    @JsonName("suprof")
    @Exposed
    private Integer subscriptionProfile;

    @JsonName("sec")
    @Exposed
    private String section;

    @JsonName("ucID")
    @Exposed
    private String userContentId;

    /**
     * PageReporter sets this only for a non-null status string, parsed with Integer.valueOf. For
     * example "3" becomes 3.
     */
    @JsonName("ost")
    @Exposed
    private Integer objectStatus;

    @JsonName("productID")
    @Exposed
    private String productId;

    @JsonName("tab")
    @Exposed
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
