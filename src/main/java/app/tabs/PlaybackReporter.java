/*
 * Builds a report with a single playback event from the constructor values and the shared
 * PixelView state. build, inherited from BaseReporter, fills the header and then calls addEvents.
 * addEvents replaces the report's event list with one holding this event. The secondary flag
 * decides the event type and whether caller values or fixed values are sent. Unlike the ad and
 * page reporters, it adds no caller key/value pairs.
 */
package app.tabs;

import app.util.PlayServicesCheck;

import com.callarix.android.App;

import app.pixel.PixelConstants;
import app.pixel.PixelView;

import java.util.ArrayList;
import java.util.List;

/**
 * This is implementation of a playback reporter
 */
public class PlaybackReporter extends BaseReporter {

    String channelUid;

    Long contentStartTime;
    Long videoStartTime;
    String cdn;
    String audioLanguage;
    String subtitleLanguage;
    String videoInfo;
    /**
     * Must be non-null, because addEvents unboxes it in four conditions.
     */
    Boolean secondary;

    public PlaybackReporter(PixelView state, int type, String category, String actionCode,
                             String channelUid, Long contentStartTime, Long videoStartTime, String cdn,
                            String audioLanguage, String subtitleLanguage, String ContentVideoInfo, Boolean secondary) {
        super(state, type, category, actionCode);

        this.channelUid = channelUid;
        this.contentStartTime = contentStartTime;
        this.videoStartTime = videoStartTime;
        this.cdn = cdn;
        this.audioLanguage = audioLanguage;
        this.subtitleLanguage = subtitleLanguage;
        this.videoInfo = ContentVideoInfo;
        this.secondary = secondary;
    }

    @Override
    public void addEvents() {
        List<Event> eventList = new ArrayList<Event>();
        PlaybackEvent pbe = new PlaybackEvent() ;

        eventList.add(pbe);
        report.setEvents(eventList);

        // Secondary playback is reported with event type 2, the type PayloadBuilder maps to ad
        // reports, instead of the type passed in.
        if ((secondary)) {
            pbe.setEventType(2);
        }
        else {
            pbe.setEventType(this.type);
        }

        pbe.setTimestamp(state.getTimestamp());
        pbe.setDwMode(state.getDeviceModel());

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

        pbe.setSubscriptionProfile(state.getSessionType());

        param = new Param();
        param.setKey("acc");
        param.setValue(String.valueOf(state.isLoggedIn()));
        paramList.add(param);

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

        param = new Param();
        param.setKey("SO");
        param.setValue(state.getChannelId());
        paramList.add(param);
        pbe.setParams(paramList);

        // actionCode must be a decimal integer string, or parseInt throws NumberFormatException
        // out of build.
        pbe.setAction(Integer.parseInt(actionCode));

        // The channel uid, and further below the content start time, are sent only for
        // non-secondary playback.
        if (!secondary){
            pbe.setChannelUid(this.channelUid);
        }

        if ((this.audioLanguage != null) && (!this.audioLanguage.equals(""))) {
            pbe.setAudioLanguage(this.audioLanguage);
        }
        else {
            pbe.setAudioLanguage("n");
        }

        if ((this.subtitleLanguage != null) && (!this.subtitleLanguage.equals(""))){
            pbe.setSubtitleLanguage(this.subtitleLanguage);
        }
        else {
            pbe.setSubtitleLanguage("n");
        }

        if (!secondary) {
            pbe.setContentStartTime(this.contentStartTime);
        }

        pbe.setVideoStartTime(this.videoStartTime);

        // Only null falls back to tcdn; an empty cdn is sent unchanged.
        if (cdn == null) {
            pbe.setCdn("tcdn");
        }
        else {
            pbe.setCdn(this.cdn);
        }

        // Secondary playback fills fixed media service, object id, user content id, media type and
        // service values, and it is the only case that sends the video info.
        if (secondary){
            pbe.setMediaService(5);
            pbe.setObjectId("n");
            pbe.setUserContentId("0");
            pbe.setMediaType(1);
            pbe.setVideoInfo(videoInfo);
            pbe.setService(3);
        }
    }
}
