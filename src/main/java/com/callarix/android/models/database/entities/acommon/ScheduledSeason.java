package com.callarix.android.models.database.entities.acommon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A season scheduled for recording, known by its serial id (Scheduled_Seasons_table.serialId).
 */
public class ScheduledSeason {

    @Expose
    @SerializedName("id")
    private Integer id;

    public ScheduledSeason() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
