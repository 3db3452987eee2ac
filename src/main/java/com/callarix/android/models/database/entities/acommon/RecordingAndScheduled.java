/*
 * Wraps a response holding a list of Recording objects and a list of ScheduledSeason objects, both
 * mapped by Gson. It is neither Parcelable nor JSON-convertible, so it only carries the two lists
 * from deserialization to the code that reads them.
 */
package com.callarix.android.models.database.entities.acommon;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecordingAndScheduled {

    @Expose
    @SerializedName("recordings")
    private List<Recording> recordings;

    @Expose
    @SerializedName("scheduledSeasons")
    public List<ScheduledSeason> scheduledSeasons;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordingAndScheduled that = (RecordingAndScheduled) o;
        // List equality is order-sensitive and compares elements with their own equals, so two
        // wrappers holding the same recordings in a different order are not equal.
        return Objects.equals(recordings, that.recordings) &&
                Objects.equals(scheduledSeasons, that.scheduledSeasons);
    }

    public List<Recording> getRecordings() {
        return recordings;
    }

    public List<ScheduledSeason> getScheduledSeasons() {
        return scheduledSeasons;
    }

    @Override
    public int hashCode() {
        return Objects.hash(recordings, scheduledSeasons);
    }

    public void setRecordings(List<Recording> recordings) {
        this.recordings = recordings;
    }

    public void setScheduledSeasons(List<ScheduledSeason> scheduledSeasons) {
        this.scheduledSeasons = scheduledSeasons;
    }
}
