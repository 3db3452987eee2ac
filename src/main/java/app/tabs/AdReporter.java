/*
 * Builds a report carrying a single ad event from the constructor values and the shared PixelView
 * state. build, inherited from BaseReporter, first fills the header and then calls addEvents here.
 * addEvents replaces the report's event list with a new one holding only this event. The common
 * parameters come from the state and the caller's keys and values are appended after them. The
 * secondary flag switches several fields between the caller's values and fixed placeholders.
 */
package app.tabs;

import app.util.PlayServicesCheck;

import com.callarix.android.App;

import app.pixel.PixelConstants;
import app.pixel.PixelView;

import java.util.ArrayList;
import java.util.List;

/**
 * This is implementation of an ad reporter
 */
public class AdReporter extends BaseReporter {


    String objectId;
    String userContentId;

    int mediaType;
    String audioLanguage;
    String subtitleLanguage;
    String cdn;
    Long videoStartTime;

    int position ;
    String channelUid;
    String videoInfo;
    /**
     * Must be non-null, because addEvents unboxes it in several conditions and would throw
     * NullPointerException.
     */
    Boolean secondary;
    /**
     * Parallel arrays: entry i of keys is paired with entry i of values, so values needs at least
     * as many entries as keys; extra values are ignored.
     */
    String[] keys;
    String[] values;

    public AdReporter(PixelView state, int type, String category, String actionCode,
                       String objectId,  String userContentId, int mediaType, String audioLanguage,
                       String subtitleLanguage, String cdn, Long videoStartTime, int position,
                       String channelUid, String videoInfo, Boolean secondary, String[] keys, String[] values) {
        super(state, type, category, actionCode);

        this.objectId = objectId;
        this.userContentId = userContentId;
        this.mediaType = mediaType;
        this.audioLanguage = audioLanguage;
        this.subtitleLanguage = subtitleLanguage;
        this.cdn = cdn;
        this.videoStartTime = videoStartTime;
        this.position = position;
        this.channelUid = channelUid;
        this.videoInfo = videoInfo;
        this.secondary = secondary;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public void addEvents() {
        List<Event> eventList = new ArrayList<Event>();
        AdEvent adEvt = new AdEvent() ;

        eventList.add(adEvt);
        // The event is attached before its fields are set. This works because the report keeps a
        // reference to the same object, so later setter calls still show up in the report.
        report.setEvents(eventList);

        adEvt.setEventType(this.type);
        adEvt.setTimestamp(state.getTimestamp());
        adEvt.setDwMode(state.getDeviceModel());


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

        param = new Param();
        param.setKey("servG");
        param.setValue(String.valueOf(PlayServicesCheck.isPlayServicesAvailable(App.appContext)));
        paramList.add(param);

        // The state must return a non-null subscriber id here; isForKids is sent only when that id
        // differs from the anonymous constant.
        if(!state.getSubscriberId().equals(PixelConstants.ANONYMOUS_SECTION)) {
            param = new Param();
            param.setKey("isForKids");
            param.setValue(state.getIsForKids());
            paramList.add(param);
        }

        param = new Param();
        param.setKey("SO");
        param.setValue(state.getChannelId());
        paramList.add(param);

        // Caller pairs are added only when both arrays are present; if either is null, no pairs
        // are added. With keys {a,b} and values {x,y}, the list ends with a=x and b=y after the
        // seven fixed entries, or six when isForKids is skipped.
        if ((keys != null) && (values != null)) {
            for (int i = 0; keys.length > i; i++) {
                param = new Param();
                param.setKey(keys[i]);
                param.setValue(values[i]);
                paramList.add(param);
            }
        }

        adEvt.setParams(paramList);

        adEvt.setSubscriptionProfile(state.getSessionType());
        // service is the state's index for the category, which the base constructor already
        // lowercased.
        adEvt.setService(this.state.indexOfOption(category));
        // actionCode must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException, which propagates out of build.
        adEvt.setAction(Integer.parseInt(actionCode));

        // Secondary events replace the object id and the user content id with fixed placeholder
        // strings.
        if (secondary){
            adEvt.setObjectId("n");
        }
        else {
            adEvt.setObjectId(this.objectId);
        }

        if (secondary){
            adEvt.setUserContentId("0");

        }
        else{
            adEvt.setUserContentId(this.userContentId);
        }
        adEvt.setMediaType(this.mediaType);
        adEvt.setVideoInfo(this.videoInfo);

        // Null and empty languages both become the placeholder n, so this field is never null or
        // empty in the output.
        if ((this.audioLanguage != null) && (!this.audioLanguage.equals(""))) {
            adEvt.setAudioLanguage(this.audioLanguage);
        }
        else {
            adEvt.setAudioLanguage("n");
        }

        if ((this.subtitleLanguage != null) && (!this.subtitleLanguage.equals(""))){
            adEvt.setSubtitleLanguage(this.subtitleLanguage);
        }
        else {
            adEvt.setSubtitleLanguage("n");
        }

        // Only null falls back to tcdn; an empty string is passed through unchanged, unlike the
        // language fields.
        if (cdn == null) {
            adEvt.setCdn("tcdn");
        }
        else {
            adEvt.setCdn(this.cdn);
        }

        adEvt.setVideoStartTime(this.videoStartTime);

        if (secondary){
            adEvt.setMediaService(this.state.indexOfOption(category));
        }

        if (!secondary) {
            adEvt.setPosition(this.position);
        }

        // The BaseReporter constructor lowercased category and turned null into an empty string,
        // so this compares that form against the two constants.
        if ((category.equals(PixelConstants.PRODUCT_CODE_U7D)) || (category.equals(PixelConstants.NPVR_TYPE))){
            adEvt.setChannelUid(this.channelUid);
        }

    }
}
