package app.tabs;

import app.pixel.PixelView;

import java.util.ArrayList;
import java.util.List;

/*
 * This is the implementation of a generic reporter
 */
public class BaseReporter implements Reporter {

    PixelView state;
    int type;
    String category;
    String actionCode;
    Report report;

    public BaseReporter(PixelView state, int type, String category, String actionCode) {
        this.state = state;
        this.type = type;
        // A null category becomes "" so later equals calls cannot throw. Otherwise it is
        // lower-cased, so only lower-case constants can match it.
        if (category == null) {
            this.category = "";
        } else {
            this.category = category.toLowerCase();
        }
        this.actionCode = actionCode;
        // Each reporter owns one report. Calling build() again refills the same object after
        // populateHeader resets its event list.
        this.report = new Report();

    }

    @Override
    public void populate(Report report) {
    }

    /**
     * The header comes first because populateHeader installs the event list that addEvents appends
     * to or replaces.
     */
    @Override
    public Report build() {
        populateHeader();

        addEvents();

        return this.report;
    }

    /**
     * This is the common "header" data of the payload
     **/
    public void populateHeader() {

        this.report.setUserProfile(state.getStatus());
        this.report.setAdMarkup(state.getSubscriberId());
        this.report.setDevice(state.getDeviceId());
        this.report.setDeviceManufacturer(state.getSessionId());
        this.report.setDeviceModel(state.getLanguage());
        this.report.setContentType(state.getProfileType());

        // A fresh mutable list. The page and error reporters add to it; the playback and ad
        // reporters replace it.
        List<Event> eventList = new ArrayList<Event>();
        this.report.setEvents(eventList);

    }


    /**
     * This is the layer that override the events to be inserted inside the "event" list
     */
    public void addEvents() {
        // Subclasses override this. On a plain BaseReporter, build() always ends in this
        // exception.
        throw new NullPointerException();

    }


}
