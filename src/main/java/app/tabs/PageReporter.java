/*
 * Builds a report with one page event. build, inherited from BaseReporter, fills the header, which
 * installs an empty event list. It then calls addEvents, which appends to that list rather than
 * replacing it. Several caller values pass through PixelView mapping methods before they reach the
 * event, and the caller's keys and values are added after the fixed parameters.
 */
package app.tabs;

import app.util.PlayServicesCheck;

import com.callarix.android.App;

import app.pixel.PixelConstants;
import app.pixel.PixelView;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the subclass extension to implement a specific page event
 */
public class PageReporter extends  BaseReporter {


    String menuEntry;
    String page;
    String tab;
    String section;
    String userContentId;
    String objectStatus;
    String productId;
    String[] values;
    String[] keys;
    String sourceOrigin;
    String pushDeviceId;


    /**
     * The parameter order differs from the field order: keys comes before values, and
     * userContentId, objectStatus, productId and tab come after pushDeviceId.
     */
    public PageReporter(PixelView state, int type, String category, String actionCode,
                        String menuEntry, String page, String section, String[] keys,
                        String[] values, String sourceOrigin, String pushDeviceId,
                        String userContentId, String objectStatus, String productId, String tab) {
        super(state, type, category, actionCode);

        this.keys = keys;
        this.values = values;
        this.menuEntry = menuEntry;
        this.section = section;
        this.page = page;

        this.sourceOrigin = sourceOrigin;
        this.pushDeviceId = pushDeviceId;
        this.userContentId = userContentId;
        this.objectStatus = objectStatus;
        this.productId = productId;
        this.tab = tab;
    }

    @Override
    public void addEvents() {

        PageEvent pageEvent = new PageEvent() ;
        pageEvent.setEventType(this.type);
        pageEvent.setTimestamp(state.getTimestamp());
        pageEvent.setDwMode(state.getDeviceModel());
        pageEvent.setSubscriptionProfile(state.getSessionType());

        List<Param> paramList = new ArrayList<Param>();

        Param param = new Param();
        param.setKey("HZ");
        param.setValue(state.getProfileId());
        paramList.add(param);

        param = new Param();
        param.setKey("appVersion");
        param.setValue(state.getOperator());
        paramList.add(param);

        param = new Param();
        param.setKey("playerVersion");
        param.setValue(state.getAppVersion());
        paramList.add(param);

        param = new Param();
        param.setKey("acc");
        param.setValue(String.valueOf(state.isLoggedIn()));
        paramList.add(param);

        // SO and pushDeviceId are sent only when given; String.valueOf on a non-null String yields
        // the same text.
        if (sourceOrigin != null){
            param = new Param();
            param.setKey("SO");
            param.setValue(String.valueOf(sourceOrigin));
            paramList.add(param);
        }

        if (pushDeviceId != null){
            param = new Param();
            param.setKey("pushDeviceId");
            param.setValue(String.valueOf(pushDeviceId));
            paramList.add(param);
        }

        param = new Param();
        param.setKey("servG");
        param.setValue(String.valueOf(PlayServicesCheck.isPlayServicesAvailable(App.appContext)));
        paramList.add(param);

        // The state must return a non-null subscriber id; isForKids is skipped for the anonymous
        // constant.
        if(!state.getSubscriberId().equals(PixelConstants.ANONYMOUS_SECTION)) {
            param = new Param();
            param.setKey("isForKids");
            param.setValue(state.getIsForKids());
            paramList.add(param);
        }
        pageEvent.setParams(paramList);

        // These five values reach the event only through the state's methods, while userContentId
        // and productId are copied unchanged.
        pageEvent.setAction(state.lookupMapping(actionCode));
        pageEvent.setTab(state.mapParameter(tab));
        pageEvent.setMenuEntry(state.encodeValue(menuEntry));
        pageEvent.setPage(state.resolveAddress(page));
        pageEvent.setSection(state.findValue(section));
        pageEvent.setUserContentId(userContentId);
        pageEvent.setProductId(productId);

        if (objectStatus != null){
            // objectStatus must be a decimal integer string, or valueOf throws
            // NumberFormatException; for example "3" becomes 3.
            pageEvent.setObjectStatus(Integer.valueOf(objectStatus));
        }

        if ((keys != null) && (values != null)){
            // getParams returns the list set above, so appending here extends the event's
            // parameters after the fixed ones; values needs at least as many entries as keys.
            List<Param> mparamList = pageEvent.getParams();
            for (int i = 0; keys.length > i; i++) {
                param = new Param();
                param.setKey(keys[i]);
                param.setValue(values[i]);
                mparamList.add(param);
            }
        }

        // Relies on populateHeader having run first; otherwise getEvents returns null and add
        // throws NullPointerException.
        report.getEvents().add(pageEvent);

    }
}
