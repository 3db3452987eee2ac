/*
 * Numeric error codes for in-app and popup failures, each constant holding an integer id returned
 * by getErrorId. The constant names match those of InAppErrorMessage one for one, so the same name
 * gives both a code and its text.
 */
package app.inapp;

public enum InAppErrorCode {
    INAPP_ERROR(2000),
    INAPP_NOT_APPKEY(2002),
    INAPP_CONTENT_MESSAGE(2003),
    INAPP_TOPIC_EMPTY(2004),
    INAPP_CAMPAIGN_NOT_EXIST(2403),
    INAPP_SHOW_INAPP_ERROR(2100),
    INAPP_POPUP_ERROR(2200),
    INAPP_SHOW_POPUP_ERROR(2300),
    INAPP_WAS_EXPIRED(2101),
    INAPP_WAS_SHOWN_MANY_TIMES(2102),
    INAPP_WAS_CLICKED_MANY_TIMES(2103),
    INAPP_FORM_TYPE_NOT_CORRECT(2120),
    INAPP_FORM_FIELD_IS_EMPTY(2121),
    POPUP_WAS_EXPIRED(2301),
    POPUP_WAS_SHOWN_MANY_TIMES(2302),
    POPUP_WAS_CLICKED_MANY_TIMES(2303),
    POPUP_DISMISSED_FOREVER(2304);

    private final Integer errorId;

    InAppErrorCode(final Integer errorId){
        this.errorId = errorId;
    };

    public final Integer getErrorId() {
        return errorId;
    }
}
