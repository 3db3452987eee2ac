/*
 * Builds a report holding one error event. build runs populateHeader first. That reuses the base
 * header, adds the device model and timestamp at report level, and clears the user profile and
 * content type there. It then runs addEvents, which hands the report to populate. populate appends
 * the error event to the list the header created and carries the content type and user profile as
 * event parameters instead.
 */
package app.tabs;

import app.util.PlayServicesCheck;

import com.callarix.android.App;

import app.pixel.PixelView;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the subclass to implement an error event
 */
public class ErrorReporter extends BaseReporter {
    String url;
    String error;

    public ErrorReporter(PixelView state, int type, String category, String actionCode,
                         String url, String error, Boolean enabled) {
        super(state, type, category, actionCode);
        this.url = url;
        this.error = error;
    }

    @Override
    public void populate(Report report) {

        ErrorEvent pageEvent = new ErrorEvent() ;
        pageEvent.setEventType(this.type);
        // The state timestamp goes into the elapsed-time field, and the event's own timestamp
        // stays unset.
        pageEvent.setElapsedTime(state.getTimestamp());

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

        param = new Param();
        param.setKey("ctype");
        // getProfileType must not return null, since intValue is called on it.
        param.setValue(Integer.toString(state.getProfileType().intValue()));
        paramList.add(param);

        param = new Param();
        param.setKey("uprof");
        param.setValue(state.getStatus());
        paramList.add(param);

        pageEvent.setParams(paramList);
        pageEvent.setUrl(this.url);
        pageEvent.setError(this.error);
        report.getEvents().add(pageEvent);

    }

    @Override
    public Report build() {
        populateHeader();

        addEvents();

        return this.report;
    }

    @Override
    public void addEvents() {
        this.populate(this.report);
    }

    @Override
    public void populateHeader() {
        super.populateHeader();
        this.report.setDwMode(state.getDeviceModel());
        this.report.setTimestamp(state.getTimestamp());
        // These two are cleared after super.populateHeader sets them, so the report level leaves
        // them null while populate sends the same values as event parameters.
        this.report.setUserProfile(null);
        this.report.setContentType(null);
    }
}
